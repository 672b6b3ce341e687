/*
 * Null-safe emptiness checks for strings and collections. Whitespace-only strings count as empty,
 * so "  " is empty but " a " is not.
 */
package code.clkj.com.mlxytakeout.utils;

import java.util.Collection;

public class NullUtils {
    //null、"" 或只有空白
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    /**
     * Plain null checks with no emptiness test.
     */
    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }
}
