/*
 * Stores and returns the BN_New_Catalog list reference exactly as set, so changes made through
 * either side are shared.
 */
package com.garrarel.lottery.bean.news;

import java.util.List;

/**
 * 新闻类目集合
 */
public class BN_New_Catalog_List {

    /**
     * 新闻类目数据，可空
     */
    private List<BN_New_Catalog> categories;

    public List<BN_New_Catalog> getCategories() {
        return categories;
    }

    public void setCategories(List<BN_New_Catalog> categories) {
        this.categories = categories;
    }
}
