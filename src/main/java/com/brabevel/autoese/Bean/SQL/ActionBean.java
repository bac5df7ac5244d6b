/*
 * Holds one action's settings, which ActionSDK reads during playback: type, coordinates, delay and
 * its unit, order and whether it is enabled.
 */
package com.brabevel.autoese.Bean.SQL;

import com.brabevel.autoese.AutoUtils.Enum.ActionEnum;

/**
 * One action of an AutoBean, stored as JSON through ActionBean_Converter and in the bindings.
 * Gson matches JSON keys to field names.
 */
public class ActionBean {
    private String actionName;
    private ActionEnum actionType;
    private int delayTime;
    private boolean enable;
    private boolean isAs;
    /**
     * True means delayTime is in milliseconds; false means seconds, as ActionSDK converts it.
     */
    private boolean isMsUnit;
    /**
     * Playback runs actions in ascending sortNum.
     */
    private int sortNum;
    private int x;
    private int y;

    /**
     * No-argument constructor, so Gson can create the object before filling its fields.
     */
    public ActionBean() {
    }

    /**
     * A new action is enabled and takes its name and isAs from the type. Its delay is 0 in seconds
     * and its sortNum is 0 until they are set.
     */
    public ActionBean(ActionEnum actionType, int x, int y) {
        this.actionName = actionType.getName();
        this.actionType = actionType;
        this.enable = true;
        this.isAs = actionType.isAs();
        this.x = x;
        this.y = y;
    }

    public String getActionName() {
        return actionName;
    }

    public ActionEnum getActionType() {
        return actionType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getIsAs() {
        return isAs;
    }

    public void setIsAs(boolean isAs) {
        this.isAs = isAs;
    }

    public boolean getIsMsUnit() {
        return isMsUnit;
    }

    public void setIsMsUnit(boolean isMsUnit) {
        this.isMsUnit = isMsUnit;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
