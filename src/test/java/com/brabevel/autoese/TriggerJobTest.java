/*
 * Drives the command editor and the trigger handling through the app's own screens, broadcasts and
 * services. The first test opens the trigger chooser once per ExecuteType row, answers whatever
 * dialog that row opens and checks TempData.mExecuteBeanList. The second stores an enabled and a
 * disabled command with the same triggers, then uses fires() to check that each event runs only
 * the enabled one.
 */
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
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Execute.ExecuteSDK;
import com.brabevel.autoese.Execute.ExecuteType;
import com.brabevel.autoese.Execute.NoticListenerService;
import com.xiaoyi.intentsdklibrary.SDK.Action.AsService;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TriggerJobTest extends TestBase {
    /**
     * fired is cleared first so that a run from an earlier step cannot satisfy the wait.
     */
    void fires(Runnable r) throws Exception {
        fired.clear();
        r.run();
        waitFor(() -> fired.contains("on"));
        assertFalse(fired.contains("off"));
    }

    /**
     * The row view is taken from the dialog list's adapter and clicked directly; idle() then runs
     * what the click posted to the main looper.
     */
    static void pick(int row) {
        ListView lv = dialog().findViewById(R.id.id_listview);
        lv.getAdapter().getView(row, null, lv).performClick();
        idle();
    }

    // Each of the 13 chooser rows gives its type's bean to the editor (notification text after access); rows are replaced, edited, deleted.
    @Test
    public void chooserGivesEachTypesBean() {
        AutoUtils.gotAddActionActivity(app, "", null);
        AddAutoActivity a = start(AddAutoActivity.class, null);
        a.findViewById(R.id.id_add_execute).performClick();
        // Before access is granted, row 2 opens the notification listener settings screen.
        pick(2);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // This setting lists NoticListenerService as an enabled notification listener, the state
        // the settings screen would leave.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NoticListenerService.class).flattenToString());
        ExecuteType[] t = ExecuteType.values();
        // Row i is expected to give ExecuteType.values()[i], and each new bean is appended, so
        // beans and enum constants line up by index.
        for (int i = 0; i < t.length; i++) {
            a.findViewById(R.id.id_add_execute).performClick();
            pick(i);
            Dialog d = dialog();
            ViewGroup b = d.findViewById(R.id.id_my_buttomview), m = d.findViewById(R.id.id_menu_layout);
            EditText ed = d.findViewById(R.id.id_edit);
            // Whichever of these dialog forms appears is answered, and a view that the dialog
            // lacks is null and skipped; e.g. a list AlertDialog gets its first item.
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
        // Clicking a row reopens the chooser to replace that row's trigger; row 4 is picked again
        // and its list dialog is answered with item 1 instead of item 0.
        lv.getAdapter().getView(4, null, lv).performClick();
        pick(4);
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        idle();
        // The new bean is read from index 12, the end of the 13-bean list, so a replaced row's
        // bean is appended rather than put back at 4.
        assertEquals("关闭wifi时", ExecuteSDK.getInstance().getShowDetail(TempData.mExecuteBeanList.get(12)));
        // The delete button on row 0 takes the list from 13 beans to 12.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.id_del).performClick();
        assertEquals(12, TempData.mExecuteBeanList.size());
    }

    // A set clock, broadcasts, a page change and a notification run the enabled command, never the switched-off one.
    @Test
    public void savedTriggersFireAndSwitchedOffDoNot() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A later read of the sticky ACTION_BATTERY_CHANGED gives level 10, and 10 < 20 meets the
        // Battery trigger.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.SECOND, 3);
        // %tT formats c, three seconds ahead, as HH:MM:SS, and week is DAY_OF_WEEK - 1, e.g.
        // Sunday (1) gives '0' and Saturday (7) gives '6'.
        List<ExecuteBean> ex = Arrays.asList(trigger(ExecuteType.Time, String.format("{time:'%tT',week:'%d'}", c, c.get(Calendar.DAY_OF_WEEK) - 1)),
                trigger(ExecuteType.Battery, "{judgeSign:'<',powerNum:20}"), trigger(ExecuteType.WifiState, "{isTrue:true}"),
                trigger(ExecuteType.PowerState, "{isTrue:true}"), trigger(ExecuteType.CallState, "{callState:0}"),
                trigger(ExecuteType.Activity, "{activityName:'a.B'}"), trigger(ExecuteType.NoticText, "{noticText:'hi'}"));
        EventBus.getDefault().register(this);
        AutoBean off = saveAuto("x", "off", ex, new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        off.setIsExecuteEnable(false);
        AutoBeanSqlUtil.getInstance().add(off);
        saveAuto("o", "on", ex, new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        // Two runs come with no event sent, matching the two triggers here that need none: the low
        // battery level and the set time.
        fires(() -> {});
        fires(() -> {});
        fires(() -> app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLING)));
        fires(() -> app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED)));
        fires(() -> app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)));
        AccessibilityEvent a = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        a.setClassName("a.B");
        fires(() -> Robolectric.setupService(AsService.class).onAccessibilityEvent(a));
        // The content text "say hi" only contains the trigger's 'hi', and the test expects that to
        // be enough for a run.
        Notification n = new Notification.Builder(app, "c").setContentText("say hi").build();
        fires(() -> Robolectric.setupService(NoticListenerService.class).onNotificationPosted(new StatusBarNotification(
                "p", "p", 1, null, 0, 0, n, Process.myUserHandle(), null, 0)));
    }
}
