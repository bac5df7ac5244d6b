/*
 * Asks the launcher to pin a home-screen shortcut whose intent opens ShortCutActivity carrying the
 * command's autoID. The two public overloads differ only in icon source: a given bitmap or the app
 * icon resource.
 */
package com.brabevel.autoese.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import com.brabevel.autoese.Activity.ShortCutActivity;
import com.brabevel.autoese.R;

/**
 * 发送指令到桌面：固定快捷方式，打开即执行该指令
 */
public class ShortCutUtils {

    public static void addShortcut(Context context, String name, String autoID, Bitmap icon) {
        pinShortcut(context, name, autoID, Icon.createWithBitmap(icon));
    }

    public static void addShortcut(Context context, String name, String autoID) {
        pinShortcut(context, name, autoID, Icon.createWithResource(context, R.drawable.icon));
    }

    private static void pinShortcut(Context context, String name, String autoID, Icon icon) {
        Intent intent = new Intent(context, ShortCutActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("autoID", autoID);
        // The autoID doubles as the shortcut ID, so pinning the same command again reuses that ID.
        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, autoID)
                .setShortLabel(name)
                .setIcon(icon)
                .setIntent(intent)
                .build();
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // No callback is passed, so callers are not told whether the user accepted the pin.
        shortcutManager.requestPinShortcut(shortcutInfo, null);
    }
}
