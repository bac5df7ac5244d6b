/*
 * Holds one executable step as a plain value object; a list of these is stored as JSON text in one
 * database column by ExecuteBean_Converter.
 */
package com.brabevel.autoese.Bean.SQL;

import com.brabevel.autoese.Execute.ExecuteDetailBean;
import com.brabevel.autoese.Execute.ExecuteType;

public class ExecuteBean {
    /**
     * Gson writes each field under its own name, so renaming or retyping a field changes the
     * stored JSON and older rows may no longer read into it.
     */
    private ExecuteType type;
    private String name;
    private String detail;
    /**
     * Serialized as a nested JSON object along with the rest, so its own fields take part in the
     * stored format too.
     */
    private ExecuteDetailBean mExecuteDetailBean;
    private boolean open;
    private int logictype;

    public ExecuteBean(ExecuteType type, String name, String detail, ExecuteDetailBean executeDetailBean, boolean open, int logictype) {
        this.type = type;
        this.name = name;
        this.detail = detail;
        this.mExecuteDetailBean = executeDetailBean;
        this.open = open;
        this.logictype = logictype;
    }

    public ExecuteType getType() {
        return type;
    }

    public void setType(ExecuteType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ExecuteDetailBean getExecuteDetailBean() {
        return mExecuteDetailBean;
    }

    public void setExecuteDetailBean(ExecuteDetailBean executeDetailBean) {
        this.mExecuteDetailBean = executeDetailBean;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getLogictype() {
        return logictype;
    }

    public void setLogictype(int logictype) {
        this.logictype = logictype;
    }
}
