package com.example.marketapply.model;

public class ApplyDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A submitted application has the fields of a saved draft.
     */
    public static class DataBean extends SaveNewMarketBean.DataBean {
    }
}
