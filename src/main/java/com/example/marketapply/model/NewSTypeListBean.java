package com.example.marketapply.model;

import java.util.List;

/**
 * Response of a code and a list of categories, each an integer id paired with a display name.
 */
public class NewSTypeListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String categoryName;

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
