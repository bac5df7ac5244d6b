/*
 * Writes and lists log rows: addLog inserts one row stamped with the current time, and searchAll
 * returns every row sorted by key.
 */
package com.brabevel.autoese.Bean.SQL;

import com.brabevel.autoese.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 操控日志库
 */
public class LogBeanSqlUtil {
    private static final LogBeanSqlUtil ourInstance = new LogBeanSqlUtil();

    public static LogBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LogBeanSqlUtil() {
    }

    /**
     * Stored by name(), so renaming a constant changes the LEVEL text of new rows only.
     */
    public enum LogLevel {
        success, err
    }

    private LogBeanDao getDao() {
        return AutoBeanSqlUtil.getInstance().getDaoSession().getLogBeanDao();
    }

    public void addLog(String msg, LogLevel level) {
        // The null id lets SQLite assign a key larger than any used before, and that key is what
        // orders searchAll.
        getDao().insert(new LogBean(null, msg, level.name(), TimeUtils.getCurrentTime()));
    }

    //最新的在前面
    public List<LogBean> searchAll() {
        List<LogBean> list = getDao().queryBuilder().orderDesc(LogBeanDao.Properties.Id).list();
        return list == null ? new ArrayList<LogBean>() : list;
    }
}
