/*
 * Lays out RecyclerView items as a wrapping flow: each item goes to the right of the one before
 * it, and an item that would pass the right padding edge starts a new row. Each new row sits below
 * the tallest item of the row before it. Each layout pass places every item starting from position
 * 0, and no scrolling is provided.
 */
package code.clkj.com.mlxytakeout.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：从左到右排列，放不下时换行（不滚动，高度随内容）
 */
public class AutoLayoutManager extends RecyclerView.LayoutManager {

    public AutoLayoutManager() {
        // Auto-measure lets RecyclerView run onLayoutChildren while measuring, so a wrap_content
        // height grows to fit all the rows.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Moving the current views into the scrap first lets getViewForPosition reuse them instead
        // of adding duplicates on every pass.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item wider than the row at the left edge of its own row
            // rather than leaving an empty row above it. Example: right=300, x=250, w=80 gives 330
            // > 300, so x goes back to left and y moves down by lineHeight.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + w - lp.rightMargin, y + h - lp.bottomMargin);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
