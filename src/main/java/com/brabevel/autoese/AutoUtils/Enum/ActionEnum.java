/*
 * Lists the action types a command can run, each with a display name and whether it needs the
 * accessibility service; ActionBean copies both values when it is built from a type.
 */
package com.brabevel.autoese.AutoUtils.Enum;

/**
 * 动作类型：名称、是否需要无障碍
 */
public enum ActionEnum {
    ACTION_CLICK_XY("点击坐标", true),
    TOOL_AUTOLIST("显示所有自动化", false),
    TOOL_SHORTCUT_APP_SHARE("全屏截图(分享)", false),
    LOGIC_STOP("停止自动化", false);

    private String name;
    private boolean isAs;

    ActionEnum(String name, boolean isAs) {
        this.name = name;
        this.isAs = isAs;
    }

    public String getName() {
        return name;
    }

    public boolean isAs() {
        return isAs;
    }
}
