/*
 * Integer ids for base hosts. ApiConstants.getHost resolves LOCAL_HOST, WEB_HOST and CURRENT_HOST,
 * and HostTypeChecker lets lint accept only CURRENT_HOST and LOCAL_HOST where a parameter is
 * annotated.
 */
package com.example.marketapply.common.api;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HostType {
    /**
     * Used as the starting capacity of RetrofitManager's instance cache, which grows past it.
     */
    public final static int TYPE_COUNT = 3;
    public final static int LOCAL_HOST = 1;
    public final static int WEB_HOST = 3;
    public final static int TEST_HOST = 4;
    public final static int CURRENT_HOST = 5;
    public final static int TEST_HOST1 = 6;
    public final static int LOCAL_HOST1 = 7;
    //test code
    public final static int TEST_WEBHOST = 8;
    public final static int TEST_URL_HOST = 66;

    @IntDef( {CURRENT_HOST,LOCAL_HOST} )
    @Retention ( RetentionPolicy.SOURCE )
    public @interface HostTypeChecker {
    }
}
