/*
 * Runs the home screen of an automation app: a drawer with account, VIP and settings rows, a
 * searchable list of saved automations, and a pop-out menu for creating new ones. onCreate binds
 * views, registers with EventBus, queues first-run defaults on a background thread, restores
 * floating windows the user left enabled, and wires the drawer listeners. onResume then refreshes
 * the account panel, the permission banner and the list from the AutoBean database. ChangeAutoBean
 * events reload the list and SendLogBean events re-check permissions, both on the main thread.
 * Backup writes the searchAll result as JSON into a .tsm file, and restore reads one such file
 * back into the database.
 */
package com.brabevel.autoese.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.xiaoyi.intentsdklibrary.Bean.SendLogBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AD.OnBasicListener;
import com.brabevel.autoese.Adapter.AutoAdapter;
import com.brabevel.autoese.AutoUtils.AutoUtils;
import com.brabevel.autoese.AutoUtils.RecordSDK;
import com.brabevel.autoese.Bean.AddMenuEnum;
import com.brabevel.autoese.Bean.ChangeAutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.LogBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.VibraryBean;
import com.brabevel.autoese.Bean.SQL.VibraryBeanSqlUtil;
import com.brabevel.autoese.Bean.ZxingBean;
import com.brabevel.autoese.Bind.BindEnum;
import com.brabevel.autoese.Bind.BindListActivity;
import com.brabevel.autoese.FloatView.FloatEnum;
import com.brabevel.autoese.Notic.NoticEnum;
import com.brabevel.autoese.Notic.NoticManager;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Share.ShareListActivity;
import com.brabevel.autoese.Util.ActivityUtil;
import com.brabevel.autoese.Util.BackgroundExecutor;
import com.brabevel.autoese.Util.ClickUtils;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.DebugUtli;
import com.brabevel.autoese.Util.DpUtil;
import com.brabevel.autoese.Util.FileUtils;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.ImgUtil;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.PhoneUtil;
import com.brabevel.autoese.Util.RawUtils;
import com.brabevel.autoese.Util.TimeUtils;
import com.brabevel.autoese.Util.ZxingUtils;
import com.brabevel.autoese.wxapi.PayVIPActivity;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.View.searchview.YYTitleSearchView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：首页
 * <p>
 */
