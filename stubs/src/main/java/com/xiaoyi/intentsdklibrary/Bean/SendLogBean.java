// Stand-in for the maker's intent SDK: the EventBus event it posts when its accessibility service connects or stops.
package com.xiaoyi.intentsdklibrary.Bean;

public class SendLogBean {
    private String msg;

    public SendLogBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
