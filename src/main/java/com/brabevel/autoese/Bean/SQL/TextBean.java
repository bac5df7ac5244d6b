package com.brabevel.autoese.Bean.SQL;

/**
 * An entity made of the key and one text column; TextBeanDao maps its subclasses.
 */
public abstract class TextBean {

    private Long id;
    private String text;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
