package com.brabevel.autoese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.Activity.AddAutoActivity;
import com.brabevel.autoese.AutoUtils.AutoUtils;
import com.brabevel.autoese.AutoUtils.TempData;

import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Execute.ExecuteDetailBean;
import com.brabevel.autoese.Execute.ExecuteSDK;
import com.brabevel.autoese.Execute.ExecuteType;
import com.brabevel.autoese.Execute.NoticListenerService;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.Action.AsService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TriggerJobTest extends TestBase {
    final List<String> fired = new CopyOnWriteArrayList<>();

    @Subscribe
    public void on(DoAutoBean b) {
        fired.add(b.getAutoBean().getAutoName());
    }

    static ExecuteBean e(ExecuteType t, String json) {
        return new ExecuteBean(t, t.getName(), "", new Gson().fromJson(json, ExecuteDetailBean.class), true, 0);
    }

    void fires(Runnable r) throws Exception {
        fired.clear();
        r.run();
        waitFor(() -> fired.contains("on"));
        assertFalse(fired.contains("off"));
    }

    static void pick(int row) {
        ListView lv = dialog().findViewById(R.id.id_listview);
        lv.getAdapter().getView(row, null, lv).performClick();
        idle();
    }

    @Test
    public void chooserGivesEachTypesBean() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NoticListenerService.class).flattenToString());
        AutoUtils.gotAddActionActivity(app, "", null);
        AddAutoActivity a = start(AddAutoActivity.class, null);
        ExecuteType[] t = ExecuteType.values();
        for (int i = 0; i < t.length; i++) {
            a.findViewById(R.id.id_add_execute).performClick();
            pick(i);
            Dialog d = dialog();
            ViewGroup b = d.findViewById(R.id.id_my_buttomview), m = d.findViewById(R.id.id_menu_layout);
            EditText ed = d.findViewById(R.id.id_edit);
            if (d instanceof AlertDialog) shadowOf((AlertDialog) d).clickOnItem(0);
            if (b != null) b.getChildAt(2).performClick();
            if (m != null) m.getChildAt(0).performClick();
            if (ed != null) {
                ed.setText("5");
                d.findViewById(R.id.tv_sure).performClick();
            }
            idle();
            assertEquals(t[i], TempData.mExecuteBeanList.get(i).getType());
        }
        ListView lv = a.findViewById(R.id.id_execute_listview);
        assertEquals(13, lv.getAdapter().getCount());
        assertEquals("电量：> 50%时", ((TextView) lv.getAdapter().getView(3, null, lv).findViewById(R.id.id_execute_detail)).getText().toString());
        lv.getAdapter().getView(4, null, lv).performClick();
        pick(4);
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        idle();
        assertEquals("关闭wifi时", ExecuteSDK.getInstance().getShowDetail(TempData.mExecuteBeanList.get(12)));
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.id_del).performClick();
        assertEquals(12, TempData.mExecuteBeanList.size());
    }

    @Test
    public void savedTriggersFireAndSwitchedOffDoNot() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.SECOND, 3);
        List<ExecuteBean> ex = new ArrayList<>();
        ex.add(e(ExecuteType.Time, "{time:'" + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(c.getTime())
                + "',week:'" + (c.get(Calendar.DAY_OF_WEEK) - 1) + "'}"));
        ex.add(e(ExecuteType.Battery, "{judgeSign:'<',powerNum:20}"));
        ex.add(e(ExecuteType.WifiState, "{isTrue:true}"));
        ex.add(e(ExecuteType.PowerState, "{isTrue:true}"));
        ex.add(e(ExecuteType.CallState, "{callState:0}"));
        ex.add(e(ExecuteType.Activity, "{activityName:'a.B'}"));
        ex.add(e(ExecuteType.NoticText, "{noticText:'hi'}"));
        EventBus.getDefault().register(this);
        try {
            AutoBean off = saveAuto("x", "off", ex, new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
            off.setIsExecuteEnable(false);
            AutoBeanSqlUtil.getInstance().add(off);
            saveAuto("o", "on", ex, new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
            fires(() -> {});
            fires(() -> {});
            fires(() -> app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLING)));
            fires(() -> app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED)));
            fires(() -> app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)));
            AccessibilityEvent a = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            a.setClassName("a.B");
            fires(() -> Robolectric.setupService(AsService.class).onAccessibilityEvent(a));
            Notification n = new Notification.Builder(app, "c").setContentText("say hi").build();
            fires(() -> Robolectric.setupService(NoticListenerService.class).onNotificationPosted(new StatusBarNotification(
                    "p", "p", 1, null, 0, 0, n, Process.myUserHandle(), null, 0)));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
