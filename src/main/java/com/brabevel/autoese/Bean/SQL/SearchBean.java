package com.brabevel.autoese.Bean.SQL;

/**
 * 一条搜索记录
 */
public class SearchBean {

    private Long id;
    private String searchText;

    public SearchBean(Long id, String searchText) {
        this.id = id;
        this.searchText = searchText;
    }

    public SearchBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchText() {
        return this.searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

}
