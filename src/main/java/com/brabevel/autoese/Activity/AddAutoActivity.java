package com.brabevel.autoese.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Adapter.ActionAdapter;
import com.brabevel.autoese.AutoUtils.AutoUtils;
import com.brabevel.autoese.AutoUtils.TempData;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Execute.ExecuteSDK;
import com.brabevel.autoese.Execute.ExecuteType;
import com.brabevel.autoese.FloatView.FloatEnum;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.MathUtils;
import com.brabevel.autoese.Util.PhoneUtil;
import com.brabevel.autoese.Util.TimeUtils;
import com.brabevel.autoese.Util.ToastUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.MyListView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.List;

/**
 * 方法编辑类
 */
public class AddAutoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddAutoActivity";
    ImageView mTopBack;
    TextView mTopName;
    ImageView mTopDel;
    ImageView mTopSave;
    ImageView mIdAddExecute;
    MyListView mIdExecuteListview;
    LinearLayout mTopLayout;
    TextView mIdRepeat;
    ImageView mIdAddAction;
    SwipeMenuRecyclerView mIdActionListview;
    private ActionAdapter mActionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto);
        initView();
        init();
    }

    private void init() {
        // Long press deletes at once, skipping the confirm dialog that a normal click shows.
        mTopDel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                delAuto();
                return true;
            }
        });
        mTopName.setText(TempData.mAutoName);
        // A repeat count of -1 means unlimited and is shown as text; any other value is shown as
        // its number.
        if (TempData.mRepeat == -1) {
            mIdRepeat.setText("无限");
        } else {
            mIdRepeat.setText(TempData.mRepeat + "");
        }
    }

    @Override
    public void onResume() {
        // Both lists are rebuilt on every resume so changes made to TempData while away, such as
        // actions added through the float view, appear.
        super.onResume();
        showExecuteView();
        showListView();
    }

    private void showListView() {
        mActionAdapter = new ActionAdapter(1, mIdActionListview, TempData.mActionList);
        mIdActionListview.setAdapter(mActionAdapter);
    }

    private void showExecuteView() {
        mIdExecuteListview.setAdapter(new ExecuteAdapter(TempData.mExecuteBeanList));
    }


    private void initView() {
        mTopBack = findViewById(R.id.top_back);
        mTopName = findViewById(R.id.top_name);
        mTopDel = findViewById(R.id.top_del);
        mTopSave = findViewById(R.id.top_save);
        mIdAddExecute = findViewById(R.id.id_add_execute);
        mIdExecuteListview = findViewById(R.id.id_execute_listview);
        mTopLayout = findViewById(R.id.top_layout);
        mIdRepeat = findViewById(R.id.id_repeat);
        mIdAddAction = findViewById(R.id.id_add_action);
        mIdActionListview = findViewById(R.id.id_action_listview);
        mTopBack.setOnClickListener(this);
        mTopName.setOnClickListener(this);
        mTopDel.setOnClickListener(this);
        mTopSave.setOnClickListener(this);
        mIdAddExecute.setOnClickListener(this);
        mIdRepeat.setOnClickListener(this);
        mIdAddAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                // Confirming exit destroys the action float view before finishing, so it does not
                // stay on screen. TempData itself is left as it is.
                LayoutDialogUtil.showSureDialog(this, true, "温馨提示", "您是否要退出本次编辑么？", true, true, "取消", "确定退出", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            FloatEnum.destroy(FloatEnum.actionView);
                            finish();
                        }
                    }
                });
                break;
            case R.id.top_save:
                saveData();
                break;
            case R.id.top_name:
                LayoutDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_TEXT, "指令名称", "请输入", mTopName.getText().toString(), new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String content) {
                        // The name goes only into TempData here; it is stored when the command is
                        // saved.
                        TempData.mAutoName = content;
                        mTopName.setText(content);
                    }
                });
                break;
            case R.id.top_del:
                LayoutDialogUtil.showSureDialog(this, true, "删除指令", "您确定是否要删除该指令么？\n(提示：长按删除图标可直接删除，不弹提示)", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            delAuto();
                        }
                    }
                });
                break;
            case R.id.id_add_execute:
                //弹出选择触发条件
                ExecuteSDK.getInstance().addExecuteMethod(MyApp.getContext(), null, new ExecuteSDK.OnExecuteListener() {
                    @Override
                    public void result(boolean isAdd, ExecuteBean executeBean) {
                        ExecuteBean repeatBean = null;
                        // When isAdd is false nothing is stored and the list is only redrawn.
                        if (isAdd) {
                            //存储
                            if (executeBean.getType().isUnique()) {
                                //是否重复
                                for (ExecuteBean execute : TempData.mExecuteBeanList) {
                                    if (execute.getType().equals(executeBean.getType())) {
                                        repeatBean = execute;
                                        break;
                                    }
                                }
                                if (repeatBean != null) {
                                    ToastUtil.warning("相同触发条件只能添加一个！");
                                    TempData.mExecuteBeanList.remove(repeatBean);
                                }
                                TempData.mExecuteBeanList.add(executeBean);
                            } else {
                                TempData.mExecuteBeanList.add(executeBean);
                            }
                        }
                        showExecuteView();
                    }
                });
                break;
            case R.id.id_repeat:
                String[] times = new String[]{"1次", "无限次", "自定义"};
                YYSDK.getInstance().showBottomListMenu(this, null, times, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String item) {
                        // Position 0 sets 1, position 1 sets -1 (unlimited), and position 2 takes
                        // a typed value. Options 1 and 2 need VIP; without it the VIP dialog opens
                        // and mRepeat is unchanged.
                        switch (position) {
                            case 0:
                                TempData.mRepeat = 1;
                                mIdRepeat.setText("" + TempData.mRepeat);
                                break;
                            case 1:
                                if (!DataUtil.getVip(MyApp.getContext())) {
                                    LayoutDialogUtil.checkVIP(AddAutoActivity.this, new OnBasicListener() {
                                        @Override
                                        public void result(boolean scuess, String Msg) {
                                        }
                                    });
                                    return;
                                }
                                TempData.mRepeat = -1;
                                mIdRepeat.setText("无限");
                                break;
                            case 2:
                                if (!DataUtil.getVip(MyApp.getContext())) {
                                    LayoutDialogUtil.checkVIP(AddAutoActivity.this, new OnBasicListener() {
                                        @Override
                                        public void result(boolean scuess, String Msg) {
                                        }
                                    });
                                    return;
                                }
                                // Signed number input so -1 can be typed for unlimited.
                                LayoutDialogUtil.getInstance().edit(AddAutoActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "重复次数", "请输入重复次数", TempData.mRepeat + "", new LayoutDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        TempData.mRepeat = MathUtils.parseInt(content);
                                        // A typed -1 is shown as unlimited, the same as option 1.
                                        if (TempData.mRepeat == -1) {
                                            mIdRepeat.setText("无限");
                                        } else {
                                            mIdRepeat.setText("" + TempData.mRepeat);
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case R.id.id_add_action:
                // Actions are picked through a float view, so overlay permission comes first.
                // Without it the permission screen opens and nothing else happens.
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！");
                    YYPerUtils.openOp();
                    return;
                }
                //打开帮助界面
                if (!DataUtil.getAddTip(MyApp.getContext())) {
                    // Only the cancel button sets the add-tip flag, so after pressing sure this
                    // help dialog shows again next time. Both buttons then show the float view.
                    final Dialog dialog = LayoutDialogUtil.createBottomDailog(this, R.layout.dialog_add_tip,false);
                    dialog.setCancelable(false);
                    TextView cancel = dialog.findViewById(R.id.tv_cancel);
                    TextView sure = dialog.findViewById(R.id.tv_sure);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            DataUtil.setAddTip(MyApp.getContext(), true);
                            ToastUtil.warning("请拖动瞄准图标，然后点击并选择动作！！");
                            FloatEnum.show(FloatEnum.actionView);
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ToastUtil.warning("请拖动瞄准图标，然后点击并选择动作！！");
                            FloatEnum.show(FloatEnum.actionView);
                        }
                    });
                } else {
                    ToastUtil.warning("请拖动瞄准图标，然后点击并选择动作！！");
                    FloatEnum.show(FloatEnum.actionView);
                }
                break;
        }
    }

    /**
     * 保存结果
     */
    private void saveData() {
        // An empty trigger list gets a manual-start default. This runs before the action check, so
        // a save refused for lacking actions still leaves that default in TempData.
        if (TempData.mExecuteBeanList.size() == 0) {
            //如果是空，直接默认添加手动启动
            TempData.mExecuteBeanList.add(new ExecuteBean(ExecuteType.Hand, ExecuteType.Hand.getName(), "", null, true,0));
        }
        // At least one action is required; otherwise nothing is saved.
        if (TempData.mActionList.size() == 0) {
            ToastUtil.err("请先添加一个指令！'");
            return;
        }
        // isAccess is derived from the action list and stored with the command.
        boolean isAccess = AutoUtils.checkAsAction(TempData.mActionList);
        // searchAll().size() is read before add(), so it is the number of commands already stored.
        AutoBean autoBean = new AutoBean(null, TempData.mAutoID, "", TempData.mAutoName, "", "", "", "", TempData.mRepeat, isAccess, true, false, TimeUtils.getCurrentTime(), PhoneUtil.getIMEI(MyApp.getContext()), "", AutoBeanSqlUtil.getInstance().searchAll().size(), TempData.mExecuteBeanList, null, TempData.mActionList,true,"");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        // The action float view is removed only after the command is stored.
        FloatEnum.destroy(FloatEnum.actionView);
        jumpMain();
    }

    /**
     * Finishing keeps the editor off the back stack after saving.
     */
    private void jumpMain() {
        Intent intent = new Intent(this, MainActivityNew.class);
        startActivity(intent);
        finish();
    }


    private void delAuto() {
        // Deletes by TempData.mAutoID. On an exception the trace is printed, the screen stays open
        // and no toast appears.
        try {
            AutoBeanSqlUtil.getInstance().delByID(TempData.mAutoID);
            FloatEnum.destroy(FloatEnum.actionView);
            finish();
            ToastUtil.success("指令已删除！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示触发条件adapter
     */
    private class ExecuteAdapter extends BaseAdapter {

        private List<ExecuteBean> mList;

        public ExecuteAdapter(List<ExecuteBean> list) {
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Every row is inflated fresh; the recycled view argument is never reused.
            View item_layout = View.inflate(AddAutoActivity.this, R.layout.item_execute_chose, null);
            RoundedImageView mImg = item_layout.findViewById(R.id.id_execute_img);
            TextView mName = item_layout.findViewById(R.id.id_execute_name);
            TextView mDetail = item_layout.findViewById(R.id.id_execute_detail);
            ImageView mDel = item_layout.findViewById(R.id.id_del);
            final ExecuteBean executeBean = mList.get(i);
            mName.setText(executeBean.getName());
            String detail = ExecuteSDK.getInstance().getShowDetail(executeBean);
            mDetail.setText(Html.fromHtml(detail));
            Glide.with(MyApp.getContext()).load(ExecuteSDK.getInstance().getImgOne(executeBean)).into(mImg);
            //删除
            mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the position captured when this row was built. notifyDataSetChanged
                    // rebuilds all rows, so the indexes are renumbered after each removal.
                    mList.remove(i);
                    notifyDataSetChanged();
                }
            });
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用ExecuteView框
                    ExecuteSDK.getInstance().addExecuteMethod(MyApp.getContext(), executeBean, new ExecuteSDK.OnExecuteListener() {
                        @Override
                        public void result(boolean isAdd, ExecuteBean executeBean) {
                            ExecuteBean repeatBean = null;
                            if (isAdd) {
                                // The edited row is replaced.
                                mList.remove(i);
                                //存储
                                if (executeBean.getType().isUnique()) {
                                    //是否重复
                                    for (ExecuteBean execute : TempData.mExecuteBeanList) {
                                        if (execute.getType().equals(executeBean.getType())) {
                                            repeatBean = execute;
                                            break;
                                        }
                                    }
                                    if (repeatBean != null) {
                                        ToastUtil.warning("相同触发条件只能添加一个！");
                                        TempData.mExecuteBeanList.remove(repeatBean);
                                    }
                                    TempData.mExecuteBeanList.add(executeBean);
                                } else {
                                    TempData.mExecuteBeanList.add(executeBean);
                                }
                            }
                            showExecuteView();
                        }
                    });
                }
            });
            return item_layout;
        }
    }
}
