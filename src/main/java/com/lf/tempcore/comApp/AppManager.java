/*
 * A lazily created single instance holding a list of activities, which TempActivity adds to in
 * onCreate and removes from in onDestroy. AppExit finishes each listed activity that is not
 * already finishing and then empties the list.
 */
package com.lf.tempcore.comApp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * the stack of running activities
 */
public class AppManager {
    private static AppManager sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void AppExit() {
        // Looping over a copy keeps the iteration valid even if the list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
