/*
 * Covers first launch and main-screen startup. setUpBase is replaced so it starts a ShareServer on
 * port 0, which lets the system pick a free port, and points ADSDK.HOST at it; the agreement links
 * therefore load from that server. The launch test walks the agreement dialog through refusal, the
 * link pages, cancel, acceptance and a later launch. The main-screen test checks the data seeded
 * on first run and that a recreated main screen leaves the event bus.
 */
package com.brabevel.autoese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.AD.FirstActivity;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.Activity.WebViewActivity;
import com.brabevel.autoese.Bean.SQL.VibraryBeanSqlUtil;
import com.brabevel.autoese.Bind.BindEnum;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.DebugUtli;

import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shareserver.ShareServer;

public class StartJobTest extends TestBase {
    @Override
    public void setUpBase() throws Exception {
        server = new ShareServer(0);
        server.start();
        ADSDK.HOST = "http://127.0.0.1:" + server.getPort();
        app = MyApp.getInstance();
    }

    @Test
    public void launchAgreementThenLaterLaunchSkipsIt() throws Exception {
        FirstActivity a = start(FirstActivity.class, null);
        Dialog d = dialog();
        d.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        // Without the box ticked, the sure button only shows a toast; the dialog stays open and
        // the app is not yet on the event bus.
        assertTrue(d.isShowing());
        assertFalse(EventBus.getDefault().isRegistered(app));
        String[] pages = {"/server.html", "/private.html"};
        int[] ids = {R.id.tv_server, R.id.tv_private};
        for (int k = 0; k < 2; k++) {
            d.findViewById(ids[k]).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            String url = ADSDK.HOST + pages[k];
            WebViewActivity w = start(WebViewActivity.class, i);
            assertEquals(i.getStringExtra("title"), ((TextView) w.findViewById(R.id.id_web_title)).getText().toString());
            assertEquals(url, shadowOf((WebView) w.findViewById(R.id.id_webview)).getLastLoadedUrl());
            // Each link opens the web screen with the intent's title and the server page. The page
            // is also fetched here to check that it is a complete HTML document.
            assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("</html>"));
        }
        d.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
        // Cancel finishes the screen and keeps the first-launch flag set.
        assertTrue(DataUtil.getFisrtTip(app));
        a = start(FirstActivity.class, null);
        d = dialog();
        ((CheckBox) d.findViewById(R.id.id_checkbox)).setChecked(true);
        d.findViewById(R.id.tv_sure).performClick();
        idle();
        assertFalse(DataUtil.getFisrtTip(app));
        // Accepting clears the flag, registers the app on the event bus and moves on to the main
        // screen.
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertEquals(MainActivityNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        a = start(FirstActivity.class, null);
        // The latest dialog is still the old one, so a later launch shows no agreement and goes
        // straight to the main screen.
        assertSame(d, dialog());
        assertEquals(MainActivityNew.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenSeedsFirstRunData() throws Exception {
        app.init();
        assertTrue(DebugUtli.isDebugVersion(app));
        MainActivityNew m = main();
        waitFor(() -> VibraryBeanSqlUtil.getInstance().searchAll().size() == 16);
        assertFalse(m.isFinishing());
        // After seeding, the first-data flag is off, every BindEnum entry has an action, and the
        // float defaults are stored.
        assertFalse(DataUtil.getFisrtData(app));
        for (BindEnum b : BindEnum.values()) assertNotNull(b.getActionBean().getActionType());
        assertEquals(300, DataUtil.getlocation(app, "Y"));
        assertEquals(150, DataUtil.getSize(app));
        assertEquals(1000, DataUtil.getAlpha(app));
        // The pause layout sits 200 above the screen height; for example, a height of 1920 gives
        // 1720.
        assertEquals(MyApp.mHeight - 200, DataUtil.getPauseLayoutY(app));
        // A main screen that the system recreates leaves the event bus.
        ActivityController<MainActivityNew> c = Robolectric.buildActivity(MainActivityNew.class).setup();
        MainActivityNew first = c.get();
        c.recreate();
        assertFalse(EventBus.getDefault().isRegistered(first));
        c.pause().stop().destroy();
    }
}
