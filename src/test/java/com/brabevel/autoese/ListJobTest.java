/*
 * Renders stored commands in the main screen's list and checks each row's name, trigger text and
 * switch, plus the empty state when nothing is stored. The text helper reads a TextView out of a
 * row by its id.
 */
package com.brabevel.autoese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.ExecuteBean;
import com.brabevel.autoese.Execute.ExecuteDetailBean;
import com.brabevel.autoese.Execute.ExecuteType;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ListJobTest extends TestBase {
    @Test
    public void mainListShowsStoredCommandsInOrder() {
        ExecuteDetailBean w = new ExecuteDetailBean();
        w.setTrue(true);
        AutoBean b = saveAuto("a1", "打开wifi", Arrays.asList(new ExecuteBean(ExecuteType.WifiState, "", "", w, true, 0)), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        saveAuto("a2", "关闭wifi", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        b.setSortNum(5);
        // Saving a1 again with sort number 5 keeps the count at 2 and moves a1 below a2.
        AutoBeanSqlUtil.getInstance().add(b);
        MainActivityNew main = main();
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.id_empty).getVisibility());
        View r0 = rv.getChildAt(0), r1 = rv.getChildAt(1);
        assertEquals("关闭wifi", text(r0, R.id.id_name));
        // A command with no triggers shows the manual-run text and hides its switch. The enabled
        // WifiState trigger on a1 gives the trigger text and a checked switch.
        assertEquals("手动执行", text(r0, R.id.id_detail));
        assertEquals(View.GONE, r0.findViewById(R.id.id_auto_switch).getVisibility());
        assertEquals("打开wifi", text(r1, R.id.id_name));
        assertEquals("打开wifi时", text(r1, R.id.id_detail));
        assertTrue(((SwitchCompat) r1.findViewById(R.id.id_auto_switch)).isChecked());
    }

    @Test
    public void emptyListShowsEmptyView() {
        MainActivityNew main = main();
        // With no commands, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recycler_view).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
