/*
 * RecyclerView subclass that only supplies the code and XML-inflation constructors, adding no
 * behavior of its own.
 */
package com.lf.tempcore.tempRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TempRefreshRecyclerView extends RecyclerView {

    public TempRefreshRecyclerView(Context context) {
        super(context);
    }

    public TempRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
