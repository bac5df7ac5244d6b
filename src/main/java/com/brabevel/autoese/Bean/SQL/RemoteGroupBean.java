package com.brabevel.autoese.Bean.SQL;

/**
 * 一个远程分组
 */
public class RemoteGroupBean {

    private Long id;
    private String groupName;

    public RemoteGroupBean(Long id, String groupName) {
        this.id = id;
        this.groupName = groupName;
    }

    public RemoteGroupBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
