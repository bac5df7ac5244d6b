package com.brabevel.autoese.Util;

import android.content.Context;
import android.os.Vibrator;

public class ClickUtils {

    /**
     * 只震动一下
     */
    public static void onlyVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(50);
        }
    }
}
