/*
 * Walks the main screen's settings popup into each screen it opens, and checks what each screen
 * reads or changes: the bind list, the log list, vibration values, the favourite list, auto
 * settings, and backup and restore behind the VIP gate. menu clicks the settings button on the
 * shared field m, fires the popup item with the given identifier, idles and returns the next
 * started intent, so m must first be set from main. list starts that intent's activity and returns
 * its list view. row builds a fresh row view from the adapter so its text can be read.
 */
package com.brabevel.autoese;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.brabevel.autoese.Activity.*;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.*;
import com.brabevel.autoese.Bind.*;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.wxapi.PayVIPActivity;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;

import billing.PayService;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.robolectric.shadows.*;

public class MenuJobTest extends TestBase {
    private MainActivityNew m;

    private Intent menu(int i) {
        m.findViewById(R.id.top_seting).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(i, 0);
        idle();
        return shadowOf(m).getNextStartedActivity();
    }

    private ListView list(Class<? extends android.app.Activity> c, int i) {
        return start(c, menu(i)).findViewById(R.id.id_listview);
    }

    private static String row(ListView l, int i, int id) {
        return ((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText().toString();
    }

    @Test
    public void menuScreensShowAndChangeRunData() throws Exception {
        LogBeanSqlUtil.getInstance().addLog("旧日志", LogBeanSqlUtil.LogLevel.success);
        LogBeanSqlUtil.getInstance().addLog("新日志", LogBeanSqlUtil.LogLevel.err);
        DataUtil.setLoveList(app, Arrays.asList(new ActionBean(ActionEnum.LOGIC_STOP, 0, 0), new ActionBean(ActionEnum.TOOL_AUTOLIST, 0, 0)));
        m = main();
        // The 16 vibration rows are seeded in the background after the main screen starts; row 4
        // of them is edited later in this test.
        waitFor(() -> VibraryBeanSqlUtil.getInstance().searchAll().size() == 16);
        ListView l = list(BindListActivity.class, 0);
        assertEquals("显示所有自动化", row(l, 0, R.id.id_action));
        l.performItemClick(null, 0, 0);
        // Row 0 maps to B_FLOAT_CLICK, and the dialog item at LOGIC_STOP's ordinal binds that
        // action, so the dialog's items follow ActionEnum order.
        shadowOf((AlertDialog) dialog()).clickOnItem(ActionEnum.LOGIC_STOP.ordinal());
        assertEquals(ActionEnum.LOGIC_STOP, BindEnum.B_FLOAT_CLICK.getActionBean().getActionType());
        // The log added last appears in row 0.
        assertEquals("新日志", row(list(LogListActivity.class, 1), 0, R.id.id_msg));
        l = list(SetVibraryActivity.class, 2);
        l.performItemClick(null, 4, 0);
        ((EditText) dialog().findViewById(R.id.id_edit)).setText("7");
        dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("7", VibraryBeanSqlUtil.getInstance().searchAll().get(4).getValue());
        l = list(LoveListActivity.class, 3);
        l.getAdapter().getView(0, null, l).findViewById(R.id.id_del).performClick();
        // Deleting favourite row 0 leaves TOOL_AUTOLIST first.
        assertEquals(ActionEnum.TOOL_AUTOLIST, DataUtil.getLoveList(app).get(0).getActionType());
        AutoSettingActivity s = start(AutoSettingActivity.class, menu(6));
        s.findViewById(R.id.id_hand_plus).performClick();
        assertFalse(DataUtil.getShowHandPlus(app));
        // Overlay permission is granted before the float button is toggled; the test then expects
        // both the stored flag and a showing button.
        ShadowSettings.setCanDrawOverlays(true);
        s.findViewById(R.id.id_float_button).performClick();
        assertTrue(DataUtil.getShowFloatButton(app) && YYFloatButton.isShowing());
    }

    @Test
    public void backupNeedsVipThenRestoreKeepsOtherCommands() throws Exception {
        saveAuto("b1", "备份一", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        saveAuto("b2", "备份二", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        m = main();
        File root = Environment.getExternalStorageDirectory();
        // Without VIP, backup starts no activity and only shows a dialog, whose confirm leads to
        // the pay screen.
        assertNull(menu(4));
        dialog().findViewById(R.id.tv_sure).performClick();
        PayVIPActivity p = start(PayVIPActivity.class, shadowOf(m).getNextStartedActivity());
        View pay = p.findViewById(R.id.id_pay);
        pay.performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !DataUtil.getSessionID(app).isEmpty());
        pay.performClick();
        // The first pay click's dialog logs in. After that, an unpaid click leaves VIP off and
        // writes no backup.
        assertFalse(DataUtil.getVip(app));
        assertEquals(0, root.list().length);
        // The try/finally resets the static flag even if the click throws, so later tests see an
        // unpaid service.
        PayService.setPaidForTest(true);
        try {
            pay.performClick();
        } finally {
            PayService.setPaidForTest(false);
        }
        assertTrue(DataUtil.getVip(app));
        menu(4);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // With VIP, confirming backup writes one .tsm file into the external storage root.
        assertTrue(root.list()[0].endsWith(".tsm"));
        AutoBeanSqlUtil.getInstance().delAll();
        // This phone's own command sits in row 1, a row id that the backup also carries.
        AutoBean own = saveAuto("c1", "自己的", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        own.setId(1L);
        AutoBeanSqlUtil.getInstance().add(own);
        menu(5);
        AlertDialog a = (AlertDialog) dialog();
        ListView l = (ListView) ((ViewGroup) a.findViewById(android.R.id.custom)).getChildAt(0);
        // Picks the last backup listed. After the restore, the sorted names show both backed-up
        // commands beside the own one, so the clash on row id 1 did not overwrite it.
        l.performItemClick(null, l.getCount() - 1, 0);
        a.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((android.support.v7.widget.RecyclerView) m.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (AutoBean b : AutoBeanSqlUtil.getInstance().searchAll()) names.add(b.getAutoName());
        Collections.sort(names);
        assertEquals(Arrays.asList("备份一", "备份二", "自己的"), names);
    }
}
