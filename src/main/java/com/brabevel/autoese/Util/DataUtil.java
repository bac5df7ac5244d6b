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

    /**
     * 要上传的共享脚本，null表示新上传
     */
    public static FileBean scriptBean;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    //首次打开（协议提示）
    public static boolean getFisrtTip(Context context) {
        return getBoolean(context, "FisrtTip", true);
    }

    public static void setFisrtTip(Context context, boolean value) {
        putBoolean(context, "FisrtTip", value);
    }

    //首次初始化数据
    public static boolean getFisrtData(Context context) {
        return getBoolean(context, "FisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        putBoolean(context, "FisrtData", value);
    }

    //悬浮球位置，axis为"X"或"Y"
    public static int getlocation(Context context, String axis) {
        return getInt(context, "location" + axis, 300);
    }

    public static void setlocation(Context context, int value, String axis) {
        putInt(context, "location" + axis, value);
    }

    //悬浮球大小
    public static int getSize(Context context) {
        return getInt(context, "Size", 150);
    }

    public static void setSize(Context context, int value) {
        putInt(context, "Size", value);
    }

    //悬浮球透明度，1000为不透明
    public static int getAlpha(Context context) {
        return getInt(context, "Alpha", 1000);
    }

    public static void setAlpha(Context context, int value) {
        putInt(context, "Alpha", value);
    }

    public static int getPauseLayoutX(Context context) {
        return getInt(context, "PauseLayoutX", 0);
    }

    public static void setPauseLayoutX(Context context, int value) {
        putInt(context, "PauseLayoutX", value);
    }

    public static int getPauseLayoutY(Context context) {
        return getInt(context, "PauseLayoutY", 0);
    }

    public static void setPauseLayoutY(Context context, int value) {
        putInt(context, "PauseLayoutY", value);
    }

    /**
     * 按key直接保存的数据，没有时返回null
     */
    public static String getDirectData(Context context, String key) {
        return sp(context).getString("Direct_" + key, null);
    }

    public static void setDirectData(Context context, String key, String value) {
        putString(context, "Direct_" + key, value);
    }

    //悬浮球
    public static boolean getShowBall(Context context) {
        return getBoolean(context, "ShowBall", false);
    }

    public static void setShowBall(Context context, boolean value) {
        putBoolean(context, "ShowBall", value);
        // 开关立即生效
        if (value) {
            MyApp.getInstance().showFloatView();
            YYFloatViewSDK.getInstance().show("locationMove");
        } else {
            YYFloatViewSDK.getInstance().hide("locationMove");
        }
    }

    //通知栏快捷
    public static boolean getCutNotic(Context context) {
        return getBoolean(context, "CutNotic", false);
    }

    public static void setCutNotic(Context context, boolean value) {
        putBoolean(context, "CutNotic", value);
    }

    //悬浮按钮
    public static boolean getShowFloatButton(Context context) {
        return getBoolean(context, "ShowFloatButton", false);
    }

    public static void setShowFloatButton(Context context, boolean value) {
        putBoolean(context, "ShowFloatButton", value);
    }

    public static boolean getFloatEnumShow(Context context, FloatEnum floatEnum) {
        return getBoolean(context, "FloatEnumShow_" + floatEnum.name(), false);
    }

    public static void setFloatEnumShow(Context context, FloatEnum floatEnum, boolean value) {
        putBoolean(context, "FloatEnumShow_" + floatEnum.name(), value);
    }

    public static boolean getShowHandPlus(Context context) {
        return getBoolean(context, "ShowHandPlus", false);
    }

    public static void setShowHandPlus(Context context, boolean value) {
        putBoolean(context, "ShowHandPlus", value);
    }

    //账号信息
    public static String getSessionID(Context context) {
        return getString(context, "SessionID");
    }

    public static void setSessionID(Context context, String value) {
        putString(context, "SessionID", value);
    }

    public static boolean getLoginByWx(Context context) {
        return getBoolean(context, "LoginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return getString(context, "WxNickName");
    }

    public static void setWxNickName(Context context, String value) {
        putString(context, "WxNickName", value);
    }

    public static String getWxImg(Context context) {
        return getString(context, "WxImg");
    }

    public static void setWxImg(Context context, String value) {
        putString(context, "WxImg", value);
    }

    public static String getWxID(Context context) {
        return getString(context, "WxID");
    }

    public static void setWxID(Context context, String value) {
        putString(context, "WxID", value);
    }

    public static boolean getVip(Context context) {
        return getBoolean(context, "Vip", false);
    }

    public static void setVip(Context context, boolean value) {
        putBoolean(context, "Vip", value);
    }

    //会员到期时间
    public static String getOffTime(Context context) {
        return getString(context, "OffTime");
    }

    public static void setOffTime(Context context, String value) {
        putString(context, "OffTime", value);
    }

    //添加动作的帮助提示
    public static boolean getAddTip(Context context) {
        return getBoolean(context, "AddTip", false);
    }

    public static void setAddTip(Context context, boolean value) {
        putBoolean(context, "AddTip", value);
    }

    //动作收藏
    public static List<ActionBean> getLoveList(Context context) {
        String json = sp(context).getString("LoveList", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<ActionBean>>() {
        }.getType());
    }

    public static void setLoveList(Context context, List<ActionBean> list) {
        putString(context, "LoveList", new Gson().toJson(list));
    }
}
