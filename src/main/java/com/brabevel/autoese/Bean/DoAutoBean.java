package com.brabevel.autoese.Bean;

import com.brabevel.autoese.Bean.SQL.AutoBean;

/**
 * EventBus event: code 101 asks for the command to be run.
 */
public class DoAutoBean {
    private int code;
    private AutoBean autoBean;

    public DoAutoBean(int code, AutoBean autoBean) {
        this.code = code;
        this.autoBean = autoBean;
    }

    public int getCode() {
        return code;
    }

    public AutoBean getAutoBean() {
        return autoBean;
    }
}
