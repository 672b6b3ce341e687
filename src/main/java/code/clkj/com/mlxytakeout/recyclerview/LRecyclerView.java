/*
 * A RecyclerView that adds pull-to-refresh through a RefreshHeader row and automatic paging
 * through a LoadingFooter row, both placed by the LRecyclerViewAdapter it requires. Dragging moves
 * the header; releasing it or calling forceToRefresh sets mRefreshing and calls the refresh
 * listener, while coming to rest at the end of the list sets mLoadingData and calls the load-more
 * listener. Each flag blocks the other action, so the caller must end every request with
 * refreshComplete or setNoMore, or neither gesture starts again. isNoMore stops paging until
 * setNoMore(false) or a finished refresh.
 */
package code.clkj.com.mlxytakeout.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lf.tempcore.tempBase.interfaces.OnLoadMoreListener;
import com.lf.tempcore.tempBase.interfaces.OnNetWorkErrorListener;
import com.lf.tempcore.tempBase.interfaces.OnRefreshListener;
import com.lf.tempcore.tempBase.recyclerview.LRecyclerViewAdapter;

/**
 * 下拉刷新(刷新头) + 滑到底部加载更多(LoadingFooter)的 RecyclerView, 适配器须为 LRecyclerViewAdapter
 */
public class LRecyclerView extends RecyclerView {
    /**
     * Finger travel is divided by this before it moves the header, so a 60px drag opens it by
     * 30px.
     */
    private static final float DRAG_RATE = 2.0f;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private boolean isNoMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LScrollListener mLScrollListener;
    private RefreshHeader mRefreshHeader;
    private LoadingFooter mFootView;
    private LRecyclerViewAdapter mWrapAdapter;
    /**
     * -1 marks that no earlier touch Y is known, as after a second pointer or a finished gesture.
     */
    private float mLastY = -1;
    private int mScrolledXDistance = 0;
    private int mScrolledYDistance = 0;
    private boolean mScrollingUp = false;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The cast makes any other adapter type throw ClassCastException; header and footer are
        // attached before super.setAdapter so the first layout already includes them.
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        mWrapAdapter.setRefreshHeader(mPullRefreshEnabled ? mRefreshHeader : null);
        mWrapAdapter.setFooterView(mLoadMoreEnabled ? mFootView : null);
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(enabled ? mRefreshHeader : null);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.setFooterView(enabled ? mFootView : null);
        }
    }

    public void setLoadMoreFooter(LoadingFooter footer) {
        mFootView = footer;
        if (mWrapAdapter != null && mLoadMoreEnabled) {
            mWrapAdapter.setFooterView(footer);
        }
    }

    /** 只有一种进度圈, 样式不区分 */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mRefreshHeader.setViewColor(indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mFootView.setViewColor(indicatorColor, hintColor, backgroundColor);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    /** 脚部显示网络错误, 点击后重新加载 */
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        // The footer shows the error state at once; the click listener stays on the footer, and a
        // later call replaces it.
        mFootView.setState(LoadingFooter.State.NetWorkError);
        mFootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking loading before reload stops the scroll trigger and refresh from starting
                // a second request while the retry runs.
                mLoadingData = true;
                mFootView.setState(LoadingFooter.State.Loading);
                listener.reload();
            }
        });
    }

    public void setNoMore(boolean noMore) {
        // Ends a load-more; with noMore true, onScrollStateChanged stops calling the load-more
        // listener.
        mLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
    }

    public void forceToRefresh() {
        // Ignored while either request is running.
        if (mRefreshing || mLoadingData) {
            return;
        }
        scrollToPosition(0);
        mRefreshing = true;
        mRefreshHeader.onRefreshing();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** 刷新或加载更多结束(是否还有下一页由调用方用 setNoMore 决定) */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            // A finished refresh clears isNoMore so paging can resume from the new first page.
            isNoMore = false;
            mRefreshHeader.refreshComplete();
            mFootView.setState(LoadingFooter.State.Normal);
        } else if (mLoadingData) {
            mLoadingData = false;
            mFootView.setState(LoadingFooter.State.Normal);
        }
    }

    private boolean canPull() {
        // getParent() is non-null only while the header view is attached, meaning the header row
        // is laid out in the list.
        return mPullRefreshEnabled && !mRefreshing && !mLoadingData && mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mLastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (canPull()) {
                    // While the header is open the event is not passed to super, so the list does
                    // not scroll under the pulled header.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            // Any other action, including ACTION_UP and ACTION_CANCEL, ends the gesture; a true
            // result from onRelease starts the refresh.
            default:
                mLastY = -1;
                if (canPull() && mRefreshHeader.onRelease()) {
                    mRefreshing = true;
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Running totals are clamped at zero, so they never go negative.
        mScrolledXDistance = Math.max(0, mScrolledXDistance + dx);
        mScrolledYDistance = Math.max(0, mScrolledYDistance + dy);
        if (mLScrollListener != null) {
            // mScrollingUp flips only when the direction changes, so onScrollUp and onScrollDown
            // fire once per change rather than on every frame.
            if (dy > 0 && !mScrollingUp) {
                mScrollingUp = true;
                mLScrollListener.onScrollUp();
            } else if (dy < 0 && mScrollingUp) {
                mScrollingUp = false;
                mLScrollListener.onScrollDown();
            }
            mLScrollListener.onScrolled(mScrolledXDistance, mScrolledYDistance);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
        LayoutManager layoutManager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled || mRefreshing || mLoadingData || isNoMore
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // The footer counts as an item, so last >= itemCount - 1 means the final row is visible,
        // and itemCount > childCount skips lists that fit on one screen; with 21 items, 8 children
        // and last visible 20, loading starts.
        if (layoutManager.getChildCount() > 0 && last >= itemCount - 1 && itemCount > layoutManager.getChildCount()) {
            mLoadingData = true;
            mFootView.setState(LoadingFooter.State.Loading);
            mLoadMoreListener.onLoadMore();
        }
    }

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }
}
