package com.lf.tempcore.tempUtil;

import android.os.SystemClock;

public class QuickClickUtils {
    private static final long INTERVAL = 500;
    // so that the first click always passes
    private static long sLastClickTime = -INTERVAL;

    /**
     * @return true when this click follows the last accepted one too soon and is to be ignored
     */
    public static boolean checkClick() {
        long time = SystemClock.elapsedRealtime();
        long diff = time - sLastClickTime;
        if (0 < diff && diff < INTERVAL) {
            return true;
        }
        sLastClickTime = time;
        return false;
    }
}
