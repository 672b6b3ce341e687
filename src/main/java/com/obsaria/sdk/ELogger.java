/*
 * Wraps android.util.Log so every SDK log call is dropped until setLoggable(true); the flag is
 * static and applies to the whole process.
 */
package com.obsaria.sdk;

import android.util.Log;

/**
 * Logger of the SDK, silent unless {@link #setLoggable(boolean)} turns it on.
 */
public class ELogger {
    /**
     * Off by default, so the query response bodies that EGHL logs stay out of logcat unless it is
     * enabled.
     */
    private static boolean loggable = false;

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static void d(String tag, String msg) {
        if (loggable) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (loggable) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (loggable) {
            Log.e(tag, msg, t);
        }
    }
}
