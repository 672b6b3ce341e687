/*
 * Fixed external-storage paths: a cache directory and, inside it, the file path for an update APK.
 */
package com.lf.tempcore.tempConfig;

import android.os.Environment;

public class TempSdCardConfig {
    public static final String SDCARD_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/tempcore/cache/";
    public static final String SDCARD_CACHE_PATH_APKPATH = SDCARD_CACHE_PATH + "apk/update.apk";
}
