package com.brabevel.autoese.Bean.SQL;

/**
 * 一条搜索记录
 */
public class SearchBean extends TextBean {
}
