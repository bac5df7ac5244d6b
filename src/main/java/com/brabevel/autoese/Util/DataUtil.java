/*
 * Keeps the app's settings and account details in one private SharedPreferences file named
 * "DataUtil", each value under a fixed or prefixed key, read synchronously and written
 * asynchronously through put. Getters return a hard-coded default when nothing is stored. The ball
 * toggle also shows or hides the floating view, and the love list is stored as a JSON string
 * through Gson.
 */
package com.brabevel.autoese.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Bean.SQL.FileBean;
import com.brabevel.autoese.FloatView.FloatEnum;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的设置和账号信息
 */
public class DataUtil {

    //要上传的共享脚本，null表示新上传
    public static FileBean scriptBean;

    /**
     * Every getter and setter goes through this one file, so key names must stay unique across the
     * whole class.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    /**
     * Only Boolean, Integer and String values are supported; any other object reaches the String
     * cast and fails.
     */
    private static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // A null value here takes the String branch, and SharedPreferences treats putString
            // with null as removing the key, so the matching getter falls back to its default.
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, but the in-memory value is updated at once, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    //首次打开（协议提示）
    public static boolean getFisrtTip(Context context) {
        return sp(context).getBoolean("FisrtTip", true);
    }

    public static void setFisrtTip(Context context, boolean value) {
        put(context, "FisrtTip", value);
    }

    //首次初始化数据
    public static boolean getFisrtData(Context context) {
        return sp(context).getBoolean("FisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        put(context, "FisrtData", value);
    }

    //悬浮球位置，axis为"X"或"Y"
    public static int getlocation(Context context, String axis) {
        // The key is "location" plus the axis, so "X" reads "locationX"; both axes start at 300
        // until set.
        return sp(context).getInt("location" + axis, 300);
    }

    public static void setlocation(Context context, int value, String axis) {
        put(context, "location" + axis, value);
    }

    public static int getSize(Context context) {
        return sp(context).getInt("Size", 150);
    }

    public static void setSize(Context context, int value) {
        put(context, "Size", value);
    }

    //悬浮球透明度，1000为不透明
    public static int getAlpha(Context context) {
        // Values are stored as an int scale where 1000 is the top; a caller dividing by 1000 gets
        // a 0 to 1 alpha.
        return sp(context).getInt("Alpha", 1000);
    }

    public static void setAlpha(Context context, int value) {
        put(context, "Alpha", value);
    }

    public static void setPauseLayoutX(Context context, int value) {
        put(context, "PauseLayoutX", value);
    }

    public static int getPauseLayoutY(Context context) {
        return sp(context).getInt("PauseLayoutY", 0);
    }

    public static void setPauseLayoutY(Context context, int value) {
        put(context, "PauseLayoutY", value);
    }

    //按key直接保存的数据，没有时返回null
    public static String getDirectData(Context context, String key) {
        // The "Direct_" prefix keeps caller-chosen keys apart from the fixed keys used elsewhere
        // in this file.
        return sp(context).getString("Direct_" + key, null);
    }

    public static void setDirectData(Context context, String key, String value) {
        put(context, "Direct_" + key, value);
    }

    public static boolean getShowBall(Context context) {
        return sp(context).getBoolean("ShowBall", false);
    }

    /**
     * The flag is saved before the view is changed, so a later getShowBall reflects the request
     * even if showing fails.
     */
    public static void setShowBall(Context context, boolean value) {
        put(context, "ShowBall", value);
        if (value) {
            // The float view is set up through MyApp before the "locationMove" view is shown;
            // hiding skips that step.
            MyApp.getInstance().showFloatView();
            YYFloatViewSDK.getInstance().show("locationMove");
        } else {
            YYFloatViewSDK.getInstance().hide("locationMove");
        }
    }

    public static boolean getCutNotic(Context context) {
        return sp(context).getBoolean("CutNotic", false);
    }

    public static void setCutNotic(Context context, boolean value) {
        put(context, "CutNotic", value);
    }

    public static boolean getShowFloatButton(Context context) {
        return sp(context).getBoolean("ShowFloatButton", false);
    }

    public static void setShowFloatButton(Context context, boolean value) {
        put(context, "ShowFloatButton", value);
    }

    public static boolean getFloatEnumShow(Context context, FloatEnum floatEnum) {
        // The key uses the enum constant's name(), so renaming a FloatEnum constant loses its
        // stored flag.
        return sp(context).getBoolean("FloatEnumShow_" + floatEnum.name(), false);
    }

    public static void setFloatEnumShow(Context context, FloatEnum floatEnum, boolean value) {
        put(context, "FloatEnumShow_" + floatEnum.name(), value);
    }

    public static boolean getShowHandPlus(Context context) {
        return sp(context).getBoolean("ShowHandPlus", false);
    }

    public static void setShowHandPlus(Context context, boolean value) {
        put(context, "ShowHandPlus", value);
    }

    public static String getSessionID(Context context) {
        // An empty string is returned until a login has stored a session.
        return sp(context).getString("SessionID", "");
    }

    public static void setSessionID(Context context, String value) {
        put(context, "SessionID", value);
    }

    public static boolean getLoginByWx(Context context) {
        return sp(context).getBoolean("LoginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return sp(context).getString("WxNickName", "");
    }

    public static void setWxNickName(Context context, String value) {
        put(context, "WxNickName", value);
    }

    public static String getWxImg(Context context) {
        return sp(context).getString("WxImg", "");
    }

    public static void setWxImg(Context context, String value) {
        put(context, "WxImg", value);
    }

    public static void setWxID(Context context, String value) {
        put(context, "WxID", value);
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("Vip", false);
    }

    public static void setVip(Context context, boolean value) {
        put(context, "Vip", value);
    }

    public static String getOffTime(Context context) {
        return sp(context).getString("OffTime", "");
    }

    public static void setOffTime(Context context, String value) {
        put(context, "OffTime", value);
    }

    public static boolean getAddTip(Context context) {
        return sp(context).getBoolean("AddTip", false);
    }

    public static void setAddTip(Context context, boolean value) {
        put(context, "AddTip", value);
    }

    /**
     * Returns a new list decoded from JSON on every call, so edits to it persist only after
     * passing it back to setLoveList; with nothing stored it returns an empty list.
     */
    public static List<ActionBean> getLoveList(Context context) {
        String json = sp(context).getString("LoveList", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<ActionBean>>() {
        }.getType());
    }

    public static void setLoveList(Context context, List<ActionBean> list) {
        // The whole list is rewritten as one JSON string each time.
        put(context, "LoveList", new Gson().toJson(list));
    }
}
