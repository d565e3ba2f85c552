/*
 * String codes for the shape of a server result: default, page, list and RESULTVO.
 */
package com.example.marketapply.common;

public interface ResultType {

    String DEFAULT = "1";
    //page
    String PAGE = "2";
    //list
    String LIST = "3";

    String RESULTVO="4";
}
