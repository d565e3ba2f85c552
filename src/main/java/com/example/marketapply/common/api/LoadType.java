/*
 * Integer codes for the outcome of a list refresh or a load-more request, per their comments. The
 * source-retention IntDef named checker lets lint limit annotated ints to these five values.
 */
package com.example.marketapply.common.api;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadType {
    //刷新数据成功
    public final static int TYPE_REFRESH_SUCCESS = 1;
    //刷新数据失败
    public final static int TYPE_REFRESH_ERROR = 2;
    //加载更多成功
    public final static int TYPE_LOAD_MORE_SUCCESS = 3;
    //加载更多失败
    public final static int TYPE_LOAD_MORE_ERROR = 4;
    //加载更多完成
    public final static int TYPE_LOAD_MORE_DONE = 5;

    @IntDef( {TYPE_REFRESH_SUCCESS, TYPE_REFRESH_ERROR, TYPE_LOAD_MORE_SUCCESS,
            TYPE_LOAD_MORE_ERROR, TYPE_LOAD_MORE_DONE} )
    @Retention ( RetentionPolicy.SOURCE )
    public @interface checker {

    }
}
