/*
 * Each category carries the label returned by getShareTypeName, and Hot is declared first.
 */
package com.brabevel.autoese.AutoUtils.Enum;

/**
 * 共享分类，每个一页。Hot 是全部共享按下载量排序，其余是上传时选的分类。
 */
public enum ShareTypeEnum {
    Hot("热门"),
    Tool("效率工具"),
    Game("游戏辅助"),
    Life("生活娱乐"),
    Other("其他");

    private String shareTypeName;

    ShareTypeEnum(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }

    public String getShareTypeName() {
        return shareTypeName;
    }
}
