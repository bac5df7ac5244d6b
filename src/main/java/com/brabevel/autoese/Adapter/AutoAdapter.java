/*
 * Binds a list of AutoBean automations to a single-column SwipeMenuRecyclerView and handles what
 * users do with each row. Each row shows the name, with any search term highlighted in red, a
 * trigger summary and an enable switch. Dragging starts from the row icon. Each move swaps two
 * entries and renumbers sortNum, and the list is passed to AutoBeanSqlUtil when the drag ends.
 * Tapping a row posts a DoAutoBean event on EventBus, while a long press or the more button opens
 * a bottom menu of actions. Copy and delete reload the whole list from AutoBeanSqlUtil.searchAll
 * and rebind every row.
 */
package com.brabevel.autoese.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Activity.SortAutoListActivity;
import com.brabevel.autoese.AutoUtils.AutoUtils;
import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.Execute.ExecuteSDK;
import com.brabevel.autoese.Execute.ExecuteType;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Share.ShareUploadActivity;
import com.brabevel.autoese.Share.ShareUtils;
import com.brabevel.autoese.Util.ClickUtils;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.FileUtils;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.ShortCutUtils;
import com.brabevel.autoese.Util.TimeUtils;
import com.brabevel.autoese.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动化列表
 */

public class AutoAdapter extends RecyclerView.Adapter {

    private static final String TAG = "AutoAdapter";
    /**
     * Used to inflate rows, build dialogs and start activities. When it is the MyApp instance
     * rather than an activity, each startActivity call here first adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    SwipeMenuRecyclerView mIdGridview;
    /**
     * Rows shown, in display order. The constructor keeps the caller's list itself, so sortData's
     * swaps also reorder the caller's list until setData, copyAuto or a delete replaces it.
     */
    private List<AutoBean> mList;
    /**
     * When non-empty, bindView wraps every occurrence of it in a name with a red font tag.
     */
    private String mSearchName; //搜索词
    /**
     * Reused for each activity launch from the menu and from the upload flow, so it only ever
     * holds the most recently built intent.
     */
    private Intent mIntent;

    public AutoAdapter(Context mContext,  SwipeMenuRecyclerView mIdGridview, List<AutoBean> mList) {
        this.mContext = mContext;
        this.mIdGridview = mIdGridview;
        this.mList = mList;
        // Configures mIdGridview before any row is bound, because rows start their drags through
        // it.
        initGridView();
    }

    private void initGridView() {
        // One span makes the grid a single-column list.
        int spanCount = 1;
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, spanCount) {
            // Vertical scrolling is turned off for this layout manager, so the RecyclerView does
            // not scroll its rows itself.
            @Override
            public boolean canScrollVertically() {
                return false; //禁止滚动
            }
        };
        mIdGridview.setLayoutManager(mLayoutManager);
        // Swiping rows away is off, which is why onItemDismiss below has nothing to do.
        mIdGridview.setItemViewSwipeEnabled(false);

