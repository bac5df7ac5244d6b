package com.brabevel.autoese;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;

import java.util.ArrayList;

import org.junit.Test;

public class ListJobTest extends TestBase {
    @Test
    public void mainListShowsStoredCommandsInOrder() {
        saveAuto("a1", "打开wifi", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        saveAuto("a2", "关闭wifi", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        MainActivityNew main = main();
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.id_empty).getVisibility());
        assertEquals("打开wifi", ((TextView) rv.getChildAt(0).findViewById(R.id.id_name)).getText().toString());
    }
}
