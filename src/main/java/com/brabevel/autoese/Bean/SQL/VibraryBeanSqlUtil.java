/*
 * Saves and lists variables through the shared DAO session. searchAll returns them in key order.
 */
package com.brabevel.autoese.Bean.SQL;

import java.util.ArrayList;
import java.util.List;

/**
 * 操控变量库
 */
public class VibraryBeanSqlUtil {
    private static final VibraryBeanSqlUtil ourInstance = new VibraryBeanSqlUtil();

    public static VibraryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private VibraryBeanSqlUtil() {
    }

    private VibraryBeanDao getDao() {
        return AutoBeanSqlUtil.getInstance().getDaoSession().getVibraryBeanDao();
    }

    public void add(VibraryBean vibraryBean) {
        // VIBRARY_ID is UNIQUE, so a stored vibraryID is replaced.
        getDao().insertOrReplace(vibraryBean);
    }

    public List<VibraryBean> searchAll() {
        // Ascending key means insertion order, but a replaced variable saved with a null id gets a
        // new key and moves to the end.
        List<VibraryBean> list = getDao().queryBuilder().orderAsc(VibraryBeanDao.Properties.Id).list();
        return list == null ? new ArrayList<VibraryBean>() : list;
    }
}
