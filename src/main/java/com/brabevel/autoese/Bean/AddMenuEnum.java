/*
 * Items of the home add menu, each carrying an icon drawable, a title and a one-line description
 * read through the getters.
 */
package com.brabevel.autoese.Bean;

import com.brabevel.autoese.R;

/**
 * 首页添加菜单，顺序即菜单顺序
 */
public enum AddMenuEnum {
    AddHand(R.drawable.add_hand, "手动添加", "手动设置触发条件和执行动作"),
    AddRecord(R.drawable.add_record, "录制指令", "录制屏幕上的点击生成指令"),
    AddZxing(R.drawable.add_zxing, "扫码导入", "扫描指令二维码导入指令"),
    AddStore(R.drawable.add_store, "指令商店", "下载别人共享的指令");

    /**
     * Drawable resource id of the item's icon.
     */
    private int img;
    private String name;
    private String detal;

    AddMenuEnum(int img, String name, String detal) {
        this.img = img;
        this.name = name;
        this.detal = detal;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDetal() {
        return detal;
    }
}
