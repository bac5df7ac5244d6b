/*
 * Builds a FileBean from a local command and sends it to the server as a new share or as an edit
 * of an existing one. Two inputs set the mode. The "autoID" extra fixes the local command, or lets
 * the user pick one when it is empty. DataUtil.scriptBean, when set, is the existing share being
 * edited. The category buttons, name and description are filled in from whichever source is
 * present. upload() then checks the inputs, fills in the bean and sends it. On success it clears
 * DataUtil.scriptBean and closes the screen.
 */
package com.brabevel.autoese.Share;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Activity.BaseActivity;
import com.brabevel.autoese.AutoUtils.AutoUtils;
import com.brabevel.autoese.AutoUtils.Enum.ShareTypeEnum;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.TimeUtils;
import com.brabevel.autoese.Util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传指令到共享。extra "autoID" 为空时先选一个本地指令；DataUtil.scriptBean 不为空时修改这条已有的共享。
 */
public class ShareUploadActivity extends BaseActivity implements View.OnClickListener {
    TextView mIdAutoName;
    EditText mIdShowName;
    EditText mIdDetail;
    RadioGroup mIdTypeGroup;
    private AutoBean mAutoBean;
    private FileBean mFileBean;
    private boolean mCanChose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_upload);
        initTitleBar();
        mIdAutoName = findViewById(R.id.id_auto_name);
        mIdShowName = findViewById(R.id.id_show_name);
        mIdDetail = findViewById(R.id.id_detail);
        mIdTypeGroup = findViewById(R.id.id_type_group);
        mIdAutoName.setOnClickListener(this);
        findViewById(R.id.id_upload).setOnClickListener(this);
        String autoID = getIntent().getStringExtra("autoID");
        // The chooser opens only when no command came in with the intent.
        mCanChose = TextUtils.isEmpty(autoID);
        mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        // Read once here; DataUtil.scriptBean is cleared only after a successful upload.
        mFileBean = DataUtil.scriptBean;
        // A new share defaults to the Tool category; an edit starts on the category it already
        // has.
        String type = mFileBean == null ? ShareTypeEnum.Tool.toString() : mFileBean.getFile_share_type();
        for (ShareTypeEnum shareTypeEnum : ShareTypeEnum.values()) {
            // Hot is never offered as a choice.
            if (shareTypeEnum == ShareTypeEnum.Hot) {
                continue;
            }
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(shareTypeEnum.getShareTypeName());
            radioButton.setTag(shareTypeEnum);
            mIdTypeGroup.addView(radioButton);
            // Each button carries its enum in the tag, which upload() reads back, and only the one
            // matching type starts checked.
            radioButton.setChecked(shareTypeEnum.toString().equals(type));
        }
        // When both sources are present, the existing share's name and description take precedence
        // over the local command's name.
        if (mFileBean != null) {
            mIdShowName.setText(mFileBean.getFile_show_name());
            mIdDetail.setText(mFileBean.getFile_detail());
        } else if (mAutoBean != null) {
            mIdShowName.setText(mAutoBean.getAutoName());
        }
        showAutoName();
    }

    private void showAutoName() {
        if (mAutoBean != null) {
            mIdAutoName.setText("指令：" + mAutoBean.getAutoName());
        } else if (mFileBean != null) {
            mIdAutoName.setText("指令：" + mFileBean.getFile_show_name());
        } else {
            mIdAutoName.setText("点击选择要上传的指令");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_auto_name:
                if (mCanChose) {
                    choseAuto();
                }
                break;
            case R.id.id_upload:
                upload();
                break;
        }
    }

    //只列出可以上传的指令（不含加密指令和下载的共享指令）。
    private void choseAuto() {
        final List<AutoBean> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (AutoBean autoBean : AutoBeanSqlUtil.getInstance().searchAll()) {
            // Only commands that pass both the upload check and the edit check are offered.
            if (AutoUtils.canUpLoad(autoBean) && AutoUtils.canEdit(autoBean)) {
                list.add(autoBean);
                names.add(autoBean.getAutoName());
            }
        }
        if (list.size() == 0) {
            ToastUtil.warning("没有可以上传的指令");
            return;
        }
        // names and list are filled together, so the clicked index picks the matching bean.
        new AlertDialog.Builder(this).setTitle("选择指令").setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAutoBean = list.get(which);
                // A name the user has already typed is kept; only a blank field is filled with the
                // command's name.
                if (TextUtils.isEmpty(mIdShowName.getText().toString().trim())) {
                    mIdShowName.setText(mAutoBean.getAutoName());
                }
                showAutoName();
            }
        }).show();
    }

    private void upload() {
        String showName = mIdShowName.getText().toString().trim();
        // Either a local command or an existing share must be present before anything is sent.
        if (mAutoBean == null && mFileBean == null) {
            ToastUtil.warning("请先选择要上传的指令");
            return;
        }
        if (TextUtils.isEmpty(showName)) {
            ToastUtil.warning("请输入分享名称");
            return;
        }
        RadioButton checked = mIdTypeGroup.findViewById(mIdTypeGroup.getCheckedRadioButtonId());
        // With no button checked, the category falls back to Other.
        ShareTypeEnum shareTypeEnum = checked == null ? ShareTypeEnum.Other : (ShareTypeEnum) checked.getTag();
        // 修改已有共享时只换名称、说明、分类，本地还有这个指令时连指令内容一起更新
        FileBean fileBean = mFileBean == null ? new FileBean() : mFileBean;
        // Without a local command, an edit changes only the descriptive fields and keeps the
        // stored command content.
        if (mAutoBean != null) {
            // The share id is the command's autoID, the same value ShareAdapter later passes back
            // as the "autoID" extra.
            fileBean.setFile_id(mAutoBean.getAutoID());
            // The whole command is serialised to JSON, which ShareAdapter.downFile parses back
            // into an AutoBean.
            fileBean.setFile_name(new Gson().toJson(mAutoBean));
            // A command with no action list counts as 0 actions.
            fileBean.setFile_action_num(mAutoBean.getActionList() == null ? 0 : mAutoBean.getActionList().size());
        }
        fileBean.setFile_show_name(showName);
        fileBean.setFile_detail(mIdDetail.getText().toString().trim());
        fileBean.setFile_share_type(shareTypeEnum.toString());
        fileBean.setFile_type("auto");
        fileBean.setFile_time(TimeUtils.getCurrentTime());
        HttpUtilXYPro.getInstance().uploadFile(this, fileBean, new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    ToastUtil.success("上传成功！");
                    // Cleared only on success, so the next time the screen opens it does not edit
                    // this share again; after a failure the user can retry with the same bean.
                    DataUtil.scriptBean = null;
                    finish();
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }
}
