package com.brabevel.autoese.Bean.SQL;

/**
 * 一条分享记录
 */
public class ShareBean {

    private Long id;
    private String shareName;

    public ShareBean(Long id, String shareName) {
        this.id = id;
        this.shareName = shareName;
    }

    public ShareBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShareName() {
        return this.shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

}
