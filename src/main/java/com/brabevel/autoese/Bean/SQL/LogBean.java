/*
 * Holds one log row as greenDAO loads and stores it. The four-argument constructor takes the
 * fields in table column order, and the empty constructor lets LogBeanDao.newEntity build an
 * object for readEntity to fill.
 */
package com.brabevel.autoese.Bean.SQL;

/**
 * 一条日志，level 是 LogBeanSqlUtil.LogLevel 的名称
 */
public class LogBean {

    /**
     * Null until the row is inserted, then set from the row id.
     */
    private Long id;
    private String msg;
    private String level;
    private String time;

    public LogBean(Long id, String msg, String level, String time) {
        this.id = id;
        this.msg = msg;
        this.level = level;
        this.time = time;
    }

    public LogBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
