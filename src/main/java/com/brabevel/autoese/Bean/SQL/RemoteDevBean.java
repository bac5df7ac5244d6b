package com.brabevel.autoese.Bean.SQL;

/**
 * 一个远程设备
 */
public class RemoteDevBean extends TextBean {
}
