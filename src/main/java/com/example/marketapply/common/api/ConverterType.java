/*
 * Ids that pick the response converter a RetrofitManager is built with: 1 for Gson, 2 for scalars.
 * The source-retention IntDef lets lint reject other ints.
 */
package com.example.marketapply.common.api;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConverterType {
    public final static int GSON_COVERTER = 1;
    public final static int SCALAR_COVERTER = 2;

    @IntDef( {GSON_COVERTER, SCALAR_COVERTER} )
    @Retention ( RetentionPolicy.SOURCE )
    public @interface ConverterTypeChecker {
    }
}
