package com.example.marketapply.model;

import java.util.List;

/**
 * Response of a code and a list of entries, each holding one image url string. The list reads null
 * when unset.
 */
public class BannerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
