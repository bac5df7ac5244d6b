package com.brabevel.autoese.Bean.SQL;

/**
 * 一条通知栏文字
 */
public class NoticBean {

    private Long id;
    private String noticText;

    public NoticBean(Long id, String noticText) {
        this.id = id;
        this.noticText = noticText;
    }

    public NoticBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoticText() {
        return this.noticText;
    }

    public void setNoticText(String noticText) {
        this.noticText = noticText;
    }

}
