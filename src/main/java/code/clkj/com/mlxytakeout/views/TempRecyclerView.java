/*
 * Wraps an LRecyclerView, an error/empty layout and a back-to-top button, all inflated from one
 * layout, and runs page-by-page loading around them. Pull-to-refresh, load-more, a nested scroll
 * view's over-scroll and taps on the error layout all reach requestData. requestData bumps
 * mCurrentPage and passes it, with REQUEST_COUNT, to the initDataListener set through
 * setRefreshing. The loader reports back through executeOnLoadDataSuccess or
 * executeOnLoadDataError. These update the error layout and footer, then end with
 * executeOnLoadFinish, which clears isRequestInProcess. setAdapter must run before results arrive,
 * and totalPage caps how far load-more goes.
 */
package code.clkj.com.mlxytakeout.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.recyclerview.ErrorLayout;
import code.clkj.com.mlxytakeout.recyclerview.LRecyclerView;
import code.clkj.com.mlxytakeout.recyclerview.LoadingFooter;
import code.clkj.com.mlxytakeout.widget.MyCustomScrollView;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.interfaces.IRefreshHeader;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempBase.interfaces.OnLoadMoreListener;
import com.lf.tempcore.tempBase.interfaces.OnRefreshListener;
import com.lf.tempcore.tempBase.recyclerview.LRecyclerViewAdapter;
import com.lf.tempcore.tempBase.view.CommonHeader;

public class TempRecyclerView extends LinearLayout {


    private ListBaseAdapter mDataAdapter;
    private boolean isRefreshEnabled;
    private IRefreshHeader mRefreshHeader;
    private LoadingFooter mLoadingFooter;
    View empty_view;
    public LRecyclerViewAdapter mLRecyclerViewAdapter;
    protected boolean isRequestInProcess = false;
    protected boolean mIsStart = false;
    LRecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.ItemAnimator mItemAnimator;
    private boolean isTopBtn = false;
    Button mTopBtn;
    protected CommonHeader headerView;
    private OnCallBack mOnCallBack;
    /**
     * Last page requested. requestData increments it before each request, so a reset to 0 makes
     * the next request ask for page 1.
     */
    public int mCurrentPage = 0;

    /**
     * Upper limit for load-more; it stays at 100 until setTotalCount or setLoadMoreEnabled(false)
     * changes it.
     */
    public int totalPage = 100;
    public final int REQUEST_COUNT = 10;
    ErrorLayout mErrorLayout;
    TextView mTvErrorLayout;
    private boolean isNestedScrollView;

    /**
     * Rounds up. For example, 25 items with pageSize 10 give 25 / 10 = 2 plus 1 for the remainder,
     * so 3 pages, while 20 items give exactly 2. A pageSize of 0 throws ArithmeticException.
     */
    public void setTotalCount(int totalCount, int pageSize) {
        if (totalCount % pageSize == 0) {
            totalPage = totalCount / pageSize;
        } else {
            totalPage = totalCount / pageSize + 1;
        }
    }

    public TempRecyclerView(Context context) {
        super(context);
        mContext = context;
        initView(mContext, 0);
    }

    boolean isEnd = false;
    private Context mContext;

