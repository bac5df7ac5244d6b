/*
 * Lists the gestures that can be bound to an action, reads each binding back from DataUtil, and
 * runs it. doBind loads the stored ActionBean and hands it to ActionSDK, and does nothing when
 * none is stored.
 */
package com.brabevel.autoese.Bind;

import android.text.TextUtils;

import com.brabevel.autoese.AD.MyApp;
import com.brabevel.autoese.AutoUtils.ActionSDK;
import com.brabevel.autoese.Bean.SQL.ActionBean;
import com.brabevel.autoese.Util.DataUtil;
import com.google.gson.Gson;

/**
 * 绑定：每个绑定在DataUtil中以枚举名为键，存一个ActionBean的JSON
 */
public enum BindEnum {
    B_FLOAT_CLICK("悬浮球单击"),
    B_FLOAT_LEFT("悬浮球左滑"),
    B_VOLUME_DES_LONG("长按音量减");

    /**
     * Display label. It is not the same as Enum.name(), which is the storage key.
     */
    private String name;

    BindEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    //读取绑定的动作，未绑定时为null
    public ActionBean getActionBean() {
        String json = DataUtil.getDirectData(MyApp.getContext(), name());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, ActionBean.class);
    }

    public void doBind() {
        ActionBean actionBean = getActionBean();
        if (actionBean != null) {
            ActionSDK.getInstance().doAction(actionBean);
        }
    }
}
