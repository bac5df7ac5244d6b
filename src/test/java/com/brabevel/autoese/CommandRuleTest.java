/*
 * Checks that a password-protected command refuses the row menu's guarded entries and that a
 * shortcut to a missing command only warns.
 */
package com.brabevel.autoese;

import static com.brabevel.autoese.CommandJobTest.click;
import static com.brabevel.autoese.CommandJobTest.menu;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.Activity.ShortCutActivity;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommandRuleTest extends TestBase {
    @Test
    public void encryptedCommandIsRefusedAndAGoneShortcutWarns() {
        AutoBean b = saveAuto("a1", "加密", new ArrayList<>(), click(1, 0, 0));
        // The password is set on the saved bean and stored again by add.
        b.setPassword("1");
        AutoBeanSqlUtil.getInstance().add(b);
        MainActivityNew m = main();
        // Edit, copy, share file, QR code and upload each leave no dialog, start no screen and add
        // no copy.
        for (int e : new int[]{1, 2, 4, 5, 6}) {
            menu(m, 0, e);
            assertFalse(dialog().isShowing());
        }
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
        // An autoID with no stored command makes ShortCutActivity show a not-found toast.
        start(ShortCutActivity.class, new Intent().putExtra("autoID", "gone"));
        assertEquals("指令不存在或已被删除！", ShadowToast.getTextOfLatestToast());
    }
}
