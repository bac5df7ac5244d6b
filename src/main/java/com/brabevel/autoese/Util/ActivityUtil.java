/*
 * Wraps starting a screen by its class from any Context, adding the new-task flag when that
 * Context is not an Activity.
 */
package com.brabevel.autoese.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    public static void skipActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // 非Activity的context需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
