/*
 * Holds one variable row as greenDAO stores it. The seven-argument constructor takes the fields in
 * the table's column order, and the empty constructor is what VibraryBeanDao.newEntity uses before
 * readEntity fills it.
 */
package com.brabevel.autoese.Bean.SQL;

/**
 * 一个变量，type 为 string、int、float 或 boolean
 */
public class VibraryBean {

    /**
     * Database key, null until an insert assigns it.
     */
    private Long id;
    /**
     * Stored in a UNIQUE column, so it identifies the variable across replacements even when id
     * changes.
     */
    private String vibraryID;
    private String name;
    private String type;
    /**
     * Kept as text for every type, so an int or boolean value is stored in its text form.
     */
    private String value;
    private String time;
    private String remark;

    public VibraryBean(Long id, String vibraryID, String name, String type, String value, String time, String remark) {
        this.id = id;
        this.vibraryID = vibraryID;
        this.name = name;
        this.type = type;
        this.value = value;
        this.time = time;
        this.remark = remark;
    }

    public VibraryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVibraryID() {
        return this.vibraryID;
    }

    public void setVibraryID(String vibraryID) {
        this.vibraryID = vibraryID;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
