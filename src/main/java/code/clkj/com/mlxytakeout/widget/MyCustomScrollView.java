/*
 * A NestedScrollView that passes each onOverScrolled call to one optional listener after the base
 * class has handled it. It hands over itself, the scroll offsets and whether each axis was
 * clamped, and a clampedY of true tells the listener that vertical scrolling reached an edge.
 */
package code.clkj.com.mlxytakeout.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可监听滑到边界（加载更多）的 ScrollView
 */
public class MyCustomScrollView extends NestedScrollView {
    /**
     * Only one listener is kept: setting another replaces it, and null stops the callbacks.
     */
    private OverScrollListener mOverScrollListener;

    public MyCustomScrollView(Context context) {
        super(context);
    }

    public MyCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverScrollListener(OverScrollListener listener) {
        mOverScrollListener = listener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Super runs first, so the new scroll position is already applied when the listener reads
        // it.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mOverScrollListener != null) {
            mOverScrollListener.onOverScrolled(this, scrollX, scrollY, clampedX, clampedY);
        }
    }

    public interface OverScrollListener {
        void onOverScrolled(MyCustomScrollView scrollView, int x, int y, boolean clampedX, boolean clampedY);
    }
}
