/*
 * Supplies a device identifier plus the brand, model and release version read from Build.
 */
package com.brabevel.autoese.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class PhoneUtil {

    //设备唯一ID：ANDROID_ID，取不到时生成一个并保存
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // The stored value is checked before generating, so a generated ID stays the same
            // across calls.
            id = DataUtil.getDirectData(context, "deviceID");
            if (TextUtils.isEmpty(id)) {
                // Dashes are stripped and the first 16 hex characters kept, giving a 16-character
                // ID.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                DataUtil.setDirectData(context, "deviceID", id);
            }
        }
        return id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
