/*
 * Covers the main screen's side drawer: the notification switch, floating ball, rows that open
 * screens or share intents, the permission tip, exit, the user QR code and ID copy. The click
 * helper taps a view, drains the looper and returns the next started intent, so each row is
 * checked by its intent.
 */
package com.brabevel.autoese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.*;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.ZxindSDK.ZxingSdk;
import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.Activity.*;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.*;
import com.brabevel.autoese.Util.*;
import com.xiaoyi.intentsdklibrary.Bean.SendLogBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.AsService;

import java.io.File;
import java.util.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

public class DrawerJobTest extends TestBase {
    /**
     * Main screen under test, assigned at the start of each test before click is used.
     */
    private MainActivityNew m;

    private Intent click(int id) {
        m.findViewById(id).performClick();
        idle();
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void notificationSwitchShowsAndHidesIt() {
        m = main();
        m.findViewById(R.id.top_left).performClick();
        assertTrue(((DrawerLayout) m.findViewById(R.id.id_drawlayout)).isDrawerOpen(Gravity.START));
        View sw = ((ViewGroup) m.findViewById(R.id.id_notic_layout)).getChildAt(2);
        ShadowNotificationManager nm = shadowOf(m.getSystemService(NotificationManager.class));
        // With notifications blocked, turning the switch on posts nothing.
        nm.setNotificationsEnabled(false);
        sw.performClick();
        assertEquals(0, nm.size());
        // Once allowed, the switch shows one notification, and the next tap removes it.
        nm.setNotificationsEnabled(true);
        sw.performClick();
        assertEquals(1, nm.size());
        sw.performClick();
        assertEquals(0, nm.size());
    }

    @Test
    public void floatBallShowsAtStoredSizeAndTapRunsBinding() throws Exception {
        // The stop-only command gives the ball's floating list exactly one row.
        saveAuto("f1", "悬浮指令", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        ShadowSettings.setCanDrawOverlays(true);
        m = main();
        // Waits until sixteen rows exist in the VibraryBean table, filled after the main screen
        // starts.
        waitFor(() -> VibraryBeanSqlUtil.getInstance().searchAll().size() == 16);
        FloatSettingActivity f = start(FloatSettingActivity.class, click(R.id.id_float_edit));
        ((SeekBar) f.findViewById(R.id.id_size_seekbar)).setProgress(120);
        // Turning the ball on adds its overlay as the newest window view.
        click(R.id.id_float_switch);
        List<View> w = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View ball = w.get(w.size() - 1);
        // Seek bar progress of 120 becomes the ball's width in pixels.
        assertEquals(120, ball.getLayoutParams().width);
        // A down and up at one point, 50 ms apart, form a tap that opens the floating list.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(1, ((RecyclerView) dialog().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The float row flips the stored show-ball flag on each tap.
        click(R.id.id_float_layout);
        assertFalse(DataUtil.getShowBall(app));
        click(R.id.id_float_layout);
        assertTrue(DataUtil.getShowBall(app));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndTipNeedsAllPermissions() {
        m = main();
        // The tip row leads to the permission settings screen, which lists four permissions.
        assertEquals(BasePerSettingActivity.class.getName(), click(R.id.id_tip_layout).getComponent().getClassName());
        assertEquals(4, ((ViewGroup) start(BasePerSettingActivity.class, click(R.id.id_permission)).findViewById(R.id.id_per_layout)).getChildCount());
        // Agreement pages are loaded from the current ADSDK.HOST.
        assertEquals(ADSDK.HOST + "/server.html", click(R.id.id_server).getStringExtra("url"));
        assertEquals(ADSDK.HOST + "/private.html", click(R.id.id_private).getStringExtra("url"));
        // Update opens the store page for this package; feedback uses a send-to intent.
        assertEquals("market://details?id=" + m.getPackageName(), click(R.id.id_bt_update).getDataString());
        assertEquals(Intent.ACTION_SENDTO, click(R.id.id_bt_quetion).getAction());
        // Each share row wraps an ACTION_SEND intent in a chooser.
        for (int id : new int[]{R.id.id_bt_share, R.id.bt_share_sdk, R.id.bt_share_list})
            assertEquals(Intent.ACTION_SEND, click(id).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(m.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(m.getPackageName(), true);
        // A posted log event makes the screen recheck permissions; overlay and battery alone keep
        // the tip visible.
        EventBus.getDefault().post(new SendLogBean(""));
        assertEquals(View.VISIBLE, m.findViewById(R.id.id_tip_layout).getVisibility());
        // Enabling the accessibility service as well satisfies every check, so the tip hides.
        Settings.Secure.putString(m.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, new ComponentName(m, AsService.class).flattenToString());
        EventBus.getDefault().post(new SendLogBean(""));
        assertEquals(View.GONE, m.findViewById(R.id.id_tip_layout).getVisibility());
        m.findViewById(R.id.id_bt_exit).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userQrCodeIsSharedAndIdCopied() throws Exception {
        // An ID whose code a reader that tries only the first three finder patterns it picks cannot read.
        DataUtil.setDirectData(app, "deviceID", "d0ec38efdd814406");
        // Logging in gives a session, which reveals the QR button.
        HttpUtilXYPro.getInstance().login(app, (ok, msg) -> {});
        waitFor(() -> !DataUtil.getSessionID(app).isEmpty());
        m = main();
        waitFor(() -> m.findViewById(R.id.id_bt_zxing).getVisibility() == View.VISIBLE);
        m.findViewById(R.id.id_bt_zxing).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        String id = PhoneUtil.getIMEI(app), code[] = {""};
        // Confirming shares the generated QR image as a stream.
        assertNotNull(shadowOf(app).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        // The scanner is fed the saved code image named after the device ID, then reset so later
        // scans behave normally.
        ZxingSdk.sFrameFile = new File(FileUtils.getAPPDir(), id + "ZxingCode.jpg");
        ZxingSdk.getInstance(app).startScan(true, c -> code[0] = c);
        ZxingSdk.sFrameFile = null;
        assertTrue(code[0].contains(id));
        m.findViewById(R.id.id_user_id_copy).performClick();
        // The copy button puts the raw device ID on the clipboard.
        assertEquals(id, m.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }
}
