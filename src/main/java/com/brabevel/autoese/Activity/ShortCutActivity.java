/*
 * Entry point for a home-screen shortcut. It reads the autoID extra, looks up the command and
 * posts a DoAutoBean with code 101, which MyApp.onDoAuto runs on a background thread. It finishes
 * within onCreate, so no screen is shown.
 */
package com.brabevel.autoese.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brabevel.autoese.AD.FirstActivity;
import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.Bean.DoAutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBean;
import com.brabevel.autoese.Bean.SQL.AutoBeanSqlUtil;
import com.brabevel.autoese.Util.DataUtil;
import com.brabevel.autoese.Util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 桌面快捷方式：执行指令后关闭
 */
public class ShortCutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until the agreement is accepted, the launch screen opens instead.
        if (DataUtil.getFisrtTip(this)) {
            startActivity(new Intent(this, FirstActivity.class));
            finish();
            return;
        }
        // init opens the database and registers MyApp with EventBus, so the lookup below and the
        // posted event both rely on it having run first.
        MyApp.getInstance().init();
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(getIntent().getStringExtra("autoID"));
        // The lookup returns null when the extra is missing or the command was deleted; an error
        // toast is shown instead.
        if (autoBean != null) {
            EventBus.getDefault().post(new DoAutoBean(101, autoBean));
        } else {
            ToastUtil.err("指令不存在或已被删除！");
        }
        finish();
    }
}
