/*
 * Turns the saved automation rules into live trigger checks, and also drives the bottom-dialog
 * flow that builds a single trigger condition. The monitoring half reads every AutoBean from
 * AutoBeanSqlUtil and keeps only the enabled ones. It groups their ExecuteBean conditions by
 * ExecuteType into maps that EvenSDK listeners capture, or that checkBattery reads directly. Each
 * match posts a DoAutoBean with code 101 on EventBus. The building half starts at
 * addExecuteMethod, which stores the context and the edited condition in fields that
 * choseExecuteType, the picker dialogs and the list adapters read, so it must run first; every
 * picker reports back through OnExecuteListener.
 */
package com.brabevel.autoese.Execute;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.os.BatteryManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.Search.SearchSDK;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.BaseView.TextConfigNumberPicker;
import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.R;
import com.brabevel.autoese.Util.BackgroundExecutor;
import com.brabevel.autoese.Util.LayoutDialogUtil;
import com.brabevel.autoese.Util.LogUtil;
import com.brabevel.autoese.Util.TimeUtils;
import com.brabevel.autoese.Util.ToastUtil;
import com.brabevel.autoese.Util.WifiUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ExecuteSDK {
    /**
     * Single eager instance with a private constructor, so all fields below are shared by every
     * caller, including the dialog and picker state of the building flow.
     */
    private static final ExecuteSDK ourInstance = new ExecuteSDK();

    public static ExecuteSDK getInstance() {
        return ourInstance;
    }

    private ExecuteSDK() {
    }

    /**
     * 在后台检查定时触发条件
     */
    public void checkListener() {
        // Runs the start-time check on BackgroundExecutor, so the caller returns at once and
        // receives no result from it.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AlarmUtil.checkStartTime();
            }
        });
    }

    /**
     * ************************以下为一些轮询监听****************************
     */

    //电量需要广播触发才行
    private IntentFilter mBatteryFilter;
    /**
     * Latest sticky battery intent read by checkBattery; it is refreshed on each check and reset
     * to null together with the filter once no enabled rule uses the battery.
     */
    private Intent mBatteryIntent;

    /**
     * 检查注册的监听是否被触发
     */
    public void checkListenerAllTime() {

        // Rescans the stored rules for each trigger type in one background task. Each check builds
        // a fresh map from the database and hands it to a listener, so added, edited or disabled
        // rules take effect only when this method runs again. The nine checks are independent, and
        // each reads the whole rule table on its own.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                checkBattery();//电量监听
                checkwifi();
                checkGPS();
                checkNetWork();
                checkFly();
                checkEar();
                checkPower();
                checkCall();
                checkActivityName();//页面切换监听
            }
        });

    }

    private void checkActivityName() {

        // Keyed by the activity class name the user typed. If two enabled rules use the same name,
        // the later one in searchAll order replaces the earlier, so only one rule fires for that
        // page.
        Map<String, AutoBean> autoActivityMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                // Disabled rules are skipped here and in every other check method, so their
                // conditions never reach a listener even when they would match.
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            // Only Activity-type conditions are gathered; the other check methods
                            // repeat this same scan for their own types.
                            if (executeBean.getType().equals(ExecuteType.Activity)) {
                                autoActivityMap.put(executeBean.getExecuteDetailBean().getActivityName(), bean);
                            }
                        }
                    }
                }
            }
        }


        // The listener closes over this local map, so later database changes are not seen until
        // the next checkListenerAllTime call replaces the listener.
        if (autoActivityMap.size() > 0) {
            //有activity监听注册了
            EvenSDK.getInstance().setOnActivityNameListener(new EvenSDK.OnActivityNameListener() {
                @Override
                public void onResult(NowActivityNameBean nowActivityBean) {
                    for (Map.Entry<String, AutoBean> entry : autoActivityMap.entrySet()) {
                        String key = entry.getKey();
                        // Empty names never match, and the comparison is exact and case-sensitive:
                        // a stored 'com.example.MainActivity' does not match a reported
                        // 'MainActivity'.
                        if (!TextUtils.isEmpty(key) && key.equals(nowActivityBean.getActivityName())) {
                            // The whole AutoBean is posted, not the matched condition, and the
                            // code 101 is the same for every trigger type in this class.
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                    }
                }
            });
        } else {
            //没有activity监听注册
            EvenSDK.getInstance().setOnActivityNameListener(null);
        }
    }


    /**
     * 电量的监听
     */
    private void checkBattery() {
        // Keyed by the detail bean, so each battery condition keeps its own sign and threshold;
        // two entries merge only if their ExecuteDetailBean keys are equal under that class's own
        // equals.
        Map<ExecuteDetailBean, AutoBean> autoBatteryMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.Battery)) {
                                autoBatteryMap.put(executeBean.getExecuteDetailBean(), bean);
                            }
                        }
                    }
                }
            }
        }

        // Battery is polled here rather than listened to, so a rule whose condition stays true
        // posts again on every check.
        if (autoBatteryMap.size() > 0) {

            // The filter is created once and reused across checks until no battery rule remains.
            if (mBatteryFilter == null) {
                mBatteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            }
            //每次读取最新的电量广播
            mBatteryIntent = MyApp.getContext().registerReceiver(null, mBatteryFilter);

            // Passing a null receiver to registerReceiver only returns the current sticky
            // ACTION_BATTERY_CHANGED intent and registers nothing. EXTRA_LEVEL falls back to -1
            // when absent; then, with thresholds from 0 to 100, only '<', '<=' and '!=' rules can
            // fire.
            int level = mBatteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            LogUtil.d("ExecuteSDK", "电池电量level:" + level);
            for (Map.Entry<ExecuteDetailBean, AutoBean> entry : autoBatteryMap.entrySet()) {
                ExecuteDetailBean bean = entry.getKey();
                String sign = bean.getJudgeSign();
                int num = bean.getPowerNum();
                // The six signs match signArray in buttomBigger. Example: a rule saved as '<='
                // with 20 fires at levels 15 and 20 but not at 21. A sign outside these six
                // matches no case and is silently ignored.
                switch (sign) {
                    case ">":
                        if (level > num) {
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                        break;
                    case "=":
                        if (level == num) {
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                        break;
                    case "<":
                        if (level < num) {
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                        break;
                    case ">=":
                        if (level >= num) {
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                        break;
                    case "<=":
                        if (level <= num) {
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                        break;
                    case "!=":
                        if (level != num) {
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                        break;
                }
            }

        } else {
            // With no battery rule left, the cached filter and intent are dropped; the next
            // battery rule recreates the filter.
            mBatteryFilter = null;
            mBatteryIntent = null;
        }

    }

    private void checkNetWork() {
        // Keyed by the on/off flag, so the map holds at most two entries, one for each direction.
        // If several enabled rules choose the same direction, only the last one scanned stays in
        // the map and is triggered; the Boolean maps below behave the same way.
        Map<Boolean, AutoBean> autoDataStateMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.Data)) {
                                autoDataStateMap.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                            }
                        }
                    }
                }
            }
        }

        // The listener is registered with the application context, so it does not depend on any
        // screen being open.
        if (autoDataStateMap.size() > 0) {
            //有注册网络数据改变
            EvenSDK.getInstance().setOnNetWorkListener(MyApp.getContext(), new EvenSDK.OnNetWorkEventListener() {
                @Override
                public void onResult(EvenSDK.NetworkType networkType, String dataName) {
                    // A true key fires on NETWORK_DATA and a false key on NETWORK_DATA_DISCONNECT.
                    // Any other network type posts nothing, and dataName is not read.
                    for (Map.Entry<Boolean, AutoBean> entry : autoDataStateMap.entrySet()) {
                        //循环判断是否有匹配的了
                        if (entry.getKey()) {
                            if (networkType == EvenSDK.NetworkType.NETWORK_DATA) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            if (networkType == EvenSDK.NetworkType.NETWORK_DATA_DISCONNECT) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            // With no mobile-data rule, the EvenSDK network listener is removed so its events stop
            // arriving.
            EvenSDK.getInstance().unRegistNetWork();
        }
    }

    private void checkPower() {
        // A true key means the first option of the PowerState picker and fires on PowerType.OPEN;
        // a false key fires on CLOSE.
        Map<Boolean, AutoBean> autoPowerStateMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.PowerState)) {
                                autoPowerStateMap.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                            }
                        }
                    }
                }
            }
        }

        if (autoPowerStateMap.size() > 0) {
            //有注册电源改变
            EvenSDK.getInstance().setOnPowerListener(MyApp.getContext(), new EvenSDK.OnPowerEventListener() {
                @Override
                public void onResult(EvenSDK.PowerType powerType) {
                    for (Map.Entry<Boolean, AutoBean> entry : autoPowerStateMap.entrySet()) {
                        //循环判断是否有匹配的了
                        if (entry.getKey()) {
                            if (powerType == EvenSDK.PowerType.OPEN) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            if (powerType == EvenSDK.PowerType.CLOSE) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            // Removes the power listener when no enabled rule needs it.
            EvenSDK.getInstance().unRegistPower();
        }
    }

    private void checkFly() {
        // Airplane-mode rules: a true key fires on FlyType.OPEN and a false key on FlyType.CLOSE,
        // one rule per direction.
        Map<Boolean, AutoBean> autoFlyStateMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.Fly)) {
                                autoFlyStateMap.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                            }
                        }
                    }
                }
            }
        }

        if (autoFlyStateMap.size() > 0) {
            //有注册飞行模式改变
            EvenSDK.getInstance().setOnFlyListener(MyApp.getContext(), new EvenSDK.OnFlyEventListener() {
                @Override
                public void onResult(EvenSDK.FlyType flyType) {
                    for (Map.Entry<Boolean, AutoBean> entry : autoFlyStateMap.entrySet()) {
                        //循环判断是否有匹配的了
                        if (entry.getKey()) {
                            if (flyType == EvenSDK.FlyType.OPEN) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            if (flyType == EvenSDK.FlyType.CLOSE) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistFly();
        }
    }


    private void checkEar() {
        // Headphone rules: true, the first picker option, fires on EarType.OPEN and false fires on
        // CLOSE.
        Map<Boolean, AutoBean> autoEarStateMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.EarPhone)) {
                                autoEarStateMap.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                            }
                        }
                    }
                }
            }
        }

        if (autoEarStateMap.size() > 0) {
            //有注册耳机改变
            EvenSDK.getInstance().setOnEarListener(MyApp.getContext(), new EvenSDK.OnEarEventListener() {
                @Override
                public void onResult(EvenSDK.EarType earType) {
                    for (Map.Entry<Boolean, AutoBean> entry : autoEarStateMap.entrySet()) {
                        //循环判断是否有匹配的了
                        if (entry.getKey()) {
                            if (earType == EvenSDK.EarType.OPEN) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            if (earType == EvenSDK.EarType.CLOSE) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistEar();
        }
    }

    private void checkGPS() {
        // GPS rules: a true key pairs with GPSType.OPEN and a false key with GPSType.CLOSE,
        // matching the first and second options that setBooleanMethod offers for GPS.
        Map<Boolean, AutoBean> autoGpsStateMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.GPS)) {
                                autoGpsStateMap.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                            }
                        }
                    }
                }
            }
        }

        if (autoGpsStateMap.size() > 0) {
            //有注册gps改变
            EvenSDK.getInstance().setOnGPSListener(MyApp.getContext(), new EvenSDK.OnGPSEventListener() {
                @Override
                public void onResult(EvenSDK.GPSType gpsType) {
                    for (Map.Entry<Boolean, AutoBean> entry : autoGpsStateMap.entrySet()) {
                        //循环判断是否有匹配的了
                        if (entry.getKey()) {
                            if (gpsType == EvenSDK.GPSType.OPEN) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            if (gpsType == EvenSDK.GPSType.CLOSE) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistGPS();
        }
    }

    private void checkwifi() {
        // Collects wifi switch rules. Registration is delegated to getwifi, which maps true to
        // WifiType.ENABLING and false to DISABLING.
        Map<Boolean, AutoBean> autoWifiStateMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.WifiState)) {
                                autoWifiStateMap.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                            }
                        }
                    }
                }
            }
        }

        if (autoWifiStateMap.size() > 0) {
            //有注册wifi开关改变
            getwifi(autoWifiStateMap);

        } else {
            EvenSDK.getInstance().unRegistWifi();
        }
    }

    private void checkCall() {
        // Two maps, because a call condition is either a state or a specific incoming number. The
        // state map is keyed by 0, 1 or 2 (see setCallStateMethod), so at most three state rules
        // survive, one per state, with the last scanned winning.
        Map<Integer, AutoBean> autoCallStateMap = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> autoCallNameMap = new HashMap<>();

        List<AutoBean> mList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mList.size() > 0) {
            for (AutoBean bean : mList) {
                if (bean.getIsExecuteEnable()) {
                    List<ExecuteBean> executeBeanList = bean.getExecuteBeanList();
                    if (executeBeanList != null && executeBeanList.size() > 0) {
                        for (ExecuteBean executeBean : executeBeanList) {
                            if (executeBean.getType().equals(ExecuteType.CallState) || executeBean.getType().equals(ExecuteType.CallName)) {
                                ExecuteDetailBean executeDetailBean = executeBean.getExecuteDetailBean();
                                if (executeBean.getType().equals(ExecuteType.CallState)) {
                                    autoCallStateMap.put(executeDetailBean.getCallState(), bean);
                                } else if (executeBean.getType().equals(ExecuteType.CallName)) {
                                    executeDetailBean.setTrue(true);
                                    autoCallNameMap.put(executeDetailBean, bean);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Both call maps feed one phone listener, so the permission gate runs when either map has
        // entries; with neither, the phone listener is removed.
        if (autoCallStateMap.size() > 0 || autoCallNameMap.size() > 0) {
            //有电话的监听设置触发了,必须要电话权限才行

            if (YYPerUtils.hasCallExecute()) {
                // The permission is already held, so the listener is registered immediately with
                // the current maps.
                call(autoCallStateMap, autoCallNameMap);
            } else {
                // Without the permission, a notice dialog is shown on the application context. If
                // the result is not a confirmation, calls stay unmonitored. The dialog is shown
                // again on every later check while the permission is still missing.
                LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示", "您设置了来电或去电触发，Android6.0以上需要电话权限才可以正常触发哦", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (!isSure) return;
                        // The permission request is asynchronous; call() runs only if access is
                        // granted, and it uses the maps captured when this dialog was built.
                        YYPerUtils.callExecute(new OnPerListener() {
                            @Override
                            public void result(boolean isEnable, String failPermission) {
                                if (isEnable) {
                                    call(autoCallStateMap, autoCallNameMap);
                                }
                            }
                        });
                    }
                });
            }

        } else {
            EvenSDK.getInstance().unRegistCall();
        }
    }

    /**
     * Registers one EvenSDK phone listener that checks both maps on every call event. Both maps
     * come from checkCall and are only read here.
     */
    private void call(Map<Integer, AutoBean> autoCallStateMap, Map<ExecuteDetailBean, AutoBean> autoCallNameMap) {
        //来电
        EvenSDK.getInstance().setOnPhoneCallListener(MyApp.getContext(), new EvenSDK.OnPhoneCallEventListener() {
            @Override
            public void onResult(EvenSDK.PhoneCallType type, String phoneNum) {
                if (autoCallStateMap.size() > 0) {
                    //有注册电话状态改变
                    for (Map.Entry<Integer, AutoBean> entry : autoCallStateMap.entrySet()) {
                        int key = entry.getKey();
                        // Keys follow the menu order of setCallStateMethod: 0 for a ringing
                        // incoming call, 1 for an outgoing call, 2 for hang-up. Example: a rule
                        // saved from the second menu item has key 1 and fires only on
                        // PhoneCallType.CALL.
                        switch (key) {
                            case 0://来电
                                if (type == EvenSDK.PhoneCallType.PHONE_RING) {
                                    EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                                }
                                break;
                            case 1://去电
                                if (type == EvenSDK.PhoneCallType.CALL) {
                                    EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                                }
                                break;
                            case 2://挂断电话
                                if (type == EvenSDK.PhoneCallType.PHONE_HAND_UP) {
                                    EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                                }
                                break;
                        }
                    }
                }

                if (autoCallNameMap.size() > 0) {
                    //有注册指定电话来电
                    for (Map.Entry<ExecuteDetailBean, AutoBean> entry : autoCallNameMap.entrySet()) {
                        ExecuteDetailBean bean = entry.getKey();
                        // Number rules fire only while ringing, never on outgoing calls, and need
                        // an exact string match, so '5551234' and '+15551234' are different
                        // numbers.
                        if (type == EvenSDK.PhoneCallType.PHONE_RING && bean.getPhoneNum().equals(phoneNum)) {
                            EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                        }
                    }
                }
            }
        });
    }


    /**
     * Bluetooth trigger registration. The first map handles the adapter switch like the other
     * Boolean checks; the second map's detail beans carry a device value and a direction flag.
     * Both maps are supplied by the caller.
     */
    private void blueMethod(final Map<Boolean, AutoBean> blueStateMap, final Map<ExecuteDetailBean, AutoBean> blueNameMap) {
        //蓝牙状态
        EvenSDK.getInstance().setOnBlueToothListener(MyApp.getContext(), new EvenSDK.OnBlueToothEventListener() {
            @Override
            public void onResult(EvenSDK.BlueToothType blueToothType, String macAddress) {

                Log.d("ExecuteSDK", "blueToothType:" + blueToothType + ":" + macAddress);

                // The two maps are checked independently, so one event can post both a switch rule
                // and a device rule.
                if (blueStateMap.size() > 0) {
                    //有蓝牙开关注册触发
                    for (Map.Entry<Boolean, AutoBean> entry : blueStateMap.entrySet()) {
                        //循环判断是否有匹配的了
                        if (entry.getKey()) {
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_ON) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_OFF) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }

                if (blueNameMap.size() > 0) {
                    //有注册蓝牙设备链接触发
                    for (Map.Entry<ExecuteDetailBean, AutoBean> entry : blueNameMap.entrySet()) {
                        //循环判断是否有匹配的了
                        ExecuteDetailBean bean = entry.getKey();
                        // isTrue selects the direction: true waits for BLUETOOTH_CONNECTED and
                        // false for BLUETOOTH_DISCONNECTED. In both cases the reported string must
                        // equal the stored getBlueDevName value exactly.
                        if (bean.isTrue()) {
                            //开启设备名称连接检测
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_CONNECTED && macAddress.equals(bean.getBlueDevName())) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            //关闭设备名称断开连接监测
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_DISCONNECTED && macAddress.equals(bean.getBlueDevName())) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers the wifi listener with the map built in checkwifi; the map is captured, so changes
     * need another check pass.
     */
    private void getwifi(final Map<Boolean, AutoBean> wifiStateMap) {

        EvenSDK.getInstance().setOnWifiListener(MyApp.getContext(), new EvenSDK.OnWifiEventListener() {
            @Override
            public void onResult(EvenSDK.WifiType wifiType) {

                // A true key fires on WifiType.ENABLING and a false key on DISABLING; any other
                // WifiType value posts nothing.
                if (wifiStateMap.size() > 0) {
                    //有注册wifi开关改变
                    for (Map.Entry<Boolean, AutoBean> entry : wifiStateMap.entrySet()) {
                        //循环判断是否有匹配的了
                        if (entry.getKey()) {
                            if (wifiType == EvenSDK.WifiType.ENABLING) {
                                //开启
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        } else {
                            if (wifiType == EvenSDK.WifiType.DISABLING) {
                                //关闭
                                EventBus.getDefault().post(new DoAutoBean(101, entry.getValue()));
                            }
                        }
                    }
                }
            }
        });

    }


    /**********************以下为新建AutoBean流程*************************/

    private Dialog mDialogButtom;
    /**
     * Context of the building flow, set by addExecuteMethod. It is used to inflate each adapter
     * row and open each picker; when it is the application object, dialogs are created with the
     * flag set to true.
     */
    private Context mContext;

    /**
     * Adapter for the Bluetooth device chooser, recreated each time choseBlueDevName opens a
     * dialog, together with mBleList, which backs it.
     */
    private BleDevAdapter mBleDevAdapter;
    private List<String> mBleList;
    private WifiDevAdapter mWifiDevAdapter;
    /**
     * Scanner for the Bluetooth chooser; the cancel button and each row click stop its search if
     * one was started.
     */
    private BluetoothClient mBlueClient;
    /**
     * Names already listed in the Bluetooth chooser, used by addDev to drop repeat discoveries of
     * the same name.
     */
    private Set<String> mBlueSet;
    /**
     * Shared by the Bluetooth and wifi choosers, so opening either one first closes any chooser
     * still open.
     */
    private Dialog mDialogDev;

    /**
     * Condition being edited, or null for a new one. Its detail seeds each picker with the
     * previous values and marks the current type in the chooser list.
     */
    private ExecuteBean mExecuteBean;

    //添加一次新的触发条件
    public void addExecuteMethod(Context mContext, ExecuteBean mExecuteBean, final OnExecuteListener onExecuteListener) {
        // Both fields must be set before the adapter is built, because getView and
        // choseExecuteType read them instead of taking them as parameters.
        this.mExecuteBean = mExecuteBean;
        this.mContext = mContext;

        // Only one chooser dialog is kept: an open one is dismissed and forgotten before a new one
        // is created.
        if (mDialogButtom != null) {
            if (mDialogButtom.isShowing()) {
                mDialogButtom.dismiss();
            }
            mDialogButtom = null;
        }
        // The third argument of createBottomDailog is true only for the application context;
        // buttomTime and buttomBigger apply the same test inline.
        if (mContext instanceof MyApp) {
            //全局
            mDialogButtom = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_execute, true);
        } else {
            //非全局
            mDialogButtom = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_execute, false);
        }

        ImageView mCancel = mDialogButtom.findViewById(R.id.id_cancel);
        ListView mListView = mDialogButtom.findViewById(R.id.id_listview);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
            }
        });

        // Each ExecuteType value becomes a row, in declaration order. The caller's listener is
        // passed down and is called only when a condition is actually added.
        mListView.setAdapter(new ExecutAdapter(ExecuteType.values(), onExecuteListener));

    }


    /**
     * Rows of the type chooser. getItem and getItemId return placeholders because each row acts
     * only through its own click listener.
     */
    private class ExecutAdapter extends BaseAdapter {

        private ExecuteType[] mValues;
        private OnExecuteListener mOnExecuteListener;

        public ExecutAdapter(ExecuteType[] mValues, OnExecuteListener onExecuteListener) {
            this.mValues = mValues;
            this.mOnExecuteListener = onExecuteListener;
        }

        @Override
        public int getCount() {
            return mValues.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            View view = View.inflate(mContext, R.layout.item_execute, null);
            TextView name = view.findViewById(R.id.id_name);
            TextView detail = view.findViewById(R.id.id_detail);
            RoundedImageView img = view.findViewById(R.id.id_img);
            ImageView chose = view.findViewById(R.id.id_chose);
            ImageView unchose = view.findViewById(R.id.id_unchose);
            final ExecuteType executeType = mValues[position];

            name.setText(executeType.getName());
            detail.setText(executeType.getDetail());
            Glide.with(mContext).load(executeType.getImg()).into(img);
            // The selected mark is shown only on the row whose type equals the edited condition's
            // type; for a new condition every row shows the unselected mark.
            if (mExecuteBean != null) {
                if (mExecuteBean.getType().equals(executeType)) {
                    //已经存在的选择
                    chose.setVisibility(View.VISIBLE);
                    unchose.setVisibility(View.GONE);
                } else {
                    //非选择
                    chose.setVisibility(View.GONE);
                    unchose.setVisibility(View.VISIBLE);
                }
            } else {
                //还没有已选择的类型
                chose.setVisibility(View.GONE);
                unchose.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择了此项
                    choseExecuteType(executeType, new OnExecuteListener() {
                        @Override
                        public void result(boolean isAdd, ExecuteBean executeBean) {
                            // A cancel from the picker only closes the chooser; the outer listener
                            // is told about additions only, never about cancels.
                            if (isAdd) {
                                mOnExecuteListener.result(true, executeBean);
                            }
                            // The chooser closes after any result. When choseExecuteType returns
                            // without calling back, as the notification path does without listener
                            // access, the chooser stays open.
                            mDialogButtom.dismiss();
                        }
                    });
                }
            });
            return view;
        }
    }

    /**
     * Callback for the whole building flow; in the shown callers, isAdd false always comes with a
     * null bean.
     */
    public interface OnExecuteListener {
        /**
         * @param isAdd       是否添加数据
         * @param executeBean 添加的数据，如果取消添加，是为传null值进来
         */
        void result(boolean isAdd, ExecuteBean executeBean);
    }

    //选择了一种类型
    public void choseExecuteType(final ExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        // Each case opens the matching picker and builds a new ExecuteBean from its answer. The
        // detail bean holds only that type's fields; for example, a Battery condition sets just
        // the sign and the number.
        switch (typeBean) {
            case Hand:
                //手动触发
                onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), null, true, 0));
                break;
            case Time:

                //获取暂存原先设置值，没有的话获取当前值
                String nowString = TimeUtils.getCurrentHour();
                // Defaults used when nothing is being edited: the current time from TimeUtils and
                // all seven weekday digits, so every day is preselected.
                String nowWeek = "0123456";

                if (mExecuteBean != null) {
                    ExecuteDetailBean detailBean = mExecuteBean.getExecuteDetailBean();
                    if (detailBean != null) {
                        // An earlier time is reused only if it is non-empty, and its week string
                        // is taken along with it even when that week is empty.
                        if (!TextUtils.isEmpty(detailBean.getTime())) {
                            nowString = detailBean.getTime();
                            nowWeek = detailBean.getWeek();
                        }
                    }
                }

                //时间触发
                buttomTime(mContext, nowString, nowWeek, new OnTimerBeanListener() {
                    @Override
                    public void result(boolean isSure, String time, String week) {
                        if (isSure) {
                            //点击了确定
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setTime(time);
                            bean.setWeek(week);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });

                break;
            case GPS:
                // The first option stores true and the second false; checkGPS maps these to
                // GPSType.OPEN and CLOSE.
                setBooleanMethod(typeBean, "打开GPS", "关闭GPS", onExecuteListener);
                break;

            //通知栏文字
            case NoticText:
                //判断通知栏权限
                if (!NoticUtil.notificationListenerEnable(mContext)) {
                    // Without notification-listener access, the user is sent to the settings page
                    // and the method returns without calling the listener, so this attempt
                    // delivers no result.
                    ToastUtil.err("请先同意通知栏权限！");
                    NoticUtil.gotoNotificationAccessSetting(MyApp.getContext());
                    return;
                }

                // Any previous text prefills the edit box. An empty entry reports a cancel instead
                // of saving an empty condition.
                String nowNotic = "";
                if (mExecuteBean != null) {
                    ExecuteDetailBean detailBean = mExecuteBean.getExecuteDetailBean();
                    if (detailBean != null) {
                        if (!TextUtils.isEmpty(detailBean.getNoticText())) {
                            nowNotic = detailBean.getNoticText();
                        }
                    }
                }
                LayoutDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_TEXT, typeBean.getName(), "请输入通知栏触发文字", nowNotic, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String editNotic) {
                        if (!TextUtils.isEmpty(editNotic)) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setNoticText(editNotic);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;

            case WifiState:
                setBooleanMethod(typeBean, "打开wifi", "关闭wifi", onExecuteListener);
                break;

            //电量
            case Battery:

                // Defaults are '>' and 50 when nothing is edited. A stored non-empty sign replaces
                // both defaults, including its number.
                String choseSign = ">";
                int choseNum = 50;
                if (mExecuteBean != null) {
                    ExecuteDetailBean detailBean = mExecuteBean.getExecuteDetailBean();
                    if (detailBean != null && !TextUtils.isEmpty(detailBean.getJudgeSign())) {
                        choseSign = detailBean.getJudgeSign();
                        choseNum = detailBean.getPowerNum();
                    }
                }

                // The picker reports a sign string and a number from 0 to 100. These are stored
                // unchanged and compared in checkBattery with the raw EXTRA_LEVEL value.
                buttomBigger(mContext, "当电量", choseSign, choseNum, new OnBiggerListener() {
                    @Override
                    public void result(boolean isSure, String sign, int target) {
                        if (isSure) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setJudgeSign(sign);
                            bean.setPowerNum(target);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });

                break;

            case Data:
                setBooleanMethod(typeBean, "打开数据", "关闭数据", onExecuteListener);
                break;
            case Fly:
                setBooleanMethod(typeBean, "打开飞行模式", "关闭飞行模式", onExecuteListener);
                break;

            case EarPhone:
                setBooleanMethod(typeBean, "插入耳机", "拔出耳机", onExecuteListener);
                break;
            case PowerState:
                setBooleanMethod(typeBean, "插入电源", "断开电源", onExecuteListener);
                break;

            //电话状态
            case CallState:
                // The call-state menu stores 0, 1 or 2, the same values checkCall and
                // getShowDetail switch on.
                setCallStateMethod(typeBean, onExecuteListener);
                break;

            //来电
            case CallName:

                String phoneNum = "";
                if (mExecuteBean != null) {
                    ExecuteDetailBean detailBean = mExecuteBean.getExecuteDetailBean();
                    if (detailBean != null) {
                        if (!TextUtils.isEmpty(detailBean.getPhoneNum())) {
                            phoneNum = detailBean.getPhoneNum();
                        }
                    }
                }
                // TYPE_CLASS_PHONE gives a phone keypad. The text is stored as typed and later
                // compared exactly with the incoming number.
                LayoutDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_PHONE, typeBean.getName(), "请输入来电号码", phoneNum, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String num) {
                        if (!TextUtils.isEmpty(num)) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setPhoneNum(num);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });

                break;

            case Activity:
                //activity页面名称
                String activityName = "";
                if (mExecuteBean != null) {
                    ExecuteDetailBean detailBean = mExecuteBean.getExecuteDetailBean();
                    if (detailBean != null) {
                        if (!TextUtils.isEmpty(detailBean.getActivityName())) {
                            activityName = detailBean.getActivityName();
                        }
                    }
                }
                // The full class name is needed because checkActivityName compares it with the
                // reported name by exact equality.
                LayoutDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_TEXT, typeBean.getName(), "请输入页面的完整类名(ActivityName)", activityName, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String activityName) {
                        if (!TextUtils.isEmpty(activityName)) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setActivityName(activityName);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
        }

    }


    //选择蓝牙名称
    private void choseBlueDevName(final ExecuteType type, final OnExecuteListener onExecuteListener) {
        // An open device chooser, Bluetooth or wifi, is closed first because both share
        // mDialogDev.
        if (mDialogDev != null) {
            if (mDialogDev.isShowing()) {
                mDialogDev.dismiss();
            }
            mDialogDev = null;
        }
        if (mContext instanceof MyApp) {
            //全局
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, true);
        } else {
            //非全局
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, false);
        }

        TextView title = mDialogDev.findViewById(R.id.id_title);
        title.setText("选择一个蓝牙设备名称");

        ImageView mCancel = mDialogDev.findViewById(R.id.id_cancel);
        ListView mListView = mDialogDev.findViewById(R.id.id_listview);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops any running scan before reporting false, so the client does not
                // keep searching after the dialog is gone.
                mDialogDev.dismiss();
                //取消搜索
                if (mBlueClient != null) {
                    //判断有没有构建
                    mBlueClient.stopSearch();
                }
                onExecuteListener.result(false, null);
            }
        });


        // The list, adapter, client and seen-name set are all recreated, so names found by an
        // earlier search do not carry over.
        mBleList = new ArrayList<>();
        mBleDevAdapter = new BleDevAdapter(mBleList, type, onExecuteListener);
        mListView.setAdapter(mBleDevAdapter);

        //开始搜索
        mBlueClient = new BluetoothClient(MyApp.getContext());
        mBlueSet = new HashSet<>();
        // Builds a three-phase scan request that runs in order: a low-energy phase with 3000 and
        // 3, a classic phase with 5000, then a low-energy phase with 2000.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000).build();
        // Results arrive through the callback while the dialog is open; the start, stop and cancel
        // notifications are ignored, so the list simply stops growing when the scan ends.
        mBlueClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                final String name = device.getName();
                // Devices without a name, or reporting the literal text 'NULL', are skipped. The
                // list holds names only, so two devices with the same name appear as one row.
                if (!TextUtils.isEmpty(name) && !name.equals("NULL")) {
                    mBleDevAdapter.addDev(name);
                }
            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    /**
     * Rows of discovered Bluetooth names. Its list is the same mBleList object that addDev fills
     * during the scan.
     */
    private class BleDevAdapter extends BaseAdapter {
        List<String> mList;
        ExecuteType mTypeBean;
        OnExecuteListener mOnExecuteListener;

        public BleDevAdapter(List<String> mList, ExecuteType typeBean, OnExecuteListener onExecuteListener) {
            this.mList = mList;
            this.mTypeBean = typeBean;
            this.mOnExecuteListener = onExecuteListener;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_blue, null);

            TextView name = view.findViewById(R.id.id_name);
            final String devName = mList.get(position);
            name.setText(devName);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择了这个设备名称
                    if (mBlueClient != null) {
                        //判断有没有构建
                        mBlueClient.stopSearch();
                    }
                    // Picking a name stops the scan, closes the dialog and reports a new condition
                    // whose detail holds that name.
                    mDialogDev.dismiss();
                    ExecuteDetailBean bean = new ExecuteDetailBean();
                    bean.setBlueDevName(devName);
                    mOnExecuteListener.result(true, new ExecuteBean(mTypeBean, mTypeBean.getName(), mTypeBean.getDetail(), bean, true, 0));
                }
            });

            return view;
        }

        //添加新的名称进来
        public void addDev(String name) {
            // Deduplicates by name through the outer mBlueSet, then refreshes the view so the new
            // row appears while the scan is still running.
            if (!mBlueSet.contains(name)) {
                mBlueSet.add(name);
                mList.add(name);
                notifyDataSetChanged();
            }
        }
    }

    //选择wifi名称
    private void choseWifiDevName(final ExecuteType typeBean, final OnExecuteListener onExecuteListener) {

        //判断GPS
        if (!SearchSDK.getInstance().getGPSState(mContext)) {
            // Without GPS, the method stops after sending the user to the GPS settings; it calls
            // no listener and opens no dialog.
            ToastUtil.err("请先打开GPS开关！");
            ActionNormalSDK.getInstance().gotoSettingGPS(mContext);
            return;
        }

        if (mDialogDev != null) {
            if (mDialogDev.isShowing()) {
                mDialogDev.dismiss();
            }
            mDialogDev = null;
        }
        if (mContext instanceof MyApp) {
            //全局
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, true);
        } else {
            //非全局
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, false);
        }

        TextView title = mDialogDev.findViewById(R.id.id_title);
        title.setText("选择一个wifi名称");

        ImageView mCancel = mDialogDev.findViewById(R.id.id_cancel);
        ListView mListView = mDialogDev.findViewById(R.id.id_listview);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogDev.dismiss();
                onExecuteListener.result(false, null);
            }
        });

        // A null list from WifiUtil is treated as no networks and leaves the chooser empty. SSIDs
        // are copied in scan order without deduplication, so the same name can appear on several
        // rows.
        List<ScanResult> mList = WifiUtil.getWifiList();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        List<String> wifiName = new ArrayList<>();
        for (ScanResult scanResult : mList) {
            wifiName.add(scanResult.SSID);
        }

        // Each choice opens a fresh adapter; the list is read once and does not refresh while the
        // dialog is open.
        mWifiDevAdapter = new WifiDevAdapter(wifiName, typeBean, onExecuteListener);
        mListView.setAdapter(mWifiDevAdapter);

    }

    /**
     * Rows of scanned wifi names; selecting one reports a condition whose detail holds that name.
     */
    private class WifiDevAdapter extends BaseAdapter {
        List<String> mList;
        ExecuteType mTypeBean;
        OnExecuteListener mOnExecuteListener;

        public WifiDevAdapter(List<String> mList, ExecuteType typeBean, OnExecuteListener onExecuteListener) {
            this.mList = mList;
            this.mTypeBean = typeBean;
            this.mOnExecuteListener = onExecuteListener;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, as in the other adapters.
            View view = View.inflate(mContext, R.layout.item_wifi, null);

            TextView name = view.findViewById(R.id.id_name);
            final String devName = mList.get(position);
            name.setText(devName);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择了这个wifi名称
                    mDialogDev.dismiss();
                    ExecuteDetailBean bean = new ExecuteDetailBean();
                    bean.setWifiName(devName);
                    mOnExecuteListener.result(true, new ExecuteBean(mTypeBean, mTypeBean.getName(), mTypeBean.getDetail(), bean, true, 0));
                }
            });

            return view;
        }

    }


    //不同状态下的选择
    private void setBooleanMethod(final ExecuteType typeBean, String detailTrue, String detailFalse, final OnExecuteListener onExecuteListener) {
        // The two labels become a two-item list. Position 0 maps to true and any other clicked
        // position to false.
        List<String> mList = new ArrayList<>();
        mList.add(detailTrue);
        mList.add(detailFalse);

        YYSDK.getInstance().showDefineBottomList(mContext, false, "", mList, new YYSDK.OnBottomClickListener() {
            @Override
            public void result(boolean isClick, int position) {
                if (isClick) {
                    //点击了某个项
                    if (position == 0) {
                        //第一项
                        ExecuteDetailBean bean = new ExecuteDetailBean();
                        bean.setTrue(true);
                        onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                    } else {
                        //第二项
                        ExecuteDetailBean bean = new ExecuteDetailBean();
                        bean.setTrue(false);
                        onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                    }
                } else {
                    // A dismissal without a click reports false and null, which the type chooser
                    // treats as a cancel.
                    onExecuteListener.result(false, null);
                }
            }
        });
    }

    /****************************电话状态选择********************************/
    //电话状态选择
    private void setCallStateMethod(final ExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        // Menu order defines the stored state: first item 0, second 1, third 2. Reordering these
        // items changes what checkCall and getShowDetail see for conditions already saved.
        List<LayoutDialogUtil.MenuBean> mList = new ArrayList<>();
        mList.add(new LayoutDialogUtil.MenuBean(0, "有来电时", null));
        mList.add(new LayoutDialogUtil.MenuBean(0, "有去电时", null));
        mList.add(new LayoutDialogUtil.MenuBean(0, "挂断电话时", null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, mList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int menuPosition) {
                ExecuteDetailBean bean = new ExecuteDetailBean();
                switch (menuPosition) {
                    // -1 is treated as closing the menu without a choice. Any position outside -1
                    // to 2 matches no case and calls no listener.
                    case -1:
                        onExecuteListener.result(false, null);
                        break;
                    case 0:
                        bean.setCallState(0);
                        onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        break;
                    case 1:
                        bean.setCallState(1);
                        onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        break;
                    case 2:
                        bean.setCallState(2);
                        onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), bean, true, 0));
                        break;
                }
            }
        }, false);
    }


    /**
     * Picks the icon for a rule's condition list, skipping a manual condition. The first Hand
     * entry is removed from the caller's list itself, so the list is changed by this call.
     * Example: [Hand, Battery] returns Battery's icon and leaves [Battery]; [Hand] alone returns
     * e_hand and leaves an empty list.
     */
    public int getImg(List<ExecuteBean> executeBeanList) {

        if (executeBeanList == null) {
            return R.drawable.e_hand;
        }

        //先剔除有无手动模式
        if (executeBeanList.size() > 0) {

            ExecuteBean removeBean = null;
            //先剔除手动触发模式
            for (ExecuteBean bean : executeBeanList) {
                if (bean.getType().equals(ExecuteType.Hand)) {
                    removeBean = bean;
                    break;
                }
            }
            if (removeBean != null) {
                executeBeanList.remove(removeBean);
            }

            //然后取第一个图标显示
            if (executeBeanList.size() > 0) {
                return executeBeanList.get(0).getType().getImg();
            } else {
                return R.drawable.e_hand;
            }
        }

        return R.drawable.e_hand;
    }

    //获取条件图标
    public int getImgOne(ExecuteBean bean) {
        // A null condition falls back to the manual-trigger icon.
        if (bean != null) {
            return bean.getType().getImg();
        } else {
            return R.drawable.e_hand;
        }
    }

    //显示某个触发类别的详情
    public String getShowDetail(ExecuteBean bean) {
        // Builds an HTML-tagged label for one condition. Any exception, such as a missing detail
        // bean, makes it return the condition's plain name instead.
        try {
            ExecuteType type = bean.getType();//类型
            ExecuteDetailBean detailBean = bean.getExecuteDetailBean();
            switch (type) {
                case Hand:
                    return "手动执行";
                case Time:
                    // Each week digit is translated on its own; for example, week '135' becomes
                    // '一三五', and '0' maps to '日'. The time is shown as stored.
                    return "时间：<font color='#FF0000'>" + detailBean.getTime() + "</font>" + "\r\r" +
                            "重复：<font color='#FF0000'>" + detailBean.getWeek()
                            .replace("0", "日")
                            .replace("1", "一")
                            .replace("2", "二")
                            .replace("3", "三")
                            .replace("4", "四")
                            .replace("5", "五")
                            .replace("6", "六");
                case GPS:
                    return detailBean.isTrue() ? "打开GPS时" : "关闭GPS时";
                case NoticText:
                    return "通知栏出现文字：<font color='#FF0000'>" + detailBean.getNoticText() + "</font>时";
                case WifiState:
                    return detailBean.isTrue() ? "打开wifi时" : "关闭wifi时";
                case Battery:
                    // Example: sign '>=' with number 20 renders as the sign, two carriage returns,
                    // then '20%'.
                    return "电量：<font color='#FF0000'>" + detailBean.getJudgeSign() + "\r\r" + detailBean.getPowerNum() + "%</font>时";
                case Data:
                    return detailBean.isTrue() ? "打开移动数据时" : "关闭移动数据时";
                case Fly:
                    return detailBean.isTrue() ? "打开飞行模式时" : "关闭飞行模式时";
                case EarPhone:
                    return detailBean.isTrue() ? "插入耳机时" : "拔出耳机时";
                case PowerState:
                    return detailBean.isTrue() ? "接入电源时" : "断开电源时";
                case CallState:
                    // Any state other than 0 or 1 is shown as the hang-up text.
                    switch (detailBean.getCallState()) {
                        case 0:
                            return "<font color='#FF0000'>来电时</font>";
                        case 1:
                            return "<font color='#FF0000'>去电时</font>";
                        default:
                            return "<font color='#FF0000'>挂断电话时</font>";
                    }
                case CallName:
                    return "<font color='#FF0000'>" + detailBean.getPhoneNum() + "</font>来电时";
                case Activity:
                    return "切换到页面：<font color='#FF0000'>" + detailBean.getActivityName() + "</font>时";
            }
            // Reached only for a type that has no case above.
            return "暂无法识别该触发条件？";
        } catch (Exception e) {
            e.printStackTrace();
            return bean.getName();
        }

    }

    public interface OnTimerBeanListener {
        void result(boolean isSure, String time, String week);
    }

    //显示选择时间的弹出窗
    public void buttomTime(final Context context, String nowTime, String nowWeek, final OnTimerBeanListener onTimerBeanListener) {

        // Uses the same application-context flag test as addExecuteMethod.
        final Dialog mDialog = LayoutDialogUtil.
                createBottomDailog(context, R.layout.dialog_change_tasktime_layout, context instanceof MyApp);

        final TextConfigNumberPicker nowHour = mDialog.findViewById(R.id.id_picker_hour);
        final TextConfigNumberPicker nowMin = mDialog.findViewById(R.id.id_picker_min);
        final TextConfigNumberPicker nowSecond = mDialog.findViewById(R.id.id_picker_second);

        final CheckBox bt0 = mDialog.findViewById(R.id.id_bt0);
        final CheckBox bt1 = mDialog.findViewById(R.id.id_bt1);
        final CheckBox bt2 = mDialog.findViewById(R.id.id_bt2);
        final CheckBox bt3 = mDialog.findViewById(R.id.id_bt3);
        final CheckBox bt4 = mDialog.findViewById(R.id.id_bt4);
        final CheckBox bt5 = mDialog.findViewById(R.id.id_bt5);
        final CheckBox bt6 = mDialog.findViewById(R.id.id_bt6);


        // nowTime must contain at least three colon-separated parts, or the missing index throws.
        // Example: '07:05:30' shows 07, 05 and 30.
        String[] mArray = nowTime.split(":");
        nowHour.showValue(mArray[0]);
        nowMin.showValue(mArray[1]);
        nowSecond.showValue(mArray[2]);

        // Each box is checked if its digit appears anywhere in nowWeek, so order in the string
        // does not matter: '60' and '06' check the same two boxes.
        if (nowWeek.contains("0")) {
            bt0.setChecked(true);
        } else {
            bt0.setChecked(false);
        }

        if (nowWeek.contains("1")) {
            bt1.setChecked(true);
        } else {
            bt1.setChecked(false);
        }

        if (nowWeek.contains("2")) {
            bt2.setChecked(true);
        } else {
            bt2.setChecked(false);
        }

        if (nowWeek.contains("3")) {
            bt3.setChecked(true);
        } else {
            bt3.setChecked(false);
        }

        if (nowWeek.contains("4")) {
            bt4.setChecked(true);
        } else {
            bt4.setChecked(false);
        }

        if (nowWeek.contains("5")) {
            bt5.setChecked(true);
        } else {
            bt5.setChecked(false);
        }

        if (nowWeek.contains("6")) {
            bt6.setChecked(true);
        } else {
            bt6.setChecked(false);
        }


        final MyButtomView mButtomView = mDialog.findViewById(R.id.id_my_buttomview);
        mButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                //取消
                mDialog.dismiss();
                // Cancel reports false with a null time and week; the null check allows callers
                // that pass no listener.
                if (onTimerBeanListener != null) {
                    onTimerBeanListener.result(false, null, null);
                }
            }

            @Override
            public void onSureClick(View view) {

                mDialog.dismiss();

                //取得时间信息
                String mTime = nowHour.getNowValue() + ":" + nowMin.getNowValue() + ":" + nowSecond.getNowValue();

                // Week digits are appended in the fixed order 0 to 6, whatever order the boxes
                // were clicked in; boxes 5 and 1 checked give '15'. With no box checked, the week
                // is an empty string and is still reported as confirmed.
                StringBuffer mBuffer = new StringBuffer();
                if (bt0.isChecked()) {
                    mBuffer.append("0");
                }
                if (bt1.isChecked()) {
                    mBuffer.append("1");
                }
                if (bt2.isChecked()) {
                    mBuffer.append("2");
                }
                if (bt3.isChecked()) {
                    mBuffer.append("3");
                }
                if (bt4.isChecked()) {
                    mBuffer.append("4");
                }
                if (bt5.isChecked()) {
                    mBuffer.append("5");
                }
                if (bt6.isChecked()) {
                    mBuffer.append("6");
                }

                //重复星期
                String mWeek = mBuffer.toString().trim();

                if (onTimerBeanListener != null) {
                    onTimerBeanListener.result(true, mTime, mWeek);
                }

            }
        });
    }

    public interface OnBiggerListener {
        void result(boolean isSure, String sign, int target);
    }

    /**
     * This order must match the index switch in buttomBigger and the cases in checkBattery,
     * because the picker index selects the sign stored on confirm.
     */
    private String[] signArray = new String[]{">", "=", "<", ">=", "<=", "!="};
    /**
     * Filled with '0' to '100' on each buttomBigger call, so the picker index equals the number
     * shown.
     */
    private String[] numArray = new String[101];


    /**
     * Selections of the open comparison dialog, kept on the singleton; the next buttomBigger call
     * overwrites them.
     */
    private int mChoseSign;
    private int mChoseNum;

    public void buttomBigger(final Context context, String title, String sign, int num, final OnBiggerListener onBiggerListener) {

        //初始化数据
        for (int i = 0; i < numArray.length; i++) {
            numArray[i] = i + "";
        }
        // Seeded from the argument, so confirming without scrolling returns the original number.
        mChoseNum = num;

        final Dialog mDialog = LayoutDialogUtil.
                createBottomDailog(context, R.layout.dialog_buttom_edit_bigger, context instanceof MyApp);

        final NumberPicker pickSign = mDialog.findViewById(R.id.id_picker_sign);
        final NumberPicker pickNum = mDialog.findViewById(R.id.id_picker_num);

        pickSign.setDisplayedValues(signArray);
        pickSign.setMaxValue(signArray.length - 1);
        pickSign.setMinValue(0);
        pickSign.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        pickSign.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Maps the stored sign to its index in signArray. A sign outside the six leaves the picker
        // at its default and mChoseSign at whatever the previous dialog left.
        switch (sign) {
            case ">":
                pickSign.setValue(0);
                mChoseSign = 0;
                break;
            case "=":
                pickSign.setValue(1);
                mChoseSign = 1;
                break;
            case "<":
                pickSign.setValue(2);
                mChoseSign = 2;
                break;
            case ">=":
                pickSign.setValue(3);
                mChoseSign = 3;
                break;
            case "<=":
                pickSign.setValue(4);
                mChoseSign = 4;
                break;
            case "!=":
                pickSign.setValue(5);
                mChoseSign = 5;
                break;
        }

        pickSign.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mChoseSign = newVal;
            }
        });

        pickNum.setDisplayedValues(numArray);
        pickNum.setMaxValue(numArray.length - 1);
        pickNum.setMinValue(0);
        pickNum.setWrapSelectorWheel(false);
        pickNum.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With wrapping off, NumberPicker clamps an out-of-range value to 0 or 100, while
        // mChoseNum still holds the raw argument until the user scrolls.
        pickNum.setValue(num);

        pickNum.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mChoseNum = newVal;
            }
        });


        final MyButtomView mButtomView = mDialog.findViewById(R.id.id_my_buttomview);

        mButtomView.setTitle(title);
        mButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                //取消
                mDialog.dismiss();
                if (onBiggerListener != null) {
                    onBiggerListener.result(false, null, 0);
                }
            }

            @Override
            public void onSureClick(View view) {

                mDialog.dismiss();

                if (onBiggerListener != null) {
                    // Example: sign picker at index 4 and number 30 report '<=' and 30.
                    onBiggerListener.result(true, signArray[mChoseSign], mChoseNum);
                }

            }
        });
    }


}
