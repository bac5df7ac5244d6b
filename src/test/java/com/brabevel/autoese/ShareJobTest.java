/*
 * Runs the share features against the test's local share server: logging in, uploading commands,
 * browsing the share list's tabs, searching, listing one's own uploads, downloading, QR-code
 * export and import, and paging. login clears the session and logs in directly. upload confirms
 * the pre-upload dialog and fills in the upload screen. rowMenu opens a main-list row's menu. menu
 * returns the title bar's third child. n counts a RecyclerView's items and gives -1 until an
 * adapter is set, so waitFor conditions can poll before any data arrives.
 */
package com.brabevel.autoese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.Activity.MainActivityNew;
import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.Share.SearchShareActivity;
import com.brabevel.autoese.Share.ShareListActivity;
import com.brabevel.autoese.Share.ShareSelfActivity;
import com.brabevel.autoese.Share.ShareUploadActivity;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.FileUtils;
import com.brabevel.autoese.Util.HttpUtilXYPro;
import com.brabevel.autoese.Util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class ShareJobTest extends TestBase {
    @Test
    public void loginUploadBrowseSearchAndDownload() throws Exception {
        saveAuto("a1", "打开wifi", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        saveAuto("a2", "关闭wifi", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        ShareListActivity s = start(ShareListActivity.class, null);
        // While not logged in, the title-bar menu button offers a login dialog, and confirming it
        // logs in.
        menu(s).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !DataUtil.getSessionID(app).isEmpty());
        s = start(ShareListActivity.class, null);
        menu(s).performClick();
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().getItem(0));
        upload(s, 0, 0);
        MainActivityNew m = main();
        rowMenu(m, 1, 6);
        // The row menu's item 6 uploads that row's command, so no pick is needed; it goes up as
        // type 1.
        upload(m, -1, 1);
        s = start(ShareListActivity.class, null);
        ViewGroup pager = s.findViewById(R.id.id_viewpager);
        // The first tab holds both uploads, and each of the next two holds one.
        waitFor(() -> n(pager.getChildAt(0)) == 2 && n(pager.getChildAt(1)) == 1 && n(pager.getChildAt(2)) == 1);
        s.findViewById(R.id.top_search).performClick();
        Activity f = start(SearchShareActivity.class, shadowOf(s).getNextStartedActivity());
        ((EditText) f.findViewById(R.id.id_search_edit)).setText("关闭");
        f.findViewById(R.id.id_search_bt).performClick();
        // Only one upload matches the search text.
        waitFor(() -> n(f) == 1);
        Activity me = start(ShareSelfActivity.class, null);
        waitFor(() -> n(me) == 2);
        rows(pager.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first shared row imports it beside the two local commands.
        waitFor(() -> AutoBeanSqlUtil.getInstance().searchAll().size() == 3);
        server.stop();
        ViewGroup cached = start(ShareListActivity.class, null).findViewById(R.id.id_viewpager);
        assertEquals(2, n(cached.getChildAt(0)));
        // With the server stopped, a reopened share list still shows the counts it got earlier.
        assertEquals(1, n(cached.getChildAt(2)));
    }

    @Test
    public void secondLoginElsewhereTakesFirstOffline() throws Exception {
        login();
        String sid = DataUtil.getSessionID(app);
        login();
        // The second login gets a new session. Putting the first session back makes this app the
        // device logged in earlier, and the main screen then clears the session and shows the
        // offline notice.
        DataUtil.setSessionID(app, sid);
        main();
        waitFor(() -> DataUtil.getSessionID(app).isEmpty());
        assertEquals("下线通知", ((TextView) dialog().findViewById(R.id.id_title)).getText().toString());
    }

    @Test
    public void drawerShowsTheUserThenLogsOut() throws Exception {
        main().findViewById(R.id.id_login_layout).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !DataUtil.getSessionID(app).isEmpty());
        MainActivityNew m = main();
        TextView id = m.findViewById(R.id.id_user_id);
        // The drawer shows the device IMEI as the user id, and the non-VIP marker is visible.
        waitFor(() -> id.getText().toString().equals(PhoneUtil.getIMEI(app)));
        assertEquals(View.VISIBLE, m.findViewById(R.id.id_vip_no).getVisibility());
        m.findViewById(R.id.id_login_out).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("", DataUtil.getSessionID(app));
        assertEquals(View.GONE, m.findViewById(R.id.id_user_id_layout).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commandQrCodeScannedFromItsImageImportsIt() throws Exception {
        saveAuto("a1", "打开wifi", new ArrayList<>(), new ActionBean(ActionEnum.LOGIC_STOP, 0, 0));
        MainActivityNew m = main();
        rowMenu(m, 0, 5);
        waitFor(() -> dialog().findViewById(R.id.id_code_layout) != null);
        dialog().findViewById(R.id.tv_sure).performClick();
        // The code image saved by the share dialog is given to ZxingSdk.sFrameFile, and the
        // original command is deleted so the import can be counted.
        ZxingSdk.sFrameFile = FileUtils.getAPPDir().listFiles((d, n) -> n.endsWith("ZxingCode.jpg"))[0];
        AutoBeanSqlUtil.getInstance().delByID("a1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        m.findViewById(R.id.bt_add).performClick();
        ((ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        waitFor(() -> AutoBeanSqlUtil.getInstance().searchAll().size() == 1);
        assertEquals("打开wifi", AutoBeanSqlUtil.getInstance().searchAll().get(0).getAutoName());
        // This is a static field, so it is cleared to keep it from carrying into later tests.
        ZxingSdk.sFrameFile = null;
    }

    // Load-more asks again for a page that failed and, after a reopen, goes on after the cached
    // pages; a tab that the system rebuilds keeps its type.
    @Test
    public void loadMoreRetriesAFailedPageAndGoesOnAfterTheCache() throws Exception {
        login();
        List<Boolean> sent = new ArrayList<>();
        // Uploads twelve files, only f0 as Tool and the rest as Game, and waits for every
        // callback.
        for (int i = 0; i < 12; i++) {
            FileBean f = new FileBean();
            f.setFile_id("f" + i);
            f.setFile_show_name("指令" + i);
            f.setFile_share_type(i == 0 ? "Tool" : "Game");
            HttpUtilXYPro.getInstance().uploadFile(app, f, (ok, msg) -> sent.add(ok));
        }
        waitFor(() -> sent.size() == 12);
        ViewGroup hot = (ViewGroup) ((ViewGroup) start(ShareListActivity.class, null).findViewById(R.id.id_viewpager)).getChildAt(0);
        waitFor(() -> n(hot) == 10);
        String host = ADSDK.HOST;
        // Port 1 on loopback refuses the connection, so the next load-more fails; the test waits
        // for the tab's scroll child to settle back at translation 0.
        ADSDK.HOST = "http://127.0.0.1:1";
        more(hot);
        waitFor(() -> hot.getChildAt(0).getTranslationY() == 0);
        ADSDK.HOST = host;
        more(hot);
        // With the host restored, load-more asks for the failed page again and reaches all 12
        // items, where the first page showed 10.
        waitFor(() -> n(hot) == 12);
        ActivityController<ShareListActivity> c = Robolectric.buildActivity(ShareListActivity.class).setup();
        ViewGroup again = (ViewGroup) ((ViewGroup) c.get().findViewById(R.id.id_viewpager)).getChildAt(0);
        more(again);
        // A new share list starts from the cached pages, so load-more asks for items after the
        // twelfth, finds none, and shows the bottom tip without adding duplicate rows.
        waitFor(() -> again.findViewById(R.id.id_bottom_tip).getVisibility() == View.VISIBLE);
        assertEquals(12, n(again));
        c.recreate();
        idle();
        // After recreate, the second tab still holds only the single Tool upload.
        assertEquals(1, n(((ViewGroup) c.get().findViewById(R.id.id_viewpager)).getChildAt(1)));
    }

    /**
     * Scrolls the tab's first child to the top, then far past the end (1 << 20 = 1048576 px) so
     * the list reaches its bottom, and idles so the load-more runs.
     */
    private static void more(ViewGroup tab) {
        View scroll = tab.getChildAt(0);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 1 << 20);
        idle();
    }

    private void login() throws Exception {
        // Clearing the session first means the wait below passes only after a fresh login.
        DataUtil.setSessionID(app, "");
        HttpUtilXYPro.getInstance().login(app, (ok, msg) -> { });
        waitFor(() -> !DataUtil.getSessionID(app).isEmpty());
    }

    /**
     * A pick below 0 skips the command chooser, which is used when the command comes from a
     * main-list row; type is the radio-button index.
     */
    private void upload(Activity from, int pick, int type) throws Exception {
        waitFor(() -> dialog().findViewById(R.id.id_msg) != null);
        dialog().findViewById(R.id.tv_sure).performClick();
        Activity u = start(ShareUploadActivity.class, shadowOf(from).getNextStartedActivity());
        if (pick >= 0) {
            u.findViewById(R.id.id_auto_name).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pick);
        }
        ((RadioGroup) u.findViewById(R.id.id_type_group)).getChildAt(type).performClick();
        u.findViewById(R.id.id_upload).performClick();
        waitFor(u::isFinishing);
    }

    private static void rowMenu(Activity m, int row, int item) {
        ((ViewGroup) m.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(R.id.id_more).performClick();
        ((ViewGroup) dialog().findViewById(R.id.id_menu_layout)).getChildAt(item).performClick();
    }

    private static View menu(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.id_title_bar)).getChildAt(2);
    }

    private static RecyclerView rows(Object o) {
        return o instanceof Activity ? ((Activity) o).findViewById(R.id.recyclerView) : ((View) o).findViewById(R.id.recyclerView);
    }

    private static int n(Object o) {
        RecyclerView.Adapter a = rows(o).getAdapter();
        return a == null ? -1 : a.getItemCount();
    }
}
