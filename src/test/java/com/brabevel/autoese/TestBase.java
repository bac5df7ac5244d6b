/*
 * Every test gets a local ShareServer whose port goes into ADSDK.HOST before app.init() runs.
 * Activities are opened through start(), which keeps their controllers so tearDownBase can
 * unregister each from EventBus after ActionSDK's command is stopped. A test that registers itself
 * on EventBus collects names in fired through onDoAuto, and waitFor polls the main looper until
 * the expected names appear.
 */
package com.brabevel.autoese;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.AutoUtils.ActionSDK;
import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Execute.ExecuteDetailBean;
import com.brabevel.autoese.Execute.ExecuteType;
import com.brabevel.autoese.Util.DataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shareserver.ShareServer;

/**
 * Shared set-up: the share server stand-in on this machine, the app past the agreement, and the
 * clean-up of what outlives a test (EventBus subscribers, a running command).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    protected ShareServer server;
    protected MyApp app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** Commands run (DoAutoBean) while the test is registered on EventBus. */
    protected final List<String> fired = new CopyOnWriteArrayList<>();

    /**
     * EventBus's default thread mode calls this on the posting thread, which may not be the test
     * thread, so fired is a CopyOnWriteArrayList.
     */
    @Subscribe
    public void onDoAuto(DoAutoBean b) {
        fired.add(b.getAutoBean().getAutoName());
    }

    @Before
    public void setUpBase() throws Exception {
        server = new ShareServer(0);
        server.start();
        ADSDK.HOST = "http://127.0.0.1:" + server.getPort();
        app = MyApp.getInstance();
        DataUtil.setFisrtTip(app, false);
        app.init();
    }

    @After
    public void tearDownBase() {
        ActionSDK.getInstance().stopAuto();
        for (ActivityController<?> c : controllers) {
            // Every started activity is unregistered without a check; EventBus only logs a warning
            // for a subscriber it does not hold.
            EventBus.getDefault().unregister(c.get());
        }
        if (EventBus.getDefault().isRegistered(app)) EventBus.getDefault().unregister(app);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** Starts an activity as the system would and keeps it for clean-up. */
    protected <T extends Activity> T start(Class<T> cls, android.content.Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        // setup() takes the activity through create, start and resume, and idle() then runs what
        // those steps posted to the main looper.
        c.setup();
        idle();
        return c.get();
    }

    protected MainActivityNew main() {
        return start(MainActivityNew.class, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work, server answers). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 250 rounds with a 20 ms sleep give about 5 seconds, plus the time spent idling, before
        // the AssertionError.
        for (int i = 0; i < 250; i++) {
            idle();
            // The condition is checked after each idle, so results that background threads post
            // back to the main looper have run first.
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    protected static Dialog dialog() {
        // This may still be a dialog from an earlier step if the last click opened none.
        return ShadowDialog.getLatestDialog();
    }

    /** Stores a command with the given triggers and actions, as the editor does. */
    protected static AutoBean saveAuto(String id, String name, List<ExecuteBean> executes, ActionBean... actions) {
        // The argument after the three empty strings is the number of commands already stored,
        // e.g. 0 for a test's first saveAuto and 1 for its second; both lists are copied into
        // ArrayLists because Arrays.asList gives a fixed-size list.
        AutoBean bean = new AutoBean(null, id, "", name, "", "", "", "", 1, false, true, false, "", "",
                "", AutoBeanSqlUtil.getInstance().searchAll().size(), new ArrayList<>(executes), null,
                new ArrayList<>(Arrays.asList(actions)), true, "");
        AutoBeanSqlUtil.getInstance().add(bean);
        return bean;
    }

    /** A trigger with its detail as JSON. */
    protected static ExecuteBean trigger(ExecuteType t, String json) {
        // Gson reads the JSON leniently, so unquoted keys and single-quoted values such as
        // {phoneNum:'10086'} parse into ExecuteDetailBean.
        return new ExecuteBean(t, t.getName(), "", new Gson().fromJson(json, ExecuteDetailBean.class), true, 0);
    }
}
