/*
 * Holds one stored command and its options, read by the helpers that run, edit and share commands.
 */
package com.brabevel.autoese.Bean.SQL;

import java.util.List;

/**
 * 一条自动化指令：触发条件 executeBeanList 与动作 actionList。字段名即 AutoBeanDao 的 Property 名，
 * 备份和复制的 JSON 也用这些名字。
 */
public class AutoBean {

    /**
     * Database row key.
     */
    private Long id;
    private String autoID;
    /**
     * "share" marks a command downloaded from sharing, which canUpLoad refuses.
     */
    private String autoType;
    /**
     * Shown in the editor and QR dialog and written to the log when the command runs.
     */
    private String autoName;
    private String autoIcon;
    private String autoRemark;
    private String groupID;
    private String groupName;
    /**
     * Passes over the action list: -1 repeats until stopped, n runs the list n times, and 0 or
     * other negatives run nothing.
     */
    private int repeatNum;
    private boolean isAs;
    private boolean isExecuteEnable;
    private boolean isTop;
    private String createTime;
    private String userID;
    /**
     * A non-empty value makes canEdit return false.
     */
    private String password;
    private int sortNum;
    /**
     * Triggers of the command; null is treated as empty by the helpers that copy it.
     */
    private List<ExecuteBean> executeBeanList;
    private List<String> imgList;
    /**
     * Only actions with enable set run, in ascending sortNum, and a null list runs nothing.
     */
    private List<ActionBean> actionList;
    private boolean isQuickerAuto;
    private String bgColorRgb;

    /**
     * Assigns every field in declaration order; the lists are stored as given, not copied.
     */
    public AutoBean(Long id, String autoID, String autoType, String autoName, String autoIcon, String autoRemark, String groupID, String groupName, int repeatNum, boolean isAs, boolean isExecuteEnable, boolean isTop, String createTime, String userID, String password, int sortNum, List<ExecuteBean> executeBeanList, List<String> imgList, List<ActionBean> actionList, boolean isQuickerAuto, String bgColorRgb) {
        this.id = id;
        this.autoID = autoID;
        this.autoType = autoType;
        this.autoName = autoName;
        this.autoIcon = autoIcon;
        this.autoRemark = autoRemark;
        this.groupID = groupID;
        this.groupName = groupName;
        this.repeatNum = repeatNum;
        this.isAs = isAs;
        this.isExecuteEnable = isExecuteEnable;
        this.isTop = isTop;
        this.createTime = createTime;
        this.userID = userID;
        this.password = password;
        this.sortNum = sortNum;
        this.executeBeanList = executeBeanList;
        this.imgList = imgList;
        this.actionList = actionList;
        this.isQuickerAuto = isQuickerAuto;
        this.bgColorRgb = bgColorRgb;
    }

    /**
     * No-argument constructor for building a bean field by field.
     */
    public AutoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return this.autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoType() {
        return this.autoType;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public String getAutoName() {
        return this.autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getAutoIcon() {
        return this.autoIcon;
    }

    public void setAutoIcon(String autoIcon) {
        this.autoIcon = autoIcon;
    }

    public String getAutoRemark() {
        return this.autoRemark;
    }

    public void setAutoRemark(String autoRemark) {
        this.autoRemark = autoRemark;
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

    public int getRepeatNum() {
        return this.repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public boolean getIsAs() {
        return this.isAs;
    }

    public void setIsAs(boolean isAs) {
        this.isAs = isAs;
    }

    public boolean getIsExecuteEnable() {
        return this.isExecuteEnable;
    }

    public void setIsExecuteEnable(boolean isExecuteEnable) {
        this.isExecuteEnable = isExecuteEnable;
    }

    public boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserID() {
        return this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Returns the stored list itself, so changes to it change this bean; AutoUtils copies it
     * before editing for that reason.
     */
    public List<ExecuteBean> getExecuteBeanList() {
        return this.executeBeanList;
    }

    public void setExecuteBeanList(List<ExecuteBean> executeBeanList) {
        this.executeBeanList = executeBeanList;
    }

    public List<String> getImgList() {
        return this.imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Returns the stored list itself; ActionSDK filters it into a new list before sorting, so
     * playback does not reorder it.
     */
    public List<ActionBean> getActionList() {
        return this.actionList;
    }

    /**
     * Stores the given list without a copy.
     */
    public void setActionList(List<ActionBean> actionList) {
        this.actionList = actionList;
    }

    public boolean getIsQuickerAuto() {
        return this.isQuickerAuto;
    }

    public void setIsQuickerAuto(boolean isQuickerAuto) {
        this.isQuickerAuto = isQuickerAuto;
    }

    public String getBgColorRgb() {
        return this.bgColorRgb;
    }

    public void setBgColorRgb(String bgColorRgb) {
        this.bgColorRgb = bgColorRgb;
    }

}
