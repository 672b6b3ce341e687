// Stands in for com.umeng.socialize (Umeng share) Log: the SDK's logger, written to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
