/*
 * Handles the tap on the ongoing notification by asking the app instance to show its command-list
 * dialog; the intent's content is not read.
 */
package com.brabevel.autoese.Notic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabevel.autoese.AD.MyApp;

/**
 * 点击常驻通知：显示指令列表
 */
public class NoticReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MyApp.getInstance().showMenuDialog();
    }
}
