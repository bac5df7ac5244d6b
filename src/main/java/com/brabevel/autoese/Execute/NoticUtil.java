/*
 * Checks whether this app's NoticListenerService has notification access, and opens the system
 * screen where the user grants it. Callers typically check first and only send the user to
 * settings when the check fails.
 */
package com.brabevel.autoese.Execute;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 通知栏监听权限
 */
public class NoticUtil {

    //本应用的 NoticListenerService 是否已获得通知使用权
    public static boolean notificationListenerEnable(Context context) {
        // The secure setting holds the enabled listeners as flattened component names separated by
        // ":".
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) {
            return false;
        }
        ComponentName ours = new ComponentName(context, NoticListenerService.class);
        for (String name : flat.split(":")) {
            // unflattenFromString returns null for a malformed entry, and equals(null) is false,
            // so bad entries are simply passed over.
            if (ours.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    public static void gotoNotificationAccessSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // NEW_TASK lets this start from a non-Activity context such as a service or the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
