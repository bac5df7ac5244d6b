package com.brabevel.autoese.Bean.SQL;

/**
 * 一个远程设备
 */
public class RemoteDevBean {

    private Long id;
    private String devName;

    public RemoteDevBean(Long id, String devName) {
        this.id = id;
        this.devName = devName;
    }

    public RemoteDevBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDevName() {
        return this.devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

}
