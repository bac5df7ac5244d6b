package com.brabevel.autoese.Bean.SQL;

/**
 * 一条通知栏文字
 */
public class NoticBean extends TextBean {
}
