// Stands in for the Android platform's com.android.internal.util.Predicate (gone from SDK 35), which Fresco 1.3.0 loads.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
