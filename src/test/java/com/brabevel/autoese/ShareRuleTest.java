/*
 * With the share server stopped, checks that login, search and the own-uploads screen report a
 * network failure. Also feeds QR texts that are not commands to ZxingUtils and checks that each is
 * refused. saysOffline waits for the failure toast and then resets the toast record, so the next
 * wait cannot match the old toast.
 */
package com.brabevel.autoese;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Share.SearchShareActivity;
import com.brabevel.autoese.Share.ShareListActivity;
import com.brabevel.autoese.Share.ShareSelfActivity;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.ZxingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareRuleTest extends TestBase {
    @Test
    public void serverStoppedScreensSaySo() throws Exception {
        server.stop();
        main().findViewById(R.id.id_login_layout).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        saysOffline();
        // The failed login leaves the session empty.
        assertEquals("", DataUtil.getSessionID(app));
        Activity f = start(SearchShareActivity.class, null);
        ((EditText) f.findViewById(R.id.id_search_edit)).setText("wifi");
        f.findViewById(R.id.id_search_bt).performClick();
        saysOffline();
        start(ShareSelfActivity.class, null);
        saysOffline();
        View empty = ((ViewGroup) start(ShareListActivity.class, null).findViewById(R.id.id_viewpager)).getChildAt(0).findViewById(R.id.id_empty);
        empty.performClick();
        // Tapping the empty view retries the load; with no server it stays visible.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void qrCodesThatAreNotCommandsAreRefused() throws Exception {
        List<Boolean> r = new ArrayList<>();
        for (String c : new String[]{"hello", "{\"type\":\"ZXING_TYPE_USER\",\"userID\":\"1\"}", "{\"type\":\"ZXING_TYPE_AUTO\",\"autoTipID\":\"x\"}"}) {
            ZxingUtils.getInstance().reslove(app, c, (ok, msg) -> r.add(ok));
        }
        waitFor(() -> r.size() == 3);
        // Plain text, a user code and a command code all give false, and nothing is stored.
        assertEquals(Arrays.asList(false, false, false), r);
        assertEquals(0, AutoBeanSqlUtil.getInstance().searchAll().size());
    }

    private static void saysOffline() throws Exception {
        waitFor(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }
}
