/*
 * Drives the main command list end to end: search, trigger switches, drag reordering, row menu
 * entries, the floating list, shortcuts and the run engine. Each test begins with two commands of
 * one tap each, and performed actions are read from the SDK's done list as entries like click:x,y.
 */
package com.brabevel.autoese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.autoese.Activity.AddAutoActivity;
import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.Activity.ShortCutActivity;
import com.brabevel.autoese.Activity.SortAutoListActivity;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Bean.SQL.LogBean;
import com.brabevel.autoese.Bean.SQL.LogBeanSqlUtil;
import com.brabevel.autoese.Execute.ExecuteDetailBean;
import com.brabevel.autoese.Execute.ExecuteType;
import com.brabevel.autoese.Share.ShareUploadActivity;
import com.brabevel.autoese.Util.DataUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;

public class CommandJobTest extends TestBase {
    /**
     * Log of performed actions kept by the action SDK singleton; cleared in two so earlier tests
     * leave no entries.
     */
    private final List<String> done = ActionAsSDK.getInstance().getDoneList();

    /**
     * Builds a tap at (x, x), so done entries read click:x,x; sort sets run order and ms a delay
     * in milliseconds.
     */
    static ActionBean click(int x, int sort, int ms) {
        ActionBean a = new ActionBean(ActionEnum.ACTION_CLICK_XY, x, x);
        a.setSortNum(sort);
        a.setDelayTime(ms);
        a.setIsMsUnit(true);
        return a;
    }

    static View row(Activity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    /**
     * Opens a row's more-menu dialog and clicks an entry by index; the tests use 0 run, 1 edit, 2
     * copy, 3 sort, 4 share file, 5 QR code, 6 upload and 8 delete.
     */
    static void menu(Activity a, int i, int entry) {
        row(a, i).findViewById(R.id.id_more).performClick();
        idle();
        ((ViewGroup) dialog().findViewById(R.id.id_menu_layout)).getChildAt(entry).performClick();
        idle();
    }

    static void sure() {
        dialog().findViewById(R.id.tv_sure).performClick();
        idle();
    }

    @Before
    public void two() {
        done.clear();
        // a1 taps (1,1) and a2 taps (2,2); neither has triggers.
        saveAuto("a1", "打开wifi", new ArrayList<>(), click(1, 0, 0));
        saveAuto("a2", "关闭蓝牙", new ArrayList<>(), click(2, 0, 0));
    }

    @Test
    public void searchNarrowsAndHighlightsThenClearRestores() {
        MainActivityNew m = main();
        // Opens the search bar; child 1 of search_view is the input and child 2 the clear button.
        m.findViewById(R.id.top_search).performClick();
        ViewGroup sv = m.findViewById(R.id.search_view);
        ((EditText) sv.getChildAt(1)).setText("wifi");
        idle();
        RecyclerView rv = m.findViewById(R.id.recycler_view);
        // Only a1's name contains wifi, so one row remains.
        assertEquals(1, rv.getAdapter().getItemCount());
        Spanned s = (Spanned) ((TextView) row(m, 0).findViewById(R.id.id_name)).getText();
        // The match starts after the two-character prefix of 打开wifi, so the colour span begins at
        // 2.
        assertEquals(2, s.getSpanStart(s.getSpans(0, 6, ForegroundColorSpan.class)[0]));
        sv.getChildAt(2).performClick();
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void triggerSwitchIsStoredAndTheTriggerFollowsIt() throws Exception {
        // An activity-name trigger on p.A, beside a hand trigger, for command a3 tapping (3,3).
        ExecuteDetailBean d = new ExecuteDetailBean();
        d.setActivityName("p.A");
        saveAuto("a3", "页面", Arrays.asList(new ExecuteBean(ExecuteType.Hand, "", "", null, true, 0),
                new ExecuteBean(ExecuteType.Activity, "", "", d, true, 0)), click(3, 0, 0));
        // Toggling the third row's switch, a3, must not drop either trigger from storage.
        row(main(), 2).findViewById(R.id.id_auto_switch).performClick();
        assertEquals(2, AutoBeanSqlUtil.getInstance().searchByID("a3").getExecuteBeanList().size());
        CompoundButton sw = row(main(), 2).findViewById(R.id.id_auto_switch);
        assertFalse(sw.isChecked());
        // The pauses give the event path time, so the empty done list shows the switched-off
        // trigger did not fire.
        Thread.sleep(300);
        EvenSDK.getInstance().onActivityName("p.A");
        Thread.sleep(300);
        assertTrue(done.isEmpty());
        // Once switched back on, the event is resent on every poll until the tap runs.
        sw.performClick();
        waitFor(() -> {
            EvenSDK.getInstance().onActivityName("p.A");
            return done.contains("click:3,3");
        });
    }

    @Test
    public void dragByTheIconReordersAndTheOrderIsStored() {
        MainActivityNew m = main();
        View rv = m.findViewById(R.id.recycler_view);
        int[] a = new int[2], b = new int[2];
        row(m, 0).findViewById(R.id.auto_icon).getLocationInWindow(a);
        rv.getLocationInWindow(b);
        // The touch point sits one pixel inside row 0's icon in list coordinates; dy moves it two
        // pixels past row 1's top offset.
        float x = a[0] - b[0] + 1, y = a[1] - b[1] + 1, dy = row(m, 1).getTop() - row(m, 0).getTop() + 2;
        // Sends down (0), move (2) and up (1), so the drag starts on the icon and drops past the
        // second row.
        for (int act : new int[]{0, 2, 1})
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, x, act == 0 ? y : y + dy, 0));
        // A new main screen reads the order back from storage, proving the swap was saved.
        assertEquals("关闭蓝牙", ((TextView) row(main(), 0).findViewById(R.id.id_name)).getText().toString());
    }

