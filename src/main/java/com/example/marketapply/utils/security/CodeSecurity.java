/*
 * Thin wrappers over AESUtil for encoding and decoding interface strings. Each starts from an
 * empty string, but AESUtil returns null on empty input or failure, so callers can receive null.
 */
package com.example.marketapply.utils.security;

public class CodeSecurity {


    /**
     * 接口编码
     */
    public static final String aesEncode(String str) {
        String result = "";
        try {
            result = AESUtil.encrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 接口解码
     */
    public static final String aesDecodeInfo(String str) {
        String result = "";
        try {
            result =  AESUtil.decrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



}
