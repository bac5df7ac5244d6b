/*
 * Holds the settings of one trigger condition as plain fields with getters and setters. Equality
 * is by value over all eleven fields, so two beans with the same settings compare and hash alike.
 * Only the fields that a given trigger type reads need to be set. The rest keep their null, 0 or
 * false defaults, and those defaults still take part in equality.
 */
package com.brabevel.autoese.Execute;

import java.util.Objects;

/**
 * 触发条件的详细参数，以JSON存在ExecuteBean里。ExecuteSDK 把它当 HashMap 的键，所以按值比较。
 */
public class ExecuteDetailBean {
    private String time;//HH:mm:ss
    private String week;//0-6，0是周日
    private String activityName;
    /**
     * Kept as the operator text itself, for example ">=", not as a parsed code.
     */
    private String judgeSign;//> = < >= <= !=
    private int powerNum;
    private boolean isTrue;
    /**
     * Only 0, 1 and 2 carry a meaning here; nothing in this class rejects other values.
     */
    private int callState;//0来电，1去电，2挂断
    private String phoneNum;
    private String noticText;
    private String blueDevName;
    private String wifiName;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getJudgeSign() {
        return judgeSign;
    }

    public void setJudgeSign(String judgeSign) {
        this.judgeSign = judgeSign;
    }

    public int getPowerNum() {
        return powerNum;
    }

    public void setPowerNum(int powerNum) {
        this.powerNum = powerNum;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public int getCallState() {
        return callState;
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getNoticText() {
        return noticText;
    }

    public void setNoticText(String noticText) {
        this.noticText = noticText;
    }

    public String getBlueDevName() {
        return blueDevName;
    }

    public void setBlueDevName(String blueDevName) {
        this.blueDevName = blueDevName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: a bean always equals itself, even when some of its strings are null.
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a base
        // instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExecuteDetailBean that = (ExecuteDetailBean) o;
        // The int and boolean fields compare with ==, and the strings go through Objects.equals,
        // so two null strings count as equal.
        return powerNum == that.powerNum && isTrue == that.isTrue && callState == that.callState
                && Objects.equals(time, that.time) && Objects.equals(week, that.week)
                && Objects.equals(activityName, that.activityName) && Objects.equals(judgeSign, that.judgeSign)
                && Objects.equals(phoneNum, that.phoneNum) && Objects.equals(noticText, that.noticText)
                && Objects.equals(blueDevName, that.blueDevName) && Objects.equals(wifiName, that.wifiName);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal beans land in the same
        // HashMap bucket. Changing any field after the bean is stored as a key changes its hash,
        // and a lookup will then miss that entry.
        return Objects.hash(time, week, activityName, judgeSign, powerNum, isTrue, callState, phoneNum, noticText, blueDevName, wifiName);
    }
}