    @Test
    public void rowMenuRunsEditsCopiesSortsAndDeletes() throws Exception {
        MainActivityNew m = main();
        menu(m, 1, 0);
        waitFor(() -> done.contains("click:2,2"));
        menu(m, 0, 1);
        assertEquals(AddAutoActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        menu(m, 0, 2);
        // Copy stores a duplicate whose name gets the _副本 suffix.
        assertEquals("打开wifi_副本", AutoBeanSqlUtil.getInstance().searchByNameList("副本").get(0).getAutoName());
        menu(m, 0, 3);
        Activity s = start(SortAutoListActivity.class, shadowOf(m).getNextStartedActivity());
        // The sort screen lists three commands because the copy was saved.
        assertEquals(3, ((RecyclerView) s.findViewById(R.id.id_sort_listview)).getAdapter().getItemCount());
        menu(m, 0, 8);
        sure();
        assertEquals(2, ((RecyclerView) m.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void rowMenuSharesTheFileAndQrCodeAndUploadsAfterLogin() throws Exception {
        MainActivityNew m = main();
        menu(m, 0, 4);
        // The share chooser wraps a send intent whose stream is the exported command file, named
        // after the command with a .tsm extension.
        Uri u = ((Intent) shadowOf(m).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("打开wifi.tsm", u.getLastPathSegment());
        assertTrue(new Scanner(m.getContentResolver().openInputStream(u)).nextLine().contains("\"autoID\":\"a1\""));
        menu(m, 0, 5);
        waitFor(() -> dialog().findViewById(R.id.id_code_layout) != null);
        // Upload without a session first asks to log in; confirming logs in, and the test waits
        // for a session ID.
        menu(m, 0, 6);
        sure();
        waitFor(() -> !DataUtil.getSessionID(app).isEmpty());
        // With a session, a fresh main screen's upload confirm opens ShareUploadActivity.
        menu(m = main(), 0, 6);
        waitFor(() -> dialog().isShowing());
        sure();
        assertEquals(ShareUploadActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void floatingListRunsARowAndItsMenuPinsAShortcutThatRuns() throws Exception {
        // a3 holds a list tool action, so tapping its row shows the floating command list dialog.
        saveAuto("a3", "列表", new ArrayList<>(), new ActionBean(ActionEnum.TOOL_AUTOLIST, 0, 0));
        MainActivityNew m = main();
        row(m, 2).performClick();
        waitFor(() -> dialog() != null);
        Dialog f = dialog();
        ((RecyclerView) f.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Tapping the first list entry runs a1 and closes the dialog.
        waitFor(() -> done.contains("click:1,1") && !f.isShowing());
        row(m, 2).performClick();
        waitFor(() -> dialog() != f);
        ((RecyclerView) dialog().findViewById(R.id.recycler_view)).getChildAt(1).performLongClick();
        // A long press on a2 opens its menu, where entry 7 pins a shortcut after confirmation.
        idle();
        ((ViewGroup) dialog().findViewById(R.id.id_menu_layout)).getChildAt(7).performClick();
        idle();
        sure();
        // Launching the pinned shortcut's intent runs a2 through ShortCutActivity.
        start(ShortCutActivity.class, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent());
        waitFor(() -> done.contains("click:2,2"));
    }

    @Test
    public void tappedCommandRunsActionsInOrderWithDelaysRepeatsStopsAndLogs() throws Exception {
        // A disabled action at (9,9) that must never appear in done.
        ActionBean off = click(9, 0, 0);
        off.setEnable(false);
        // Sort numbers put (4,4) before (5,5), and each round carries a 300 ms delay on the (5,5)
        // tap.
        AutoBean b = saveAuto("a3", "三次", new ArrayList<>(), click(5, 1, 300), click(4, 0, 0), off);
        // Three repeats give six taps and at least 900 ms.
        b.setRepeatNum(3);
        AutoBeanSqlUtil.getInstance().add(b);
        ActionBean stop = new ActionBean(ActionEnum.LOGIC_STOP, 0, 0);
        stop.setSortNum(1);
        b = saveAuto("a4", "无限", new ArrayList<>(), click(6, 0, 0), stop);
        // -1 repeats without end; the stop action at sort 1 ends it after one (6,6) tap.
        b.setRepeatNum(-1);
        AutoBeanSqlUtil.getInstance().add(b);
        MainActivityNew m = main();
        long t = System.currentTimeMillis();
        row(m, 2).performClick();
        waitFor(() -> done.size() == 6);
        assertTrue(System.currentTimeMillis() - t >= 900);
        assertEquals("[click:4,4, click:5,5, click:4,4, click:5,5, click:4,4, click:5,5]", done.toString());
        row(m, 3).performClick();
        waitFor(() -> done.size() == 7);
        Thread.sleep(300);
        assertEquals(7, done.size());
        List<LogBean> l = LogBeanSqlUtil.getInstance().searchAll();
        // Each run logs once, and the newest entry comes first.
        assertEquals(2, l.size());
        assertEquals("执行指令：无限", l.get(0).getMsg());
    }
}
