/*
 * Lets a screen's top view extend under the status bar and pads it down by the bar's height.
 */
package com.lf.tempcore.tempUtil.statusUtil;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * for screens whose own top view reaches under the status bar
 */
public class StatusBarCompat2 {

    public static void setStatusBarColor(Activity activity, View topView, int color) {
        // Lollipop and later paint the bar in the given color; KitKat only makes it translucent;
        // older versions return with nothing changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the system dimen is not found, which leaves the view's size and
        // padding as they were.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = topView.getLayoutParams();
        // Only a fixed height grows, e.g. a 144 px header with a 72 px bar becomes 216 px, keeping
        // room for the added padding.
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + height,
                topView.getPaddingRight(), topView.getPaddingBottom());
    }
}