    public TempRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
        initView(mContext, 0);
    }

    public TempRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(attrs);
        initView(mContext, defStyleAttr);
    }

    private void initAttrs(AttributeSet attrs) {
    }

    private void initView(Context context, int defStyleAttr) {
        // In the layout editor nothing is inflated, so the child view fields stay null there.
        if (!isInEditMode()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_pull_refresh_recyclerview, this);
            mRecyclerView = (LRecyclerView) view.findViewById(R.id.recycler_view);
            empty_view = view.findViewById(R.id.empty_view);
            mErrorLayout = (ErrorLayout) view.findViewById(R.id.error_layout);
            mTopBtn = (Button) view.findViewById(R.id.top_btn);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            bulid();
        }
    }

    /**
     * Also drops the reference. After that, every method that null-checks mErrorLayout stops
     * changing error states. hideErrorLayout, by contrast, keeps the layout for later use.
     */
    public void dissErrorLayout() {
        if (mErrorLayout != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
            mErrorLayout = null;
        }
    }

    public void forceToRefresh() {
        mRecyclerView.forceToRefresh();
    }

    /**
     * Each call builds a new wrapping adapter, so any item click listener must be set again
     * afterwards.
     */
    public void setAdapter(ListBaseAdapter lsitListBaseAdapter) {

        mDataAdapter = lsitListBaseAdapter;
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(lsitListBaseAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager mLayoutManager) {

        mRecyclerView.setLayoutManager(mLayoutManager);
        this.mLayoutManager = mLayoutManager;
    }

    public void setItemAnimator(RecyclerView.ItemAnimator mItemAnimator) {
        this.mItemAnimator = mItemAnimator;
        mRecyclerView.setItemAnimator(mItemAnimator);
        mRecyclerView.setHasFixedSize(true);
    }

    public void refreshing() {
        onRefreshView();
    }

    private void animate(View view, final int anim) {
        if (anim != 0) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), anim);
            view.startAnimation(animation);
        }
    }

    public void setHeaderView(CommonHeader headerView) {
        this.headerView = headerView;
    }


    public void setLoadingFooter(LoadingFooter loadingFooter) {

        this.mLoadingFooter = loadingFooter;
        if (this.mLoadingFooter != null) {

            this.mLoadingFooter.setState(LoadingFooter.State.Normal);
            mRecyclerView.setLoadMoreFooter(this.mLoadingFooter);
        }

    }

    /**
     * 设置是否是用嵌套的scrowview的
     *
     * @param nestedScrollView
     */
    public void setNestedScrollView(MyCustomScrollView nestedScrollView) {
        // Pull-to-refresh is turned off, and the refresh listener in bulid skips onRefreshView
        // while this flag is set. Paging then depends on the scroll view's over-scroll callback.
        isNestedScrollView = true;
        mRecyclerView.setPullRefreshEnabled(false);
        nestedScrollView.setOverScrollListener(new MyCustomScrollView.OverScrollListener() {
            @Override
            public void onOverScrolled(MyCustomScrollView scrollView, int x, int y, boolean clampedX, boolean clampedY) {
                // A vertical clamp with no request pending loads the next page while pages remain;
                // at the last page the list is marked as having no more data.
                if (clampedY && !isRequestInProcess) {
                    if (mCurrentPage < totalPage) {
                        if (mLoadingFooter != null) {
                            mLoadingFooter.setState(LoadingFooter.State.Loading);
                        }
                        requestData();
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                }
            }
        });
    }

    public void bulid() {

        // When bulid runs from the constructor, the adapter is still null, so this loading state
        // appears only if bulid is called again after setAdapter.
        if (mDataAdapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
        }
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isNestedScrollView) {

                    onRefreshView();
                }
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Strict < here, so with totalPage 3 the load-more requests pages 2 and 3 and then
                // reports no more.
                if (mCurrentPage < totalPage) {
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        if (isTopBtn) {
            mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
                @Override
                public void onScrollUp() {
                    if (mTopBtn.getVisibility() == View.VISIBLE) {
                        mTopBtn.setVisibility(View.GONE);
                        animate(mTopBtn, R.anim.floating_action_button_hide);
                    }
                }

                @Override
                public void onScrollDown() {
                    if (mTopBtn.getVisibility() != View.VISIBLE) {
                        mTopBtn.setVisibility(View.VISIBLE);
                        animate(mTopBtn, R.anim.floating_action_button_show);
                    }
                }

                @Override
                public void onScrolled(int distanceX, int distanceY) {
                    if (headerView != null) {
                        // Near the top the button is hidden: at distance 0, or, when a header is
                        // set, while the distance is still less than the header's height.
                        if (distanceY == 0 || distanceY < headerView.getHeight()) {
                            mTopBtn.setVisibility(View.GONE);
                        }
                    } else {
                        if (distanceY == 0) {
                            mTopBtn.setVisibility(View.GONE);
                        }

                    }

                }

                @Override
                public void onScrollStateChanged(int state) {


                }
            });
        }
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In the not-logged-in state, a tap hands control to the login callback and resets
                // paging without requesting. Any other state clears the list and reloads from page
                // 1.
                if (mErrorLayout.getErrorState() == ErrorLayout.NO_LOGIN) {
                    if (mOnCallBack != null) {
                        mOnCallBack.toLogin();
                        mCurrentPage = 0;
                        executeOnLoadFinish();
                    }
                } else {
                    mCurrentPage = 0;
                    if (mDataAdapter != null) {
                        mDataAdapter.clear();
                    }
                    mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
                    requestData();
                }
            }
        });

        mTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.scrollToPosition(0);
                mTopBtn.setVisibility(View.GONE);
            }
        });
        mRecyclerView.setHeaderViewColor( R.color.gray_text,R.color.gray_text, R.color.app_bg);
        mRecyclerView.setFooterViewColor( R.color.gray_text,R.color.gray_text, R.color.app_bg);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    protected void onRefreshView() {
        // Ignored while a request is pending, so repeated refresh gestures do not start
        // overlapping loads.
        if (!isRequestInProcess) {

            // Shows the loading state only if it is not already shown.
            if (mErrorLayout != null && mErrorLayout.getErrorState() != ErrorLayout.NETWORK_LOADING) {
                mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            }
            mCurrentPage = 0;
            if (mDataAdapter != null) {
                mDataAdapter.clear();
            }
            requestData();
        }
    }

    protected void requestData() {
        // Incrementing before the request means a reset to 0 asks for page 1 and a load-more asks
        // for the next page. Without a listener, the flag stays set until executeOnLoadFinish
        // runs.
        mCurrentPage++;
        isRequestInProcess = true;
        if(mInitDataListener != null){
            mInitDataListener.initDataData(mCurrentPage, REQUEST_COUNT);
        }
    }

    public void setRefreshing(initDataListener initDataListener) {
        mInitDataListener = initDataListener;
    }

    private initDataListener mInitDataListener;

    public interface initDataListener {
        void initDataData(int page, int requestCount);
    }


    public void hideErrorLayout() {
        if (mErrorLayout != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);

        }

    }

    /**
     * Shows the login prompt and ends any pending load. The callback is used when the prompt is
     * tapped.
     */
    public void setNotLoginLayout(OnCallBack onCallBack) {
        mOnCallBack = onCallBack;
        if (mErrorLayout != null) {
            mErrorLayout.setErrorType(ErrorLayout.NO_LOGIN);
            executeOnLoadFinish();

        }
    }

    public void executeOnLoadDataSuccess() {

        // Needs setAdapter to have run, because the item count is read from mDataAdapter. Items
        // present with a non-positive totalPage still count as one page.
        if (mDataAdapter.getItemCount() != 0 && totalPage <= 0) {
            totalPage = 1;
        }
        if (mErrorLayout != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        }
        if (mLoadingFooter != null) {
            mLoadingFooter.setState(LoadingFooter.State.Normal);
        }
        // An empty list shows the no-data state with getNoDataTip(); subclasses can override
        // needShowEmptyNoData or getNoDataTip to change this.
        if (mDataAdapter.getItemCount() == 0 && needShowEmptyNoData() && mErrorLayout != null) {
            mErrorLayout.setNoDataContent(getNoDataTip());
            mErrorLayout.setErrorType(ErrorLayout.NODATA);
        }
        executeOnLoadFinish();

    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected String getNoDataTip() {
        return "";
    }


    protected void setSwipeRefreshLoadedState() {
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);

        }
    }

    /**
     * 无论成功还是失败都会调用
     */
    public void executeOnLoadFinish() {
        // While the hosting activity is finishing, the view is not touched and isRequestInProcess
        // is left as it is.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        setSwipeRefreshLoadedState();
        isRequestInProcess = false;
        mIsStart = false;


    }

    public void executeOnLoadDataError() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        executeOnLoadFinish();
        if (mLoadingFooter != null) {
            mLoadingFooter.setState(LoadingFooter.State.NetWorkError);
        }
        // A failed first page shows the full network-error layout, whose tap reloads page 1. A
        // failed later page rolls the counter back: if page 3 fails, mCurrentPage returns to 2, so
        // the next load-more asks for page 3 again.
        if (mCurrentPage == 1) {
            if (mErrorLayout != null) {
                mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
            }
        } else {
            mCurrentPage -= 1;
            if (mErrorLayout != null) {
                mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
            }
            mDataAdapter.notifyDataSetChanged();

        }


    }

    /**
     * False only when the last page requested was the first one, which lets callers tell a refresh
     * result from an appended page.
     */
    public boolean isMore() {
        return mCurrentPage != 1;
    }


    public boolean isEnd() {
        return isEnd;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Set once the view leaves the window, so callers can check isEnd() before touching it
        // after an asynchronous load.
        isEnd = true;
    }

    public void setOnItemClickLinstener(OnItemClickListener onItemClickLinstener) {
        mLRecyclerViewAdapter.setOnItemClickListener(onItemClickLinstener);
    }

    public interface OnCallBack {
        void toLogin();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mRecyclerView.setLoadMoreEnabled(enabled);
        // With paging off, totalPage 1 makes any later load-more call report no more after the
        // first page.
        if (!enabled) {
            totalPage = 1;
        }
    }

    @Override
    public void setVerticalScrollbarPosition(int position) {
        // The requested position is ignored; the inner list always gets 0 and this layout's own
        // setting is not changed.
        mRecyclerView.setVerticalScrollbarPosition(0);
    }
}
