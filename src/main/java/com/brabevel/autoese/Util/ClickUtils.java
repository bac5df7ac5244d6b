/*
 * Gives a short vibration as click feedback, doing nothing when the vibrator service is
 * unavailable.
 */
package com.brabevel.autoese.Util;

import android.content.Context;
import android.os.Vibrator;

public class ClickUtils {

    public static void onlyVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The argument is the duration in milliseconds.
            vibrator.vibrate(50);
        }
    }
}
