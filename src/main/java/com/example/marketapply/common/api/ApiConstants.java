/*
 * Holds the server base URLs and the two agreement page links, and turns a host type into the base
 * URL that RetrofitManager builds its Retrofit with.
 */
package com.example.marketapply.common.api;

public class ApiConstants {
    public static final boolean IS_DEBUG = true;

    /**
     * 本地服务HOST
     */
    public static final String LOCAL_HOST = "http://192.168.1.29:8082/";
    /**
     * 项目的顶层域名
     */
    public static final String WEB_HOST = "http://203.0.113.10:8082/";
    /**
     * 当前使用的HOST
     */
    public static final String CURRENT_HOST = WEB_HOST;
    /**
     * 用户协议
     */
    public static final String AGREEMENT_USER = "http://203.0.113.20:8111/agreement.html";
    /**
     * 隐私政策
     */
    public static final String AGREEMENT_SECRET = "http://203.0.113.20:8111/gcscfwyszc.html";

    /**
     * LOCAL_HOST resolves to the local URL, while WEB_HOST and CURRENT_HOST both resolve to
     * WEB_HOST; any other type matches no case.
     */
    public static String getHost(@HostType.HostTypeChecker int type) {
        String baseUrl = "";
        switch (type) {
            case HostType.LOCAL_HOST:
                baseUrl = LOCAL_HOST;
                break;

            case HostType.WEB_HOST:
            case HostType.CURRENT_HOST:
                baseUrl = WEB_HOST;
                break;
        }
        // When the marketapply.host system property is set, it replaces whatever the switch chose,
        // for every type alike, so one override redirects all hosts.
        return System.getProperty("marketapply.host", baseUrl);
    }
}
