package com.brabevel.autoese.Bean.SQL;

/**
 * 一个远程分组
 */
public class RemoteGroupBean extends TextBean {
}
