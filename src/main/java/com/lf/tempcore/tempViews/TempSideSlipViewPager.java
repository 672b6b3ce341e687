/*
 * ViewPager subclass that adds no behavior, only the code and XML-inflation constructors.
 */
package com.lf.tempcore.tempViews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class TempSideSlipViewPager extends ViewPager {

    public TempSideSlipViewPager(Context context) {
        super(context);
    }

    public TempSideSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
