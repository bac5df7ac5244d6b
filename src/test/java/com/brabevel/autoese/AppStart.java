/*
 * Drives FirstActivity's agreement dialog, checks that accepting it starts MainActivityNew, then
 * builds that activity from the captured intent. Native graphics mode is needed so the saved PNGs
 * hold real drawn pixels.
 */
package com.brabevel.autoese;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.brabevel.autoese.AD.ADSDK;
import com.brabevel.autoese.AD.FirstActivity;
import com.brabevel.autoese.Activity.MainActivityNew;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shareserver.ShareServer;

/**
 * The start: a first run from the launcher through the agreement to the main screen, against the
 * share server stand-in on this machine. Each screen passed is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void firstRun() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through getPort.
        ShareServer server = new ShareServer(0);
        server.start();
        // Requests built from ADSDK.HOST now reach the local server.
        ADSDK.HOST = "http://127.0.0.1:" + server.getPort();
        try {
            Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
            Dialog agreement = ShadowDialog.getLatestDialog();
            save(agreement.getWindow().getDecorView(), "1_agreement");
            ((CheckBox) agreement.findViewById(R.id.id_checkbox)).setChecked(true);
            agreement.findViewById(R.id.tv_sure).performClick();
            // Runs posted main-looper tasks so the start of the next activity gets recorded.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(first).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().equals(MainActivityNew.class.getName()));
            // Robolectric does not launch started activities itself, so the captured intent is fed
            // to a new controller.
            Activity main = Robolectric.buildActivity(MainActivityNew.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            save(main.getWindow().getDecorView(), "2_main");
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    static void save(View view, String name) throws Exception {
        View root = view.getRootView();
        // Measures exactly 1080 pixels wide and up to 1920 tall, then lays out at the measured
        // size, so every picture has a fixed width.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Height is at least 1 because createBitmap rejects zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
