/*
 * Carries the content of a QR code as a Gson-mapped object. Only some fields have getters, but
 * Gson reads and writes fields directly, so every field still goes into the JSON and comes back
 * out.
 */
package com.brabevel.autoese.Bean;

/**
 * 二维码内容（Gson 序列化）：ZXING_TYPE_USER 带用户信息，ZXING_TYPE_AUTO 带服务器上指令列表的 autoTipID。
 */
public class ZxingBean {
    /**
     * Decides which group of fields a reader should expect to be filled. The others stay null, and
     * Gson leaves null fields out of its output by default.
     */
    private String type;
    private String userBrand;
    private String userModel;
    private String userID;
    private String autoName;
    private String autoDetail;
    private String autoTipID;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public void setAutoDetail(String autoDetail) {
        this.autoDetail = autoDetail;
    }

    public String getAutoTipID() {
        return autoTipID;
    }

    public void setAutoTipID(String autoTipID) {
        this.autoTipID = autoTipID;
    }
}
