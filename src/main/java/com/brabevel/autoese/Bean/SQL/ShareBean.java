package com.brabevel.autoese.Bean.SQL;

/**
 * 一条分享记录
 */
public class ShareBean extends TextBean {
}
