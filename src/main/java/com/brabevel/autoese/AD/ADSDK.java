package com.brabevel.autoese.AD;

import android.app.Activity;

/**
 * Stand-in for the ad SDK: no ad is shown, showAD finishes at once.
 */
public class ADSDK {
    private static final ADSDK ourInstance = new ADSDK();

    //共享服务器地址，MyApp启动时从字符串资源share_host读取
    public static String HOST = "";
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "";

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void showAD(Activity activity, boolean isSplash, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(true);
    }

    public interface OnADFinishListener {
        void result(boolean ifFinish);
    }
}
