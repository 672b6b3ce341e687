/*
 * A RelativeLayout that sets itself to full width and content height and inflates the given layout
 * resource into itself, ready to be added as a list header.
 */
package com.lf.tempcore.tempBase.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 列表头部: 把布局加载到自身里
 */
public class CommonHeader extends RelativeLayout {

    public CommonHeader(Context context, int layoutRes) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, layoutRes, this);
    }
}
