package com.brabevel.autoese.Notic;

/**
 * 通知栏：CutNotic 一键触发快捷通知
 */
public enum NoticEnum {
    CutNotic
}
