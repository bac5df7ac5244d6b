/*
 * Reads every stored group through the shared DAO session. The query has no ordering, and a null
 * result becomes an empty list so callers can iterate without a check.
 */
package com.brabevel.autoese.Bean.SQL;

import java.util.ArrayList;
import java.util.List;

/**
 * 操控分组库
 */
public class GroupBeanSqlUtil {
    private static final GroupBeanSqlUtil ourInstance = new GroupBeanSqlUtil();

    public static GroupBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private GroupBeanSqlUtil() {
    }

    public List<GroupBean> searchAll() {
        List<GroupBean> list = AutoBeanSqlUtil.getInstance().getDaoSession().getGroupBeanDao().queryBuilder().list();
        return list == null ? new ArrayList<GroupBean>() : list;
    }
}
