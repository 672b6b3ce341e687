/*
 * Writes info and error messages to the Android log under one fixed tag.
 */
package com.lf.tempcore.tempModule.tempDebuger;

import android.util.Log;

public class Debug {
    private static final String TAG = "TempDebug";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
