/*
 * Holds one group row: the database key id, which stays null until GroupBeanDao inserts it, plus
 * the group's ID and its display name as text.
 */
package com.brabevel.autoese.Bean.SQL;

/**
 * 一个分组
 */
public class GroupBean {

    private Long id;
    private String groupID;
    private String groupName;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