public class MainActivityNew extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivityNew";
    TextView mIdBtExit;
    DrawerLayout mIdDrawlayout;
    LinearLayout mIdLeft;
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * Recreated by showListView on each reload that finds rows; it stays null while the database
     * is empty, so search does nothing until at least one automation exists.
     */
    private AutoAdapter mAutoAdapter;
    /**
     * Last result of AutoBeanSqlUtil.searchAll read by showListView; a size of zero switches the
     * screen to the empty view.
     */
    private List<AutoBean> mAutoBeanList;
    /**
     * Shared Intent used by several click handlers and the call and URL helpers; each use assigns
     * a fresh Intent before starting it, so no extras carry over between uses.
     */
    private Intent mIntent;
    ImageView mTopSearch;
    ImageView mTopSeting;
    LinearLayout mIdEmpty;
    ImageView mTopLeft;
    YYTitleSearchView mSearchView;
    //底部FAB按钮
    BoomMenuButton mBtAdd;
    LinearLayout mIdTipLayout;
    TextView mIdTipMsg;
    /**
     * Notification toggle row whose checked state is reloaded from DataUtil.getCutNotic in
     * onResume.
     */
    MyNameDetailView mIdNoticLayout;
    MyNameDetailView mIdBtShare;
    MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    MyNameDetailView mIdBtQuetion;
    MyNameDetailView mIdBtZxing;
    View mIdBtZxingLine;
    MyNameDetailView mIdServer;
    MyNameDetailView mIdPrivate;
    MyNameDetailView mIdLoginOut;
    MyNameDetailView mIdPermission;
    ScrollView mIdScrollvewi;
    RoundedImageView mImgUserLogo;
    TextView mIdUserName;
    TextView mIdUserId;
    ImageView mIdUserIdCopy;
    LinearLayout mIdUserIdLayout;
    TextView mIdOfftime;
    LinearLayout mIdUserLayout;
    ImageView mIdVipHelp;
    ImageView mIdVipYes;
    ImageView mIdVipNo;
    LinearLayout mIdLoginLayout;
    RelativeLayout mIdVipLayout;
    private LinearLayout mIdFloatLayout;
    /**
     * Floating-ball switch mirroring DataUtil.getShowBall; it is reset from that stored value in
     * onResume.
     */
    private SwitchCompat mIdFloatSwitch;
    private ImageView mIdFloatEdit;
    View mIdServerLine;
    LinearLayout mIdGdtLayout;

    /**
     * 创建布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, whose findViewById calls would otherwise return
        // null and make the listener setup below throw.
        setContentView(R.layout.activity_main_new);
        initView();
        // Guarded because registering the same subscriber twice makes EventBus throw; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Outside debug builds the app checks its signing through YYSDK.isRightSign with
        // SignEnum.hao and exits the whole app through MyApp when the check fails; debug builds
        // skip the check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.hao)) {
                MyApp.getInstance().exit();
            }
        }

        // The first-run task runs on a background thread, so floatData and init below may read
        // DataUtil while that seeding is still in progress.
        initFirstData();
        floatData();
        init();
        // The VIP help icon is hidden when ADSDK.mIsGDT is set; freshView later sets this icon's
        // visibility again from the login state.
        if (ADSDK.mIsGDT) {
            mIdVipHelp.setVisibility(View.GONE);
        } else {
            mIdVipHelp.setVisibility(View.VISIBLE);
        }
        Log.d(TAG, "nowCheckVersion=" + ADSDK.nowCheckVersion);
        // Built last, after initView has bound mBtAdd.
        setAddMenu();
    }

    /**
     * Fills the bottom menu with one HamButton per piece of its configured place enum, taking each
     * button's icon, title and subtitle from AddMenuEnum in declaration order, so button i shows
     * values()[i].
     */
    private void setAddMenu() {
        final AddMenuEnum[] values = AddMenuEnum.values();
        // The count comes from the menu's piece layout rather than from AddMenuEnum; a four-piece
        // layout, for example, reads values[0] to values[3].
        for (int i = 0; i < mBtAdd.getPiecePlaceEnum().pieceNumber(); i++) {

            final AddMenuEnum ame = values[i];
            HamButton.Builder builder = new HamButton.Builder()
                    .listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // The library reports the tapped button's position; because button i
                            // was built from values[i], index 2 selects the third enum constant
                            // and its case below.
                            AddMenuEnum ame = values[index];
                            switch (ame) {
                                case AddHand:
                                    AutoUtils.gotAddActionActivity(MainActivityNew.this, null, null);
                                    break;
                                case AddRecord:
                                    RecordSDK.getInstance().start(MainActivityNew.this);
                                    break;
                                case AddZxing:
                                    // The string is the rationale shown with the camera request;
                                    // scanning starts only when the callback reports a grant, and
                                    // a denial does nothing further.
                                    YYPerUtils.cameraThree(MainActivityNew.this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                                        @Override
                                        public void result(boolean b, String s) {
                                            if (b) {
                                                zxingMethod();
                                            }
                                        }
                                    });
                                    break;
                                case AddStore:
                                    ActivityUtil.skipActivity(MainActivityNew.this, ShareListActivity.class);
                                    break;
                            }
                        }
                    })
                    .normalColor(Color.WHITE)
                    .normalTextColor(Color.BLACK)
                    .subNormalTextColor(Color.GRAY)
                    .normalImageRes(ame.getImg())
                    .normalText(ame.getName());
            builder.subNormalText(ame.getDetal());

            mBtAdd.addBuilder(builder);
        }
        // parseColor reads #AARRGGBB, so alpha C0 (192 of 255) dims the screen behind the open
        // menu with black at roughly 75% opacity.
        mBtAdd.setDimColor(Color.parseColor("#C0000000"));//设置对话框的背景色
    }

    @Override
    public void onBackPressed() {
        // When the search view reports that it handled Back, the activity stays open; otherwise
        // normal back handling runs.
        if (mSearchView.onBackPressed())
            return;
        super.onBackPressed();
    }

    /**
     * 初始化首次数据
     */
    private void initFirstData() {
        // Runs on BackgroundExecutor so the database inserts and raw-file work do not block
        // onCreate; the body acts only while DataUtil's first-run flag is true.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (DataUtil.getFisrtData(MainActivityNew.this)) {
                    // Defaults in DataUtil's own units: floating ball at 300,300, size 150, alpha
                    // 1000, and a pause layout 200 above the screen height, so an MyApp.mHeight of
                    // 2000 gives a Y of 1800.
                    DataUtil.setlocation(MyApp.getContext(), 300, "X");
                    DataUtil.setlocation(MyApp.getContext(), 300, "Y");
                    DataUtil.setSize(MyApp.getContext(), 150);
                    DataUtil.setAlpha(MyApp.getContext(), 1000);
                    DataUtil.setPauseLayoutX(MyApp.getContext(), 100);
                    DataUtil.setPauseLayoutY(MyApp.getContext(), MyApp.mHeight - 200);
                    YYFloatButton.setFloatViewSize(MyApp.getContext(), 30);

                    // The flag is cleared before seeding, so later launches skip this block even
                    // if the seeding below is cut short.
                    DataUtil.setFisrtData(MainActivityNew.this, false);
                    initNormalData();
                    //取消第一次安装
                    DataUtil.setFisrtData(MainActivityNew.this, false);
                    // Last first-run step; RawUtils.getAllRawFile runs only on this pass.
                    RawUtils.getAllRawFile();
                }
            }
        });
    }

    /**
     * Seeds first-run defaults: three gesture bindings stored as raw JSON under BindEnum keys,
     * plus sixteen variables, four each of string, int, float and boolean.
     */
    private void initNormalData() {
        // Each binding is a serialized action with an actionType, zero delay, enabled, and sortNum
        // 0. Per their action names, the float click shows all automations, the float left gesture
        // takes a full-screen screenshot to share, and the B_VOLUME_DES_LONG binding stops
        // automation.
        String clickBind = "{\"actionName\":\"显示所有自动化\",\"actionType\":\"TOOL_AUTOLIST\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}";
        String leftBind = "{\"actionName\":\"全屏截图(分享)\",\"actionType\":\"TOOL_SHORTCUT_APP_SHARE\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}";
        String longBind = "{\"actionName\":\"停止自动化\",\"actionType\":\"LOGIC_STOP\",\"delayTime\":0,\"enable\":true,\"isAs\":false,\"isMsUnit\":false,\"sortNum\":0}";
        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_FLOAT_CLICK.toString(), clickBind);
        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_FLOAT_LEFT.toString(), leftBind);
        DataUtil.setDirectData(MyApp.getContext(), BindEnum.B_VOLUME_DES_LONG.toString(), longBind);

        // Each variable gets a null id, a fixed ID string such as vibraryIDInt1, a display name, a
        // type tag, and an initial value kept as text ("0" for numbers and strings, "false" for
        // booleans), stamped with the current time.
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDStr01", "字符变量1", "string", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDStr02", "字符变量2", "string", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDStr03", "字符变量3", "string", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDStr04", "字符变量4", "string", "0", TimeUtils.getCurrentTime(),""));

        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDInt1", "数字变量1", "int", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDInt2", "数字变量2", "int", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDInt3", "数字变量3", "int", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDInt4", "数字变量4", "int", "0", TimeUtils.getCurrentTime(),""));

        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDFloat1", "浮点变量1", "float", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDFloat2", "浮点变量2", "float", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDFloat3", "浮点变量3", "float", "0", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDFloat4", "浮点变量4", "float", "0", TimeUtils.getCurrentTime(),""));

        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDBoolean1", "布尔变量1", "boolean", "false", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDBoolean2", "布尔变量2", "boolean", "false", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDBoolean3", "布尔变量3", "boolean", "false", TimeUtils.getCurrentTime(),""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null,"vibraryIDBoolean4", "布尔变量4", "boolean", "false", TimeUtils.getCurrentTime(),""));
    }

    /**
     * Refreshes everything that can change while another screen is on top: toggle states from
     * DataUtil, the account panel, the permission banner and the list. Resetting the switches here
     * also discards a visual toggle the user made without permission.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIdFloatSwitch.setChecked(DataUtil.getShowBall(MyApp.getContext()));
        mIdNoticLayout.setChecked(DataUtil.getCutNotic(MyApp.getContext()));
        // getData ends in freshView, either directly or after the server reply.
        getData();
        checkPermission();
        showListView();
    }

    /**
     * Posted, for instance, by zxingMethod after a successful import; it runs on the main thread
     * because showListView touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeAutoBean bean) {
        showListView();
    }


    /**
     * 显示已开启的悬浮窗
     */
    private void floatData() {
        // Every block below requires YYPerUtils.hasOp and then its own stored flag, so a window
        // the user switched off stays hidden, and no window is restored while that permission is
        // missing.
        if (YYPerUtils.hasOp() && DataUtil.getShowBall(MyApp.getContext())) {
            MyApp.getInstance().showFloatView();
            // The app-level float view is shown first, then YYFloatViewSDK is shown with the tag
            // "locationMove".
            YYFloatViewSDK.getInstance().show("locationMove");
        }

        if (YYPerUtils.hasOp() && DataUtil.getShowFloatButton(MyApp.getContext())) {
            // Shown only when it is not already on screen, so a re-created activity does not call
            // show a second time while the button is visible.
            if (!YYFloatButton.isShowing())
                YYFloatButton.show(MyApp.getContext());
        }

        // FloatEnum windows are restored per constant, each with its own flag read through
        // getFloatEnumShow.
        if (YYPerUtils.hasOp() && DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.HandClickNormal)) {
            FloatEnum.show(FloatEnum.HandClickNormal);
        }

        if (YYPerUtils.hasOp() && DataUtil.getShowHandPlus(MyApp.getContext())) {
            DataUtil.setShowHandPlus(MyApp.getContext(), true);
        }

        if (YYPerUtils.hasOp() && DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.TrackImgNormal)) {
            FloatEnum.show(FloatEnum.TrackImgNormal);
        }
        if (YYPerUtils.hasOp() && DataUtil.getFloatEnumShow(MyApp.getContext(), FloatEnum.TrackImgPlus)) {
            FloatEnum.show(FloatEnum.TrackImgPlus);
        }
    }


    /**
     * 刷新界面信息
     */
    private void freshView() {
        // Chooses the drawer state from the stored session ID: logged in or logged out, then
        // getLoginByWx or device identity, then VIP or non-VIP. Any exception is printed, so a
        // failure leaves the drawer partly updated rather than crashing.
        try {
            String sessionID = DataUtil.getSessionID(MyApp.getContext());
            // Any non-empty session ID counts as logged in here; getData decides beforehand
            // whether the server is asked first.
            boolean isLogin = !TextUtils.isEmpty(sessionID);
            if (isLogin) {
                // The null check skips every view update if initView has not bound the panel.
                if (mIdUserIdLayout != null) {
                    mIdVipHelp.setVisibility(View.GONE);
                    mIdBtZxing.setVisibility(View.VISIBLE);
                    mIdBtZxingLine.setVisibility(View.VISIBLE);
                    mIdUserIdLayout.setVisibility(View.VISIBLE);
                    // The displayed user ID is PhoneUtil.getIMEI, the same value that the copy
                    // icon copies and that the QR dialog encodes.
                    mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                    if (DataUtil.getLoginByWx(MyApp.getContext())) {
                        mIdLoginOut.setVisibility(View.VISIBLE);
                        mIdUserName.setText(DataUtil.getWxNickName(MyApp.getContext()));
                        Glide.with(this).load(DataUtil.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                    } else {
                        mIdLoginOut.setVisibility(View.VISIBLE);
                        // Without getLoginByWx, the name is brand and model joined by a carriage
                        // return, and the app icon replaces the remote avatar loaded above.
                        mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                        Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
                    }
                    // The VIP state shows the expiry line and the VIP-yes badge and hides the
                    // purchase row; ADSDK.mIsGDT hides the expiry line again.
                    if (DataUtil.getVip(MyApp.getContext())) {
                        mIdOfftime.setVisibility(View.VISIBLE);
                        if (ADSDK.mIsGDT) {
                            mIdOfftime.setVisibility(View.GONE);
                        } else {
                            mIdOfftime.setVisibility(View.VISIBLE);
                        }
                        String offTime = DataUtil.getOffTime(MyApp.getContext());
                        // An expiry string starting with "21" gets the permanent-membership text;
                        // any other value, including an empty one, is appended after the label
                        // unchanged.
                        if (offTime.startsWith("21")) {
                            mIdOfftime.setText("会员到期时间：永久会员！");
                        } else {
                            mIdOfftime.setText("会员到期时间：" + offTime);
                        }
                        mIdVipYes.setVisibility(View.VISIBLE);
                        mIdVipNo.setVisibility(View.GONE);
                        mIdVipLayout.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.GONE);
                        mIdVipYes.setVisibility(View.GONE);
                        mIdVipNo.setVisibility(View.VISIBLE);
                        mIdVipLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The logged-out state puts a login prompt in the name and expiry lines, loads the
                // login background image, and hides the ID row, scan row, both badges, the
                // purchase row and the logout row.
                if (mIdUserIdLayout != null) {
                    mIdUserIdLayout.setVisibility(View.GONE);
                    mIdBtZxing.setVisibility(View.GONE);
                    mIdBtZxingLine.setVisibility(View.GONE);
                    mIdVipHelp.setVisibility(View.VISIBLE);
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdUserName.setText("登录账号");
                    Glide.with(this).load(R.drawable.login_bg).into(mImgUserLogo);
                    mIdOfftime.setText("登录账号，畅享专属权益");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipNo.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.GONE);
                    mIdLoginOut.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取数据
     */
    private void getData() {
        // The server is asked for fresh user data only when the device has an available network
        // and a session ID exists; offline or logged out, the panel is drawn from stored values at
        // once.
        if (isNetworkConnected(MyApp.getContext())) {
            if (!TextUtils.isEmpty(DataUtil.getSessionID(MyApp.getContext()))) {//判断是否登录成功
                findUserBean();
                return;
            }
        }
        freshView();
    }

    //刷新登录信息
    void findUserBean() {
        // The first callback redraws the panel whatever success reports; the second handles a
        // forced logout.
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean success, String msg) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffline) {
                if (isOffline) {
                    // Clears the same six stored values as the manual logout in init, then redraws
                    // the panel as logged out before the dialog appears.
                    DataUtil.setWxID(MyApp.getContext(), "");
                    DataUtil.setWxNickName(MyApp.getContext(), "");
                    DataUtil.setWxImg(MyApp.getContext(), "");
                    DataUtil.setSessionID(MyApp.getContext(), "");
                    DataUtil.setVip(MyApp.getContext(), false);
                    DataUtil.setOffTime(MyApp.getContext(), "");
                    freshView();
                    LayoutDialogUtil.showSureDialog(MainActivityNew.this, false, "下线通知", "你的账号已经在其他设备登录，请重新登录！\n如非本人操作，则可能多个设备ID重复导致，请截图联系发邮件给管理员处理！", true, false, "退出系统", "重新登录", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean result) {
                            // True starts a fresh MainActivityNew with FLAG_ACTIVITY_NEW_TASK,
                            // which the platform requires when starting from the application
                            // context rather than an activity; false exits the app.
                            if (result) {
                                Intent intent = new Intent(MyApp.getContext(), MainActivityNew.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Restores the notification from its stored flag on each creation, before the toggle
        // listener below exists.
        if (DataUtil.getCutNotic(MyApp.getContext())) {
            NoticManager.getInstance().show(NoticEnum.CutNotic);
        }

        mIdNoticLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // Without notification permission the toggle is forced back off and nothing is
                // stored, so the saved flag and the visible switch stay in step.
                if (!YYPerUtils.hasNotic()) {
                    ToastUtil.warning("请先打开通知栏权限！");
                    YYPerUtils.openNotic();
                    mIdNoticLayout.setChecked(false);
                    return;
                }

                // The stored flag drives both the restore above on the next creation and this
                // toggle's checked state in onResume.
                DataUtil.setCutNotic(MyApp.getContext(), isChecked);
                if (isChecked)
                    NoticManager.getInstance().show(NoticEnum.CutNotic);
                else
                    NoticManager.getInstance().hide(NoticEnum.CutNotic);
            }

            @Override
            public void onItemClick(View v) {
            }

        });
        // Transparent gaps of 10dp between rows, converted by DpUtil.dip2px; the final argument 99
        // is passed as is.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setNestedScrollingEnabled(false);
        // getVersion returns "" on failure, which leaves only the label text.
        mIdBtUpdate.setDetail(getString(R.string.now_version) + getVersion());

        mSearchView.setOnQueryTextListener(new YYTitleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query reloads every stored automation with an empty second argument;
                // any other query filters by name through searchByNameList and passes the query
                // on. Both paths do nothing while mAutoAdapter is null.
                if (TextUtils.isEmpty(s)) {
                    // 如果输入框为空，则使用原始的集合显示
                    if (mAutoAdapter != null)
                        mAutoAdapter.setData(AutoBeanSqlUtil.getInstance().searchAll(), "");
                } else {
                    if (mAutoAdapter != null)
                        mAutoAdapter.setData(AutoBeanSqlUtil.getInstance().searchByNameList(s), s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                return false;
            }

        });

        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Only a true result clears the login; the arguments carry the title, the message,
                // and the cancel and confirm labels.
                LayoutDialogUtil.showSureDialog(MainActivityNew.this, true, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            // Login state lives in DataUtil rather than in fields, so clearing
                            // these values and calling freshView is enough to switch the drawer to
                            // logged out.
                            DataUtil.setWxID(MyApp.getContext(), "");
                            DataUtil.setWxNickName(MyApp.getContext(), "");
                            DataUtil.setWxImg(MyApp.getContext(), "");
                            DataUtil.setSessionID(MyApp.getContext(), "");
                            DataUtil.setVip(MyApp.getContext(), false);
                            DataUtil.setOffTime(MyApp.getContext(), "");
                            freshView();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdPermission.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Opens the permission settings screen without the autoID extra that the tip
                // banner passes.
                mIntent = new Intent(MainActivityNew.this, BasePerSettingActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(MainActivityNew.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // Both policy pages load in WebViewActivity from ADSDK.HOST plus a fixed path,
                // with the title passed as an extra.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(MainActivityNew.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtZxing.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Vibrates before opening the QR dialog; freshView shows this row only while
                // logged in.
                ClickUtils.onlyVibrate(MainActivityNew.this);
                showZxingDialog();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                try {
                    // Opens this package's store page through the market scheme; if no app handles
                    // it, startActivity throws and an error toast is shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.brabevel.autoese.Util.ToastUtil.err("搜索失败");
                }
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ShareApk();

            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }

    private String mXYShortCutIMG;//分享的二维码图片路径

    /**
     * Shows a dialog with a QR code identifying this device and, on confirm, shares a rendered
     * image of it. The code content is the Gson JSON of a ZxingBean of type ZXING_TYPE_USER
     * carrying brand, model and the getIMEI value.
     */
    private void showZxingDialog() {
        final Dialog dialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_zxing_user);
        ImageView imageView = dialog.findViewById(R.id.id_img);
        final LinearLayout codeLayout = dialog.findViewById(R.id.id_code_layout);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        ZxingBean data = new ZxingBean();
        data.setType("ZXING_TYPE_USER");
        data.setUserBrand(PhoneUtil.getBrand());
        data.setUserModel(PhoneUtil.getModel());
        data.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));

        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        // createQRCode receives the JSON text, the size 500 and the app icon as a logo; a null
        // result leaves the image view empty instead of failing.
        Bitmap zxing = ZxingSdk.createQRCode(new Gson().toJson(data), 500, logoBitmap);
        if (zxing != null)
            imageView.setImageBitmap(zxing);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The shared image is drawn from codeLayout, so it covers that whole layout rather
                // than only the QR bitmap.
                Bitmap bitmapLayout = ImgUtil.viewToBitmap(codeLayout);
                // The file name is the device ID plus ZxingCode, so repeated shares use the same
                // name; the returned path is kept in mXYShortCutIMG and passed to MyApp.shareImg.
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(bitmapLayout, PhoneUtil.getIMEI(MainActivityNew.this) + "ZxingCode");
                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }


    /**
     * Places a call to phoneNum through ACTION_CALL, which the platform allows only with the
     * CALL_PHONE permission; any exception, such as a missing permission or no handling app, is
     * printed and dropped.
     */
    public void call(Context context, String phoneNum) {
        try {
            mIntent = new Intent(Intent.ACTION_CALL);
            mIntent.setData(Uri.parse("tel:" + phoneNum));
            //在服务中添加Intent.FLAG_ACTIVITY_NEW_TASK标志
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送邮件
     */
    private void sendMail() {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps. The body lists brand,
        // model, Android version and the device ID, and the subject carries the app version.
        try {
            Intent email = new Intent(Intent.ACTION_SENDTO);
            String detailStr = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);

            email.setData(Uri.parse("mailto:feedback@mail.example"));
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            email.putExtra(Intent.EXTRA_TEXT, detailStr);
            startActivity(email);
        } catch (Exception e) {
            // Reached, for example, when no app can handle the intent; the user sees a warning
            // instead of a crash.
            com.brabevel.autoese.Util.ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * 分享当前应用
     */
    private void ShareApk() {
        // Shares a plain-text store address built from this package name through the system
        // chooser, so the user picks the target app.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
    }

    /**
     * 获取当前版本号
     */
    private String getVersion() {
        // Reads this package's versionName from PackageManager; any exception is printed and "" is
        // returned, so callers can concatenate the result.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The tip banner hides only when YYPerUtils.hasBgOp, ActionAsSDK.checkAs and YYPerUtils.hasOp
     * all pass; if any one fails it stays visible, and tapping it opens the permission screen.
     * Runs from onResume and on each SendLogBean event.
     */
    private void checkPermission() {
        boolean isOpenAs = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        boolean hasOp = YYPerUtils.hasOp();
        if (YYPerUtils.hasBgOp() && isOpenAs && hasOp) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网络是否可用
     *
     * @param context 上下文
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network, before isAvailable
        // is ever read; only an active network decides through isAvailable.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * The selected position indexes stringItems, so reordering that array changes which screen
     * each case opens. Items 4 and 5 first request storage permission and continue only on a
     * grant.
     */
    private void showMenu(View v) {
        // Labels in order are bindings, execution log, variables, favourites, backup, restore and
        // settings, matching cases 0 to 6.
        final String[] stringItems = {"绑定指令", "执行日志", "变量管理", "动作收藏", "备份指令", "恢复备份", "系统设置"};
        YYSDK.getInstance().showPopup(this, stringItems, null, v, new OnSelectListener() {
            @Override
            public void onSelect(int position, String tag) {
                switch (position) {
                    case 0:
                        ActivityUtil.skipActivity(MainActivityNew.this, BindListActivity.class);
                        break;
                    case 1:
                        ActivityUtil.skipActivity(MainActivityNew.this, LogListActivity.class);
                        break;
                    case 2:
                        ActivityUtil.skipActivity(MainActivityNew.this, SetVibraryActivity.class);
                        break;
                    case 3:
                        ActivityUtil.skipActivity(MainActivityNew.this, LoveListActivity.class);
                        break;
                    case 4:
                        YYPerUtils.sdThree(MainActivityNew.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                            @Override
                            public void result(boolean result, String tag) {
                                if (result) {
                                    saveFileMethod();
                                }
                            }
                        });
                        break;
                    case 5:
                        YYPerUtils.sdThree(MainActivityNew.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                            @Override
                            public void result(boolean result, String tag) {
                                if (result) {
                                    backFileMethod();
                                }
                            }
                        });
                        break;
                    case 6:
                        ActivityUtil.skipActivity(MainActivityNew.this, AutoSettingActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Restore requires VIP: a non-VIP user gets the checkVIP dialog, whose result is ignored here,
     * and the method stops; a VIP user goes on to pick a backup file.
     */
    private void backFileMethod() {
        if (!DataUtil.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(this, new OnBasicListener() {
                @Override
                public void result(boolean success, String msg) {

                }
            });
            return;
        }
        backFileData();
    }

    /**
     * Same VIP gate as restore; a VIP user picks a target folder and the backup is written there,
     * while a failed pick shows the picker's message as an error.
     */
    private void saveFileMethod() {
        if (!DataUtil.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(this, new OnBasicListener() {
                @Override
                public void result(boolean success, String msg) {

                }
            });
            return;
        }
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean success, String msg, String path) {
                if (success) {
                    zipFileData(path);
                } else {
                    com.brabevel.autoese.Util.ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Writes the searchAll result as Gson JSON into a new file in the chosen folder. Success and
     * failure are each shown as a toast and recorded in the log table.
     */
    private void zipFileData(String path) {
        File file = null;
        try {
            file = new File(path);
            // If the folder cannot be made, createNewFile below throws IOException and the failure
            // branch runs.
            if (!file.exists())//文件夹判断
                file.mkdirs();

            // The name joins a fixed prefix with TimeUtils.createZfbPayID and ends in .tsm, the
            // extension backFileData filters on.
            File zipFile = new File(file, "一键触发备份文件" + TimeUtils.createZfbPayID() + ".tsm");
            if (!zipFile.exists()) {//文件夹判断
                new File(zipFile.getParent()).mkdirs();
                zipFile.createNewFile();
            }

            List<AutoBean> autoBeans = AutoBeanSqlUtil.getInstance().searchAll();
            String json = new Gson().toJson(autoBeans);
            FileUtils.saveStringToFile(json, zipFile);

            com.brabevel.autoese.Util.ToastUtil.success("备份成功：" + zipFile.getAbsolutePath());
            LogBeanSqlUtil.getInstance().addLog("备份成功：" + zipFile.getAbsolutePath(), LogBeanSqlUtil.LogLevel.success);
        } catch (IOException e) {
            e.printStackTrace();
            com.brabevel.autoese.Util.ToastUtil.err("备份失败！");
            LogBeanSqlUtil.getInstance().addLog("备份失败：" + e.getMessage(), LogBeanSqlUtil.LogLevel.err);
        }


    }

    /**
     * 读取备份文件
     */
    private void backFileData() {
        // Lets the user pick a .tsm file and restores from the first path returned; a null or
        // empty list ends silently with no message.
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean success, String msg, List<String> files) {
                if (success) {
                    if (files != null && files.size() > 0) {
                        String filePath = files.get(0);
                        // Reading and parsing run on a new Thread, so file I/O stays off the UI
                        // thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String json = FileUtils.readFileToString(new File(filePath));
                                //解析json-解析带有泛型的集合
                                ArrayList<AutoBean> autoBeans = new ArrayGson().fromJsonList(json, AutoBean.class);
                                // A null parse result writes nothing and shows the failure toast
                                // instead.
                                if (autoBeans != null) {
                                    // 行号属于写备份的那台手机，清掉后按 autoID 恢复
                                    for (AutoBean autoBean : autoBeans) {
                                        autoBean.setId(null);
                                    }
                                    // This path posts no ChangeAutoBean itself, so the home list
                                    // shows restored rows the next time showListView runs, for
                                    // example in onResume.
                                    AutoBeanSqlUtil.getInstance().addList(autoBeans);
                                    com.brabevel.autoese.Util.ToastUtil.success("数据恢复成功");
                                } else {
                                    com.brabevel.autoese.Util.ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    com.brabevel.autoese.Util.ToastUtil.err(msg);
                }

            }
        });
    }

    /**
     * Reloads all automations and swaps between the empty view and the list. When rows exist it
     * builds a new AutoAdapter, which also becomes the adapter search filters through. Exceptions
     * are printed and the screen keeps its last state.
     */
    private void showListView() {
        try {
            mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            Log.d(TAG, "mAutoBeanList.size():" + mAutoBeanList.size());
            // An empty table shows mIdEmpty and hides the list, leaving mAutoAdapter at its
            // previous value, which is null on the first load.
            if (mAutoBeanList.size() == 0) {
                if (mIdEmpty != null)
                    mIdEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAutoAdapter = new AutoAdapter(this, mRecyclerView, mAutoBeanList);
                mRecyclerView.setAdapter(mAutoAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 扫码
     */
    private void zxingMethod() {

        // Scans a code and passes a non-empty result to ZxingUtils.reslove. On success a
        // ChangeAutoBean is posted, which this activity's own subscriber receives to reload the
        // list.
        ZxingSdk.getInstance(MyApp.getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
            @Override
            public void result(String code) {
                if (!TextUtils.isEmpty(code)) {
                    ZxingUtils.getInstance().reslove(MainActivityNew.this, code, new OnBasicListener() {
                        @Override
                        public void result(boolean success, String msg) {
                            if (success)
                                EventBus.getDefault().post(new ChangeAutoBean(true));
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds every view this class uses by id. It must run after setContentView and before any
     * field is read, and it routes clicks on the toolbar, tip banner, VIP, login, exit, float and
     * share views to onClick.
     */
    private void initView() {
        mTopLeft = findViewById(R.id.top_left);
        mTopSearch = findViewById(R.id.top_search);
        mTopSeting = findViewById(R.id.top_seting);
        mSearchView = findViewById(R.id.search_view);
        mIdTipMsg = findViewById(R.id.id_tip_msg);
        mIdTipLayout = findViewById(R.id.id_tip_layout);
        mIdNoticLayout = findViewById(R.id.id_notic_layout);
        mIdEmpty = findViewById(R.id.id_empty);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBtAdd = findViewById(R.id.bt_add);
        mIdGdtLayout = findViewById(R.id.id_gdt_layout);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdUserName = findViewById(R.id.id_user_name);
        mIdUserId = findViewById(R.id.id_user_id);
        mIdUserIdCopy = findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = findViewById(R.id.id_user_id_layout);
        mIdOfftime = findViewById(R.id.id_offtime);
        mIdUserLayout = findViewById(R.id.id_user_layout);
        mIdVipHelp = findViewById(R.id.id_vip_help);
        mIdVipYes = findViewById(R.id.id_vip_yes);
        mIdVipNo = findViewById(R.id.id_vip_no);
        mIdLoginLayout = findViewById(R.id.id_login_layout);
        mIdVipLayout = findViewById(R.id.id_vip_layout);
        mIdBtZxing = findViewById(R.id.id_bt_zxing);
        mIdBtZxingLine = findViewById(R.id.id_bt_zxing_line);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdPermission = findViewById(R.id.id_permission);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdLoginOut = findViewById(R.id.id_login_out);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);

        mTopLeft.setOnClickListener(this);
        mTopSearch.setOnClickListener(this);
        mTopSeting.setOnClickListener(this);
        mIdTipLayout.setOnClickListener(this);
        mIdUserIdCopy.setOnClickListener(this);
        mIdVipHelp.setOnClickListener(this);
        mIdVipLayout.setOnClickListener(this);
        mIdLoginLayout.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);

        // ADSDK.mIsGDT shows the gdt layout and hides the login row; otherwise the reverse.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
        }

        mIdFloatSwitch = findViewById(R.id.id_float_switch);
        mIdFloatLayout = findViewById(R.id.id_float_layout);
        // The switch uses a click listener rather than a change listener, so the setChecked calls
        // in onResume and in the float row handler save nothing.
        mIdFloatSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        mIdFloatEdit = findViewById(R.id.id_float_edit);
        mIdFloatEdit.setOnClickListener(this);

        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }


    public void openUrlScheme(Context context, String url) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            //在服务中添加Intent.FLAG_ACTIVITY_NEW_TASK标志
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // One handler for every view registered in initView, chosen by view id.
        switch (view.getId()) {
            case R.id.top_left:
                // Opens the left drawer that holds the account panel and the settings rows.
                mIdDrawlayout.openDrawer(Gravity.START);
                break;
            case R.id.top_search:
                mSearchView.showSearch();
                break;
            case R.id.top_seting:
                showMenu(view);
                break;
            case R.id.id_tip_layout:
                mIntent = new Intent(MainActivityNew.this, BasePerSettingActivity.class);
                // Unlike the drawer's permission row, the banner passes an empty autoID extra.
                mIntent.putExtra("autoID", "");
                startActivity(mIntent);
                break;
            case R.id.id_float_switch:
                // The switch has already toggled itself by the time onClick runs, so isChecked is
                // the new state. Without floating-window permission nothing is saved, and onResume
                // later restores the stored state.
                if (!YYPerUtils.hasOp()) {
                    com.brabevel.autoese.Util.ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    return;
                }
                // Only the preference is stored here; this handler neither shows nor hides any
                // floating view.
                DataUtil.setShowBall(MainActivityNew.this, mIdFloatSwitch.isChecked());
                break;
            case R.id.id_float_layout:
                if (!YYPerUtils.hasOp()) {
                    com.brabevel.autoese.Util.ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    return;
                }
                // Stores the inverse of the switch's current state, and the switch follows it.
                if (mIdFloatSwitch.isChecked()) {
                    DataUtil.setShowBall(MainActivityNew.this, false);
                } else {
                    DataUtil.setShowBall(MainActivityNew.this, true);
                }
                // Reading the stored value back keeps the switch in step with what was saved.
                mIdFloatSwitch.setChecked(DataUtil.getShowBall(MainActivityNew.this));
                break;
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(MainActivityNew.this, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.id_float_edit:
                ActivityUtil.skipActivity(MainActivityNew.this, FloatSettingActivity.class);
                break;

            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(MainActivityNew.this);
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(MainActivityNew.this);
                break;
            case R.id.id_login_layout:
                // checkLogin drives the login flow; its return value is not used here.
                MyApp.getInstance().checkLogin(MainActivityNew.this);
                break;
            case R.id.id_vip_layout:
                // A true result from checkLogin stops here; only false continues to the VIP
                // purchase screen.
                boolean needLogin = MyApp.getInstance().checkLogin(MainActivityNew.this);
                if (needLogin)
                    return;
                ActivityUtil.skipActivity(MainActivityNew.this, PayVIPActivity.class);
                break;
            case R.id.id_vip_help:
                // Bottom help dialog: the id_hide_vip_help section is hidden when ADSDK.mIsGDT is
                // set, and both buttons simply dismiss it.
                final Dialog vip_help_dialog = LayoutDialogUtil.createBottomDailog(MainActivityNew.this, R.layout.dialog_buttom_vip_help, false);
                LinearLayout vip_help = vip_help_dialog.findViewById(R.id.id_hide_vip_help);
                if (ADSDK.mIsGDT) {
                    vip_help.setVisibility(View.GONE);
                } else {
                    vip_help.setVisibility(View.VISIBLE);
                }
                MyButtomView id_my_buttomview = vip_help_dialog.findViewById(R.id.id_my_buttomview);
                id_my_buttomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        vip_help_dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(View v) {
                        vip_help_dialog.dismiss();
                    }
                });
                break;

            case R.id.id_user_id_copy:
                // Copies the getIMEI value, the same ID shown in the drawer, to the clipboard
                // through ActionNormalSDK.
                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                com.brabevel.autoese.Util.ToastUtil.success("ID复制成功！");
                break;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate, so a destroyed activity stops receiving
        // ChangeAutoBean and SendLogBean events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendLogBean bean) {
        // Any SendLogBean re-runs checkPermission; the event's content is not read.
        checkPermission();
    }

}
