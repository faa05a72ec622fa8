/*
 * Provides static helpers for closing resources quietly and testing for null or emptiness. isEmpty
 * treats null as empty, a String as empty when only whitespace remains after trimming, and a
 * Collection, Map or Object[] as empty when it has no elements. Any other object counts as not
 * empty.
 */
package com.talrevia.voice.utils;

import java.io.Closeable;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class BeanUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                // A failure on close is printed and not rethrown, so the caller carries on.
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static <T> T checkNotNull(T t) {
        // Throws NullPointerException for null and otherwise returns the same reference.
        return Objects.requireNonNull(t);
    }

    public static boolean isEmpty(Object obj) {
        if (obj == null)
            return true;
        // trim removes leading and trailing whitespace, so "   " is empty while " a " is not.
        if (obj instanceof String)
            return obj.toString().trim().length() == 0 || "".equals(obj.toString().trim());
        else if (obj instanceof Collection)
            return ((Collection<?>) obj).size() == 0;
        else if (obj instanceof Map)
            return ((Map<?, ?>) obj).size() == 0;
        else if (obj instanceof Object[])
            return ((Object[]) obj).length == 0;
        // Primitive arrays are not Object[], so new int[0] reaches this line and counts as not
        // empty; so does a boxed 0.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
