/*
 * Drives the command editor, AddAutoActivity, through clicks and raw touch events and checks what
 * ends up in the AutoBeanSqlUtil store. Each test seeds commands with saveAuto, opens the editor
 * through edit, then asserts on the confirm dialog, toasts, adapter counts and the stored beans.
 * The static list L is passed to saveAuto as the trigger list, and nothing here adds to it, so
 * every seeded command has no triggers.
 */
package com.brabevel.autoese;

import static android.view.MotionEvent.*;
import static com.brabevel.autoese.AutoUtils.Enum.ActionEnum.*;
import static com.brabevel.autoese.Execute.ExecuteType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.brabevel.autoese.Activity.AddAutoActivity;
import com.brabevel.autoese.AutoUtils.AutoUtils;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditorRuleTest extends TestBase {
    static final List<ExecuteBean> L = new ArrayList<>();
    final AutoBeanSqlUtil db = AutoBeanSqlUtil.getInstance();

    /**
     * Asks AutoUtils to launch the editor for the given id, where null opens a new empty command,
     * then starts the next intent the shadow application recorded. Any earlier start still left on
     * that queue would be picked up instead.
     */
    AddAutoActivity edit(String id) {
        AutoUtils.gotAddActionActivity(app, id, null);
        return start(AddAutoActivity.class, shadowOf(app).getNextStartedActivity());
    }

    static ActionBean act(ActionEnum e) {
        return new ActionBean(e, 0, 0);
    }

    @Test
    public void backAndDeleteAskFirstLongPressDeletesAtOnce() {
        saveAuto("d1", "甲", L, act(LOGIC_STOP));
        saveAuto("d2", "乙", L, act(LOGIC_STOP));
        AddAutoActivity a = edit("d1");
        a.findViewById(R.id.top_back).performClick();
        // Back on its own only opens the confirm dialog; the activity finishes once the dialog is
        // confirmed.
        assertFalse(a.isFinishing());
        dialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(a.isFinishing());
        a = edit("d1");
        a.findViewById(R.id.top_del).performClick();
        // Delete also waits for confirmation, so d1 is still stored here.
        assertNotNull(db.searchByID("d1"));
        dialog().findViewById(R.id.tv_sure).performClick();
        assertNull(db.searchByID("d1"));
        a = edit("d2");
        // A long press skips the dialog, so d2 goes at once; with d1 already gone, the store is
        // empty.
        a.findViewById(R.id.top_del).performLongClick();
        assertTrue(db.searchAll().isEmpty());
    }

    @Test
    public void saveNeedsAnActionAndActionsNeedOverlayPermission() {
        AddAutoActivity a = edit(null);
        a.findViewById(R.id.top_save).performClick();
        // Saving a command that has no action stores nothing.
        assertTrue(db.searchAll().isEmpty());
        a.findViewById(R.id.id_add_action).performClick();
        // Adding an action without overlay permission shows this toast and opens the system
        // overlay-permission settings.
        assertEquals("请先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void triggerRowEditReplacesItUniqueTypeReplacesTwinDeleteRemoves() {
        AddAutoActivity a = edit(null);
        View add = a.findViewById(R.id.id_add_execute);
        EditorJobTest.trigger(add, Time);
        EditorJobTest.trigger(add, Battery);
        ListView lv = a.findViewById(R.id.id_execute_listview);
        // Tapping row 0 and picking Time again replaces that row, so the count stays at 2.
        EditorJobTest.trigger(lv.getAdapter().getView(0, null, lv), Time);
        assertEquals(2, lv.getAdapter().getCount());
        EditorJobTest.trigger(add, Hand);
        EditorJobTest.trigger(add, Hand);
        assertEquals("相同触发条件只能添加一个！", ShadowToast.getTextOfLatestToast());
        // The second Hand is refused with the toast above, which leaves three rows.
        assertEquals(3, lv.getAdapter().getCount());
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.id_del).performClick();
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    public void actionRowsDeleteAndDragReorderStored() {
        saveAuto("r1", "甲", L, act(LOGIC_STOP), act(TOOL_AUTOLIST), act(ACTION_CLICK_XY));
        AddAutoActivity a = edit("r1");
        RecyclerView rv = a.findViewById(R.id.id_action_listview);
        // Removing row 0 leaves TOOL_AUTOLIST then ACTION_CLICK_XY; idle lets the list lay out
        // again before the handle position is read.
        rv.getChildAt(0).findViewById(R.id.id_action_del).performClick();
        idle();
        View d = rv.getChildAt(0).findViewById(R.id.id_action_drag);
        int x = d.getLeft() + 5, y = d.getTop() + 5;
        for (int k : new int[]{ACTION_DOWN, ACTION_MOVE, ACTION_UP})
            rv.dispatchTouchEvent(obtain(0, 0, k, x, k == ACTION_MOVE ? y + rv.getChildAt(1).getTop() + 9 : y, 0));
        a.findViewById(R.id.top_save).performClick();
        List<ActionBean> l = db.searchByID("r1").getActionList();
        assertEquals(ACTION_CLICK_XY, l.get(0).getActionType());
        assertEquals(TOOL_AUTOLIST, l.get(1).getActionType());
        assertEquals(1, l.get(1).getSortNum());
    }
}
