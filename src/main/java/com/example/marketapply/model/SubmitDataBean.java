/*
 * A result holding only a numeric code and a message text.
 */
package com.example.marketapply.model;

public class SubmitDataBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
