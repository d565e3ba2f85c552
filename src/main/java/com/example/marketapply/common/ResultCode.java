/*
 * String result codes from the server: success, error, and two token failure cases.
 */
package com.example.marketapply.common;

public interface ResultCode {
    //服务器返回成功
    String SUCCESS = "200";
    //服务器返回失败
    String ERROR = "500";
    //服务器返回token异常
    String TOKENERROR = "0001";
    //服务器返回token过期
    String TOKENEXPIR = "0002";
}
