/*
 * Exercises AddAutoActivity from the main screen: building a command from the trigger picker and
 * aiming overlay, renaming one and setting its repeat count, and recording taps into a command.
 * Helpers open the add menu, find overlay windows counted from the newest, send taps, type into
 * edit dialogs and pick a trigger by enum position.
 */
package com.brabevel.autoese;

import static android.view.MotionEvent.*;
import static com.brabevel.autoese.AutoUtils.Enum.ActionEnum.*;
import static com.brabevel.autoese.Execute.ExecuteType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.autoese.Activity.AddAutoActivity;
import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Execute.ExecuteType;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.wxapi.PayVIPActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class EditorJobTest extends TestBase {
    @Test
    public void newCommandWithTwoTriggersAndTwoActionsSavesToList() {
        MainActivityNew m = main();
        addMenu(m, 0);
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<AddAutoActivity> c = Robolectric.buildActivity(AddAutoActivity.class, shadowOf(m).getNextStartedActivity()).setup();
        AddAutoActivity a = c.get();
        View add = a.findViewById(R.id.id_add_execute);
        // Adds a time trigger, then a battery trigger.
        trigger(add, Time);
        trigger(add, Battery);
        // Overlay permission lets the action picker show its floating aim view.
        ShadowSettings.setCanDrawOverlays(true);
        a.findViewById(R.id.id_add_action).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        View aim = overlay(0);
        // Each tap on the aim view opens a menu; entries 0 then 1 add two actions, the second a
        // list tool per the later check.
        for (int k = 0; k < 2; k++) {
            tap(aim, 5);
            ((ViewGroup) dialog().findViewById(R.id.id_menu_layout)).getChildAt(k).performClick();
        }
        // The action list is checked only after a pause and resume cycle.
        c.pause().resume();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.id_action_listview)).getAdapter().getItemCount());
        a.findViewById(R.id.top_save).performClick();
        AutoBean b = AutoBeanSqlUtil.getInstance().searchAll().get(0);
        assertEquals(TOOL_AUTOLIST, b.getActionList().get(1).getActionType());
        assertEquals(Battery, b.getExecuteBeanList().get(1).getType());
        // Saving starts the main screen, whose first row shows the default name.
        RecyclerView rv = start(MainActivityNew.class, shadowOf(a).getNextStartedActivity()).findViewById(R.id.recycler_view);
        assertEquals("新建指令", ((TextView) rv.getChildAt(0).findViewById(R.id.id_name)).getText().toString());
    }

    @Test
    public void editChangesNameAndRepeatKeepsIdAndCustomRepeatNeedsVip() {
        saveAuto("e1", "旧名", new ArrayList<>(), new ActionBean(LOGIC_STOP, 0, 0));
        MainActivityNew m = main();
        ((RecyclerView) m.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.id_more).performClick();
        ((ViewGroup) dialog().findViewById(R.id.id_menu_layout)).getChildAt(1).performClick();
        AddAutoActivity a = start(AddAutoActivity.class, shadowOf(m).getNextStartedActivity());
        a.findViewById(R.id.top_name).performClick();
        type("新名");
        a.findViewById(R.id.id_repeat).performClick();
        // Item 2 is the custom repeat choice; without VIP, confirming sends the user to
        // PayVIPActivity.
        shadowOf((AlertDialog) dialog()).clickOnItem(2);
        dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(PayVIPActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // With VIP set, the same choice opens an input that takes 5.
        DataUtil.setVip(app, true);
        a.findViewById(R.id.id_repeat).performClick();
        shadowOf((AlertDialog) dialog()).clickOnItem(2);
        type("5");
        a.findViewById(R.id.top_save).performClick();
        // The ID e1 survives editing while name and repeat change.
        AutoBean b = AutoBeanSqlUtil.getInstance().searchByID("e1");
        assertEquals("新名", b.getAutoName());
        assertEquals(5, b.getRepeatNum());
    }

    @Test
    public void recordThreeTapsGivesCommandWithThreeActions() {
        ShadowSettings.setCanDrawOverlays(true);
        // Entry 1 of the add menu starts recording with a control overlay.
        addMenu(main(), 1);
        View ctl = overlay(0);
        // The first tap on the control adds a recording layer above it; the second ends recording
        // and opens the editor.
        ctl.performClick();
        View rec = overlay(1);
        // Taps at y = 100, 200 and 300 become three actions, the last at y 300.
        for (int y = 100; y < 400; y += 100) tap(rec, y);
        ctl.performClick();
        AddAutoActivity a = start(AddAutoActivity.class, shadowOf(app).getNextStartedActivity());
        a.findViewById(R.id.top_save).performClick();
        List<ActionBean> l = AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList();
        assertEquals(3, l.size());
        assertEquals(300, l.get(2).getY());
    }

    static void addMenu(MainActivityNew m, int k) {
        m.findViewById(R.id.bt_add).performClick();
        ((ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(k).performClick();
    }

    /**
     * back counts windows down from the most recently added view.
     */
    View overlay(int back) {
        List<View> l = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService("window"))).getViews();
        return l.get(l.size() - 1 - back);
    }

    /**
     * Sends down then up at x 5 and the given y, then drains the looper.
     */
    static void tap(View v, int y) {
        v.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 5, y, 0));
        v.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 5, y, 0));
        idle();
    }

    static void type(String s) {
        ((EditText) dialog().findViewById(R.id.id_edit)).setText(s);
        dialog().findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Picks the trigger row at the enum's ordinal, so list order must match ExecuteType order; the
     * confirm button, child 2 of the bottom bar, is pressed when that trigger shows one.
     */
    static void trigger(View opener, ExecuteType t) {
        opener.performClick();
        ListView lv = dialog().findViewById(R.id.id_listview);
        lv.getAdapter().getView(t.ordinal(), null, lv).performClick();
        ViewGroup b = dialog().findViewById(R.id.id_my_buttomview);
        if (b != null) b.getChildAt(2).performClick();
    }
}
