/*
 * Shows short toasts; the three public levels display identically.
 */
package com.brabevel.autoese.Util;

import android.widget.Toast;

import com.brabevel.autoese.AD.MyApp;

/**
 * 提示，任意线程可调用
 */
public class ToastUtil {

    public static void err(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        // Building the toast inside the runnable given to BackgroundExecutor.runOnMain leaves the
        // thread choice to that executor, not the caller.
        BackgroundExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
