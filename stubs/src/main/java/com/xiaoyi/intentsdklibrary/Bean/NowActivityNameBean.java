// Stand-in for the maker's intent SDK: the page (full class name) now in front, as the accessibility service reports it.
package com.xiaoyi.intentsdklibrary.Bean;

public class NowActivityNameBean {
    private String activityName;

    public NowActivityNameBean(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
