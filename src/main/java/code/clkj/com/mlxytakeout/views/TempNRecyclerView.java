/*
 * Extends LRecyclerView with page-by-page loading driven by an outside loader. initRcv wraps the
 * list adapter and installs pull-to-refresh and load-more listeners. Those listeners, like
 * refreshing(), call requestData, which hands the page number and REQUEST_COUNT to the
 * initDataListener set through setRefreshing. The loader must then report back with
 * executeOnLoadDataSuccess or executeOnLoadDataError; both clear isRequestInProcess, and until one
 * runs, further requestData calls are ignored. Results come in through addData, which replaces the
 * list on page 0 and otherwise appends within the totalPage limit.
 */
package code.clkj.com.mlxytakeout.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.recyclerview.LRecyclerView;
import code.clkj.com.mlxytakeout.widget.DividerDecoration;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempBase.interfaces.OnLoadMoreListener;
import com.lf.tempcore.tempBase.interfaces.OnNetWorkErrorListener;
import com.lf.tempcore.tempBase.interfaces.OnRefreshListener;
import com.lf.tempcore.tempBase.recyclerview.LRecyclerViewAdapter;
import com.lf.tempcore.tempBase.view.CommonHeader;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class TempNRecyclerView extends LRecyclerView {
    /**
     * Page counter; 0 means nothing is loaded yet. requestData turns 0 into 1 before asking for
     * data, and executeOnLoadDataSuccess advances it after each successful page.
     */
    public int mCurrentPage = 0;
    protected CommonHeader headerView;

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
    public int totalPage = 1;
    /**
     * Number of items appended after the first page, counted by isOutBound; the page-0 replacement
     * in addData does not add to it.
     */
    public int totalData = 0;
    public final int REQUEST_COUNT = 10;
    protected boolean isRequestInProcess = false;
    private ListBaseAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private Context mContext;


    public TempNRecyclerView(Context context) {
        super(context);
        mContext = context;
    }


    public TempNRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    public TempNRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Starts over at page 0, so the next addData replaces the list instead of appending. The
     * pull-to-refresh listener in initData starts at page 1 instead.
     */
    public void refreshing() {
        mCurrentPage = 0;
        totalData = 0;
        if (mDataAdapter != null) {
            mDataAdapter.clear();
        }
        requestData();
    }

    public void setHeaderView(CommonHeader headerView) {
        this.headerView = headerView;
        // If initRcv has not run yet, the header is only kept in the field, because initRcv does
        // not attach it.
        if (mLRecyclerViewAdapter != null && headerView != null) {
            mLRecyclerViewAdapter.removeHeaderView();
            mLRecyclerViewAdapter.addHeaderView(headerView);
        }

    }

    public void addData(List data) {
        if (data != null && data.size() > 0) {
            // Page 0 replaces the whole list. Later pages are appended only while isOutBound
            // allows it; otherwise the batch is dropped. A null or empty list changes nothing.
            if (mCurrentPage == 0 ) {
                mDataAdapter.setDataList(data);
            } else if (!isOutBound(data.size())){
                mDataAdapter.addAll(data);
            }
        }


    }

    public boolean isOutBound(int pageSize) {
        boolean outBound = false;
        // Adds the items to totalData only when they still fit. For example, with totalPage 2 and
        // totalData 10, a batch of 10 gives 20, which is not above 20, so it fits and totalData
        // becomes 20. A further batch of 10 gives 30 > 20 and is out of bound.
        if (totalPage * REQUEST_COUNT < (totalData + pageSize)) {
            outBound = true;
        } else {
            totalData += pageSize;
        }
        return outBound;
    }

    /**
     * Must run before setOnItemClickLinstener, because that method uses the mLRecyclerViewAdapter
     * created here.
     */
    public void initRcv(ListBaseAdapter dataAdapter, DividerDecoration divider, LinearLayoutManager linearLayoutManager) {
        mDataAdapter = dataAdapter;
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        setAdapter(mLRecyclerViewAdapter);
        setHasFixedSize(true);
        if (divider != null) {
            addItemDecoration(divider);
        }
        setLayoutManager(linearLayoutManager);
        initData();


    }

    public void initData() {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                totalData = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps requesting while mCurrentPage <= totalPage; past that, the
                // footer is switched to its no-more state.
                if (mCurrentPage <= totalPage) {
                    requestData();
                } else {
                    TempNRecyclerView.this.setNoMore(true);
                }
            }
        });
        setHeaderViewColor(R.color.gray_text, R.color.gray_text, R.color.app_bg);
        setFooterViewColor(R.color.gray_text, R.color.gray_text, R.color.app_bg);

    }

    private initDataListener mInitDataListener;

    public interface initDataListener {

        void initDataData(int page, int mRequestCount);
    }

    public void setRefreshing(initDataListener initDataListener) {
        mInitDataListener = initDataListener;
    }

    private void requestData() {
        // A second call while a page is pending does nothing until executeOnLoadFinish clears the
        // flag.
        if (!isRequestInProcess) {
            // Offline: the load is ended at once and a reload hook is installed that retries this
            // same request. With no listener set, nothing is sent and the flag stays clear.
            if (!NetworkUtils.isConnected(mContext)) {
                executeOnLoadFinish();
                notifyDataSetChanged();
                setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        requestData();
                    }
                });
            } else if (mInitDataListener != null) {
                isRequestInProcess = true;
                if (mCurrentPage == 0)
                    mCurrentPage = 1;
                mInitDataListener.initDataData(mCurrentPage, REQUEST_COUNT);
            }
        }


    }


    /**
     * Advancing the page here makes the next load-more ask for the following page.
     */
    public void executeOnLoadDataSuccess() {

        mCurrentPage += 1;
        executeOnLoadFinish();

    }

    public void executeOnLoadFinish() {

        setSwipeRefreshLoadedState();
        isRequestInProcess = false;


    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    protected void setSwipeRefreshLoadedState() {
        refreshComplete(REQUEST_COUNT);
    }

    /**
     * Ends the load and installs a reload hook that repeats requestData with the unchanged page
     * number.
     */
    public void executeOnLoadDataError() {
        executeOnLoadFinish();
        refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
        setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                requestData();
            }
        });

    }


    public void setOnItemClickLinstener(OnItemClickListener onItemClickLinstener) {
        mLRecyclerViewAdapter.setOnItemClickListener(onItemClickLinstener);
    }


}
