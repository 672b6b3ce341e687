/*
 * Keeps the running Application in a static field set in onCreate; getInstance returns null before
 * then. TempLoginConfig reaches its preferences through it.
 */
package com.lf.tempcore.tempApplication;

import android.app.Application;

public class TempApplication extends Application {
    private static TempApplication sInstance;

    public static TempApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
