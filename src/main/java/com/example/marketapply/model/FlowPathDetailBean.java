package com.example.marketapply.model;

/**
 * Response of a code and one data object with a name and a phone string. Both have getters only
 * and stay null unless set from outside these methods.
 */
public class FlowPathDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headName;
        private String headPhone;

        public String getHeadName() {
            return headName;
        }

        public String getHeadPhone() {
            return headPhone;
        }
    }
}
