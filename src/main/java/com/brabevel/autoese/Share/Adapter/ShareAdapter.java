/*
 * Binds FileBean rows for a shared-command list and highlights the current search text in each
 * name. What a tap does depends on mIsSelf. For one's own uploads, the bean goes to
 * ShareUploadActivity for editing. For anyone else's, the command is downloaded, parsed from JSON
 * and stored locally as a new command. setData swaps the list and search text and redraws
 * everything.
 */
package com.brabevel.autoese.Share.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Share.ShareUploadActivity;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.TimeUtils;
import com.brabevel.autoese.Util.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 共享列表：点一行把指令下载到指令列表；isSelf 时是自己的上传，点一行修改这条共享。
 */
public class ShareAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private boolean mIsSelf;
    private List<FileBean> mList;
    /**
     * Null or empty means no highlighting.
     */
    private String mSearchName;

    public ShareAdapter(Context context, boolean isSelf, List<FileBean> list) {
        this.mContext = context;
        this.mIsSelf = isSelf;
        this.mList = list;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then rebinds every row.
     */
    public void setData(List<FileBean> list, String searchName) {
        this.mList = list;
        this.mSearchName = searchName;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Child views are
        // found on every bind instead of being cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_file, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView nameView = holder.itemView.findViewById(R.id.id_name);
        final FileBean fileBean = mList.get(position);
        String name = fileBean.getFile_show_name() == null ? "" : fileBean.getFile_show_name();
        if (TextUtils.isEmpty(mSearchName)) {
            nameView.setText(name);
        } else {
            // Wraps each exact, case-sensitive occurrence in a red font tag. For example, name
            // "打开微信" with search "微信" becomes "打开<font color='#FF0000'>微信</font>".
            nameView.setText(Html.fromHtml(name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
        }
        ((TextView) holder.itemView.findViewById(R.id.id_detail)).setText(fileBean.getFile_detail());
        ((TextView) holder.itemView.findViewById(R.id.id_down_num)).setText("下载量：" + fileBean.getFile_down_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsSelf) {
                    Intent intent = new Intent(mContext, ShareUploadActivity.class);
                    intent.putExtra("autoID", fileBean.getFile_id());
                    // The bean goes through the static DataUtil.scriptBean rather than the intent;
                    // ShareUploadActivity reads it from there.
                    DataUtil.scriptBean = fileBean;
                    mContext.startActivity(intent);
                } else {
                    downFile(fileBean);
                }
            }
        });
    }

    //下载的指令以新的 autoID 加到列表末尾，标为 share（共享指令不能再上传）。
    private void downFile(final FileBean fileBean) {
        HttpUtilXYPro.getInstance().downFile(fileBean.getFile_id(), new HttpUtilXYPro.OnFileOneListener() {
            @Override
            public void result(boolean isSuccess, String msg, FileBean bean) {
                // A failed request, or a success with no bean, shows the server message and stores
                // nothing.
                if (!isSuccess || bean == null) {
                    ToastUtil.err(msg);
                    return;
                }
                AutoBean autoBean = null;
                try {
                    // file_name holds the command as JSON, the same form ShareUploadActivity
                    // writes. Malformed JSON leaves autoBean null.
                    autoBean = new Gson().fromJson(bean.getFile_name(), AutoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (autoBean == null) {
                    ToastUtil.err("指令内容有误，下载失败！");
                    return;
                }
                // Clears the stored id and issues a fresh autoID, so the download is a separate
                // entry rather than reusing the uploader's identifiers.
                autoBean.setId(null);
                autoBean.setAutoID(TimeUtils.createAutoID());
                autoBean.setAutoType("share");
                // The count before the add becomes the sort number, so the download is placed
                // last.
                autoBean.setSortNum(AutoBeanSqlUtil.getInstance().searchAll().size());
                AutoBeanSqlUtil.getInstance().add(autoBean);
                // Copies the server's download count into the listed bean so the row shows the new
                // number.
                fileBean.setFile_down_num(bean.getFile_down_num());
                notifyDataSetChanged();
                ToastUtil.success("下载成功，已添加到指令列表！");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }
}