        // 长按拖拽关闭，拖拽由按住图标触发
        mIdGridview.setLongPressDragEnabled(false);
        /*
         * 监听拖拽，更新UI和数据源
         */
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            // Called for each step of a drag over another row. Returning true accepts the move,
            // and sortData swaps the two entries. Example: dragging row 0 past row 1 gives
            // positions 0 and 1, so [A, B, C] becomes [B, A, C].
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        };
        mIdGridview.setOnItemMoveListener(mItemMoveListener);
        // Styles a dragged row and saves the order. The drag state dims the row to half opacity
        // and turns its id_main background red. The idle state restores full opacity and the white
        // background.
        mIdGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int action_state) {
                if (action_state == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.whitebg5dp);
                    // Only on release, not on each move, is the whole reordered list handed to
                    // AutoBeanSqlUtil.addList, carrying the sortNum values written by sortData.
                    AutoBeanSqlUtil.getInstance().addList(mList);
                } else if (action_state == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });
    }

    /**
     * There is only one view type (see getItemViewType), so every row inflates item_auto_listview
     * and is wrapped in an AutoViewHolder that caches its child views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoViewHolder(
                View.inflate(mContext, R.layout.item_auto_listview, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    /**
     * Runs for every bind, including recycled holders, so it resets each view state it sets
     * (visibility, text, switch state) and replaces every listener. Each listener captures the
     * autoBean at this position, so a recycled holder never acts on the bean it showed before.
     */
    private void bindView(RecyclerView.ViewHolder holder, int position) {
        AutoViewHolder autoViewHolder = (AutoViewHolder) holder;
        AutoBean autoBean = mList.get(position);
        // Touching down on the icon starts the drag by hand, since long-press dragging is off.
        autoViewHolder.autoIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mIdGridview.startDrag(autoViewHolder);
                }
                // Returning false leaves the touch event unconsumed by this listener.
                return false;
            }
        });

        // The id_as icon is shown only for beans whose getIsAs is true, and tapping it only shows
        // a warning toast.
        if (autoBean.getIsAs()) {
            autoViewHolder.as.setVisibility(View.VISIBLE);
        } else {
            autoViewHolder.as.setVisibility(View.GONE);
        }
        autoViewHolder.as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.warning("出现该图标，说明此动作需要开启无障碍！");
            }
        });

        String name = autoBean.getAutoName();
        // Without a search term, the name is set as plain text.
        if (TextUtils.isEmpty(mSearchName)) {
            autoViewHolder.name.setText(name);
        } else {
            // String.replace is literal and replaces every occurrence. For example, with the name
            // "wifi on wifi" and the search "wifi", both words are wrapped. Whenever a search term
            // is set, the name goes through Html.fromHtml, even if it has no match.
            String targetName = name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
            autoViewHolder.name.setText(Html.fromHtml(targetName));
        }
        List<ExecuteBean> executeBeanList = autoBean.getExecuteBeanList();

        AutoUtils.setAutoIcon(mContext, autoBean, autoViewHolder.autoIcon);

        // A null or empty list, or a single Hand entry, shows manual execution and hides the
        // switch. Any other trigger set shows its detail or a count, with the switch set from
        // getIsExecuteEnable.
        if (executeBeanList == null) {
            autoViewHolder.detail.setText("手动执行");
            autoViewHolder.autoSwitch.setVisibility(View.GONE);
        } else if (executeBeanList.size() > 0) {
            if (executeBeanList.size() == 1) {
                ExecuteBean executeBean = executeBeanList.get(0);
                if (executeBean.getType().equals(ExecuteType.Hand)) {
                    autoViewHolder.detail.setText("手动执行");
                    autoViewHolder.autoSwitch.setVisibility(View.GONE);
                } else {
                    // getShowDetail returns markup, so it is rendered through Html.fromHtml.
                    String executeName = ExecuteSDK.getInstance().getShowDetail(executeBean);
                    autoViewHolder.detail.setText(Html.fromHtml(executeName));
                    autoViewHolder.autoSwitch.setVisibility(View.VISIBLE);
                    autoViewHolder.autoSwitch.setChecked(autoBean.getIsExecuteEnable());
                }
            } else {
                // Looks for the first Hand entry only; any later Hand entries stay in the count.
                ExecuteBean executeBean = null;
                for (ExecuteBean eb : executeBeanList
                ) {
                    if (eb.getType().equals(ExecuteType.Hand)) {
                        executeBean = eb;
                        break;
                    }
                }
                if (executeBean != null) {
                    // Only the first Hand entry is dropped before counting. For example, [Hand,
                    // Time, Wifi] shows "已绑定2个触发条件", while [Hand, Time] shows the Time detail.
                    // A copy is counted, so the bean's own list keeps its Hand entry.
                    executeBeanList = new ArrayList<>(executeBeanList);
                    executeBeanList.remove(executeBean);
                }
                // If one trigger is left after the Hand entry is removed, its own detail is shown.
                if (executeBeanList.size() == 1) {
                    String executeName = ExecuteSDK.getInstance().getShowDetail(executeBeanList.get(0));
                    autoViewHolder.detail.setText(Html.fromHtml(executeName));
                    autoViewHolder.autoSwitch.setVisibility(View.VISIBLE);
                    autoViewHolder.autoSwitch.setChecked(autoBean.getIsExecuteEnable());
                } else {
                    // Two or more triggers are summarised by their count. For example, [Time,
                    // Wifi, Bluetooth] with no Hand entry shows 3.
                    autoViewHolder.detail.setText("已绑定" + executeBeanList.size() + "个触发条件");
                    autoViewHolder.autoSwitch.setVisibility(View.VISIBLE);
                    autoViewHolder.autoSwitch.setChecked(autoBean.getIsExecuteEnable());
                }
            }

        } else {
            autoViewHolder.detail.setText("手动执行");
            autoViewHolder.autoSwitch.setVisibility(View.GONE);
        }
        // An OnClickListener runs after the switch has toggled, so isChecked is already the new
        // value. In both branches the flag is set on the bean and the bean is passed to
        // AutoBeanSqlUtil.add.
        autoViewHolder.autoSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoViewHolder.autoSwitch.isChecked()) {
                    autoBean.setIsExecuteEnable(true);
                    AutoBeanSqlUtil.getInstance().add(autoBean);
                    ToastUtil.warning("触发已开启！");
                } else {
                    autoBean.setIsExecuteEnable(false);
                    AutoBeanSqlUtil.getInstance().add(autoBean);
                    ToastUtil.warning("触发已关闭！");
                }
            }
        });
        // The more button and a long press on the row open the same bottom menu.
        autoViewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog(autoBean);
            }
        });
        autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row posts the same DoAutoBean event as menu option 0, after hiding the
                // menu dialog held by MyApp.
                MyApp.getInstance().hideMenuDialog();
                //运行当前动作脚本
                EventBus.getDefault().post(new DoAutoBean(101, autoBean));
            }
        });
        autoViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMoreDialog(autoBean);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the list the adapter holds, not a copy, so changes made by the caller appear on the
     * next bind.
     */
    public List<AutoBean> getList() {
        return mList;
    }

    /**
     * Collections.swap exchanges only the two given positions, which fits a drag that moves a row
     * one step at a time. Every sortNum is then reset to its bean's index, so after [A, B, C]
     * becomes [B, A, C], B gets 0, A gets 1 and C gets 2. An index outside the list, such as -1,
     * makes the swap throw; the exception is caught and printed and the list is left unchanged.
     */
    public void sortData(int fromPosition, int toPosition) {

        try {
            Collections.swap(mList, fromPosition, toPosition);
            // notifyItemMoved lets RecyclerView animate the move without rebinding every row.
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both the rows and the search term, then rebinds all rows. The list is stored as
     * given, not copied.
     */
    public void setData(List<AutoBean> mList, String autoSearchName) {
        this.mList = mList;
        this.mSearchName = autoSearchName;
        notifyDataSetChanged();
    }

    /**
     * Changing only the search term still rebinds every row, because any name may gain or lose its
     * highlighting.
     */
    public void setSearchName(String mSearchName) {
        this.mSearchName = mSearchName;
        notifyDataSetChanged();
    }

    /**
     * The indices handled in click follow the order in which items are added here. Adding,
     * removing or reordering an item means the switch cases must change to match.
     */
    private void showMoreDialog(AutoBean autoBean) {
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.play02, "执行", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.sort, "排序", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.share_file, "分享文件", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_zxing, "生成二维码", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.upload, "上传到共享", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_shortcut, "发送到桌面", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除指令", null));
        // Each case acts on the bean this dialog was opened for.
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        MyApp.getInstance().hideMenuDialog();
                        //执行当前动作脚本
                        EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                        break;
                    case 1:
                        // Edit, copy, share, QR code and upload are refused with a warning toast
                        // when AutoUtils.canEdit is false. Run, sort, shortcut and delete skip
                        // that check.
                        if (!AutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被编辑哦！");
                            return;
                        }
                        //编辑当前动作脚本
                        AutoUtils.gotAddActionActivity(mContext, autoBean.getAutoID(),autoBean.getAutoName());
                        break;
                    case 2:
                        if (!AutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被复制哦！");
                            return;
                        }
                        //复制当前动作脚本
                        copyAuto(autoBean);
                        break;
                    case 3:
                        // No extras are added, so the bean is not passed to SortAutoListActivity.
                        mIntent = new Intent(mContext, SortAutoListActivity.class);
                        if (mContext instanceof MyApp) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(mIntent);
                        break;
                    case 4:
                        if (!AutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被分享哦！");
                            return;
                        }
                        //分享当前动作脚本
                        List<AutoBean> sList = new ArrayList<>();
                        sList.add(autoBean);
                        // The bean is wrapped in a one-element list and written as JSON to a file
                        // named after the auto name with a .tsm extension. The returned path is
                        // then used to build the URI.
                        String path = FileUtils.saveAPPFile(autoBean.getAutoName() + ".tsm", new Gson().toJson(sList));
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(path));
                        } else {
                            uri = Uri.fromFile(new File(path));
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("*/*");//任意类型
                        if (mContext instanceof MyApp) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // createChooser lets the user pick the receiving app each time.
                        mContext.startActivity(Intent.createChooser(intent, "分享指令文件"));
                        break;
                    case 5:
                        if (!AutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被分享哦！");
                            return;
                        }
                        //二维码当前动作脚本
                        showZxing(autoBean);

                        break;
                    case 6:
                        if (!AutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被共享哦！");
                            return;
                        }
                        // The upload goes ahead only when checkLogin returns false.
                        if (MyApp.getInstance().checkLogin(mContext)) {
                            return;
                        }
                        //上传到共享当前动作脚本
                        uploadAuto(autoBean);
                        break;
                    case 7:
                        //发送到桌面当前动作脚本
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "发送到桌面需开启相应权限：\n"
                                        + "\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n"
                                , true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                                    // When result receives true, a shortcut is added using the
                                    // icon image for the bean's triggers. Otherwise the app's own
                                    // settings page is opened through ActionNormalSDK.
                                    @Override
                                    public void result(boolean isTrue) {
                                        if (isTrue) {
                                            int img = ExecuteSDK.getInstance().getImg(autoBean.getExecuteBeanList());
                                            Bitmap bitmap = null;
                                            try {
                                                // decodeResource returns null for a resource it
                                                // cannot decode, and any exception is printed. In
                                                // either case bitmap stays null and the shortcut is
                                                // added without a bitmap.
                                                bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), img);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (bitmap != null) {
                                                ShortCutUtils.addShortcut(mContext, autoBean.getAutoName(), autoBean.getAutoID(), bitmap);
                                            } else {
                                                ShortCutUtils.addShortcut(mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                            }

                                            ToastUtil.success("发送成功！");
                                        } else {
                                            ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                        }
                                    }
                                });
                        break;
                    case 8:
                        //删除当前动作脚本
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "删除后不可恢复，您确定要删除:\n" +
                                autoBean.getAutoName() + "吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isTrue) {
                                // The bean is removed by its auto ID only after the confirmation
                                // dialog returns true.
                                if (isTrue) {
                                    AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                    ToastUtil.success("删除成功！");
                                    // The list is reloaded from storage rather than losing a
                                    // single entry. The adapter then shows every stored bean
                                    // instead of the list last given by setData, while mSearchName
                                    // stays set.
                                    mList = AutoBeanSqlUtil.getInstance().searchAll();
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                }
            }
        }, false);

    }

    /**
     * Checks AutoUtils.canUpLoad, then asks the server for a file already stored under this auto
     * ID. Either way the same tip dialog is shown, and on confirmation ShareUploadActivity opens
     * with the ID as an extra. The found FileBean, or null when there is none, is passed through
     * the static DataUtil.scriptBean rather than an intent extra.
     */
    private void uploadAuto(AutoBean autoBean) {
        if (AutoUtils.canUpLoad(autoBean)) {

            HttpUtilXYPro.getInstance().searchOneFile(autoBean.getAutoID(), new HttpUtilXYPro.OnFileOneListener() {
                @Override
                public void result(boolean isSuccess, String msg, FileBean fileBean) {
                    if (fileBean == null) {
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean isTrue, String msg) {
                                if (isTrue) {
                                    mIntent = new Intent(mContext, ShareUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    DataUtil.scriptBean = null;
                                    if (mContext instanceof MyApp) {
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    mContext.startActivity(mIntent);
                                }
                            }
                        });
                    } else {
                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                            @Override
                            public void result(boolean isTrue, String msg) {
                                if (isTrue) {
                                    mIntent = new Intent(mContext, ShareUploadActivity.class);
                                    mIntent.putExtra("autoID", autoBean.getAutoID());
                                    DataUtil.scriptBean = fileBean;
                                    if (mContext instanceof MyApp) {
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    mContext.startActivity(mIntent);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // An upload refused by canUpLoad vibrates and shows an error toast.
            ClickUtils.onlyVibrate(mContext);
            ToastUtil.err("分享指令不能被上传！");
        }
    }

    /**
     * Shows a loading dialog and uploads a one-element list holding the bean, with type "auto".
     * The callback hides the dialog whether or not the upload worked. On success the returned
     * autoTipID goes to showAutoZxing, with the auto name passed as both name arguments; on
     * failure msg is shown.
     */
    private void showZxing(AutoBean autoBean) {
        LoadingDialog.show(mContext, LoadingDialog.DialogType.CENTER, true, "");
        List<AutoBean> sList = new ArrayList<>();
        sList.add(autoBean);
        HttpUtilXYPro.getInstance().uploadAutoList(mContext, sList, "auto", (isSuccess, msg, autoTipID) -> {
            LoadingDialog.hidden();
            if (isSuccess) {
                AutoUtils.showAutoZxing(mContext, autoBean.getAutoName(), autoBean.getAutoName(), "auto", autoTipID);
            } else {
                ToastUtil.warning(msg);
            }
        });
    }

    /**
     * Copies by a JSON round trip: the bean is serialised, every occurrence of the old auto ID in
     * the JSON text becomes a new ID from TimeUtils.createAutoID, and the result is parsed into a
     * new bean. replaceAll reads the old ID as a regular expression and rewrites it anywhere in
     * the text, including nested fields.
     */
    private void copyAuto(AutoBean autoBean) {
        String json = new Gson().toJson(autoBean);
        String newAutoID = TimeUtils.createAutoID();
        json = json.replaceAll(autoBean.getAutoID(), newAutoID);
        AutoBean copyBean = new Gson().fromJson(json, AutoBean.class);
        // Clearing id stops the copy from carrying the source row's id, and the "_副本" suffix sets
        // its name apart from the original.
        copyBean.setId(null);
        copyBean.setAutoName(autoBean.getAutoName() + "_副本");
        AutoBeanSqlUtil.getInstance().add(copyBean);
        ToastUtil.success("复制成功！");
        // As after a delete, the whole list is reloaded from storage and every row rebinds.
        mList = AutoBeanSqlUtil.getInstance().searchAll();
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same layout, so one type is reported for all positions.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holds a row's child views, found once when the row is inflated, so that bindView can reuse
     * them on every bind.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView autoIcon;
        TextView name;
        TextView detail;
        ImageView play;
        ImageView as;
        ImageView more;
        SwitchCompat autoSwitch;

        public AutoViewHolder(View itemView) {
            super(itemView);
            autoIcon = itemView.findViewById(R.id.auto_icon);
            name = itemView.findViewById(R.id.id_name);
            detail = itemView.findViewById(R.id.id_detail);
            play = itemView.findViewById(R.id.id_play);
            as = itemView.findViewById(R.id.id_as);
            more = itemView.findViewById(R.id.id_more);
            autoSwitch = itemView.findViewById(R.id.id_auto_switch);
        }
    }


}
