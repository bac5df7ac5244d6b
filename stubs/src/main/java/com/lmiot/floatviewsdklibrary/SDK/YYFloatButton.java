// Stand-in for the maker's float button library: a small round button in an overlay window.
package com.lmiot.floatviewsdklibrary.SDK;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class YYFloatButton {
    private static View mView;

    //按钮大小(dp)，保存在偏好里
    public static void setFloatViewSize(Context context, int size) {
        context.getSharedPreferences("YYFloatButton", Context.MODE_PRIVATE).edit().putInt("size", size).apply();
    }

    public static boolean isShowing() {
        return mView != null;
    }

    public static void show(final Context context) {
        runOnMain(() -> {
            if (mView != null) return;
            Context app = context.getApplicationContext();
            int size = (int) (app.getSharedPreferences("YYFloatButton", Context.MODE_PRIVATE).getInt("size", 30)
                    * app.getResources().getDisplayMetrics().density);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#99333333"));
            circle.setStroke(size / 10 + 1, Color.WHITE);
            mView = new View(app);
            mView.setBackground(circle);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(size, size,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            wm().addView(mView, lp);
        });
    }

    public static void hide() {
        runOnMain(() -> {
            if (mView == null) return;
            wm().removeView(mView);
            mView = null;
        });
    }

    private static WindowManager wm() {
        return (WindowManager) ActivityThread.currentApplication().getSystemService(Context.WINDOW_SERVICE);
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
