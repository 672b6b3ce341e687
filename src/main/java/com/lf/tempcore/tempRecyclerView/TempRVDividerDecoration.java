/*
 * Draws a solid bar of one color and height below every visible row of a RecyclerView.
 * getItemOffsets reserves that height under each item, and onDraw paints into the reserved space,
 * spanning the list's width inside its horizontal padding.
 */
package com.lf.tempcore.tempRecyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的行间分割线
 */
public class TempRVDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mDividerHeight;

    public TempRVDividerDecoration(int color, int dividerHeight) {
        mPaint.setColor(color);
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts below the child's bottom margin, so the bar sits in the offset area rather
            // than over the margin.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
