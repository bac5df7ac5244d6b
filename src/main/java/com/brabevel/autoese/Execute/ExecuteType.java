/*
 * Lists the trigger kinds an automation can use. Each constant carries a display name, a
 * description, a drawable resource id and three flags, all set by the constructor and read through
 * getters. AlarmUtil matches ExecuteBean types against Time to find the triggers it polls each
 * second.
 */
package com.brabevel.autoese.Execute;

import com.brabevel.autoese.R;

/**
 * 触发动作枚举
 */

public enum ExecuteType {
    /**
     * Arguments run name, detail, drawable, isAs, isVIP, isUnique. Below, isVIP is false for every
     * constant, isAs is true only for Activity, and isUnique is false only for Time, NoticText and
     * Battery.
     */
    Hand("手动触发", "手动点击才执行", R.drawable.e_hand, false, false, true),//手动触发
    Time("时间触发", "时间到达后自动执行", R.drawable.e_time, false, false, false),// 时间
    NoticText("通知栏文字", "通知栏出现关键文字后自动执行", R.drawable.e_notic, false, false, false),//通知栏文字
    Battery("电池电量", "电池电量低于或高于多少时触发", R.drawable.e_battery, false, false, false),//电池电量
    WifiState("wifi状态", "wifi打开或关闭时触发", R.drawable.e_wifi, false, false, true),//wifi
    GPS("GPS状态", "GPS打开或关闭时触发", R.drawable.e_location, false, false, true),//GPS
    Data("移动数据", "移动数据断开或连接时触发", R.drawable.e_data, false, false, true),
    Fly("飞行模式", "飞行模式打开或关闭时触发", R.drawable.e_fly, false, false, true),
    EarPhone("耳机状态", "耳机插入或拔出时触发", R.drawable.e_earphone, false, false, true),
    PowerState("充电状态", "接入电源或断开电源时触发", R.drawable.e_power, false, false, true),
    CallState("来电去电", "来电、去电、挂断时触发", R.drawable.e_call01, false, false, true),//来电区分
    CallName("指定号码来电", "指定号码来电时触发", R.drawable.e_call, false, false, true),//来电区分
    Activity("打开APP页面", "打开某个APP页面时触发", R.drawable.e_activity, true, false, true);//打开APP页面

    /**
     * These fields are not final, so their values can change after the class loads.
     */
    private String name;
    private String detail;
    private int img;
    private boolean isAs; //在A +模式下能用
    private boolean isVIP;//VIP模式下能用
    private boolean isUnique;

    ExecuteType(String name, String detail, int img, boolean isAs, boolean isVIP,boolean isUnique) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.isAs = isAs;
        this.isVIP = isVIP;
        this.isUnique=isUnique;
    }

    public String getName() {
        return name;
    }

    /**
     * Each constant is one shared instance, so any setter changes the value for every user of that
     * constant until the process ends.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isUnique() {
        return isUnique;
    }

    public void setUnique(boolean unique) {
        isUnique = unique;
    }
}
