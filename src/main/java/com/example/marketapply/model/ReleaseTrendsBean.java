/*
 * A plain result of one numeric code and a message string.
 */
package com.example.marketapply.model;

public class ReleaseTrendsBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
