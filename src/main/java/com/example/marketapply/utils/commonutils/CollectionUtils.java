/*
 * Null-safe emptiness checks in which a null collection or list counts as empty.
 */
package com.example.marketapply.utils.commonutils;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
    public static boolean isListNullOrEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
