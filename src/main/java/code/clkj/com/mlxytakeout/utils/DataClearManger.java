/*
 * Clears the app's internal cache directory and, when external storage offers one, the external
 * cache directory.
 */
package code.clkj.com.mlxytakeout.utils;

import android.content.Context;

import com.lf.tempcore.tempModule.tempUtils.TempDataCleanManager;

/**
 * 清除本应用的缓存（内部和外部缓存目录）
 */
public class DataClearManger {

    public static void cleanApplicationData(Context context) {
        TempDataCleanManager manager = new TempDataCleanManager();
        manager.deleteDir(context.getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable, hence the check.
        if (context.getExternalCacheDir() != null) {
            manager.deleteDir(context.getExternalCacheDir());
        }
    }
}
