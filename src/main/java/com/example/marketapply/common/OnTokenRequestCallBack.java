package com.example.marketapply.common;

/**
 * 重新token处理
 */
public interface OnTokenRequestCallBack {

    /**
     * 请求token成功
     *
     * @param token
     */
    void onRegetSuccess(String token);

    /**
     * 请求token失败
     *
     * @param error
     */
    void onError(String error);

}
