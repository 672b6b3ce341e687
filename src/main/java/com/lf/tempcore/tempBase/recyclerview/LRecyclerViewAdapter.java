/*
 * Wraps an inner adapter and orders the rows as the optional refresh header at position 0, then
 * the added header views, then the inner adapter's items, then the optional footer.
 * getHeaderViewsCount is the offset between wrapper and inner positions: the data observer adds it
 * to each change the inner adapter reports, and binding and clicks subtract it. Header and footer
 * views get fixed view types and are never bound, and every setter that changes them calls
 * notifyDataSetChanged.
 */
package com.lf.tempcore.tempBase.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lf.tempcore.tempBase.interfaces.IRefreshHeader;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装数据适配器: 下拉刷新头 + 自定义头部 + 数据 + 加载更多脚部; 点击位置只算数据行
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types kept for fixed rows; added headers take 10002 plus their index, so the inner
     * adapter's view types must stay out of this range.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_START = 10002;

    private RecyclerView.Adapter mInnerAdapter;
    private IRefreshHeader mRefreshHeader;
    private List<View> mHeaderViews = new ArrayList<>();
    private View mFooterView;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Registered in the constructor so inner inserts, removals and changes animate at shifted
     * positions; with a refresh header and one header, an insert at inner 0 is reported at 2.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        notifyDataSetChanged();
    }

    public void setFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        mFooterView = null;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        mHeaderViews.clear();
        notifyDataSetChanged();
    }

    /** 数据行之前的行数(刷新头 + 自定义头部) */
    public int getHeaderViewsCount() {
        // The footer is not counted because it comes after the data.
        return (mRefreshHeader != null ? 1 : 0) + mHeaderViews.size();
    }

    public boolean isRefreshHeader(int position) {
        return mRefreshHeader != null && position == 0;
    }

    public boolean isHeader(int position) {
        return position < getHeaderViewsCount();
    }

    public boolean isFooter(int position) {
        // With a footer set, the last position is always the footer, even when the inner adapter
        // is empty.
        return mFooterView != null && position == getItemCount() - 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mInnerAdapter.getItemCount() + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isHeader(position)) {
            // With a refresh header and two headers, positions 1 and 2 become types 10002 and
            // 10003, and onCreateViewHolder subtracts 10002 to find each view.
            return TYPE_HEADER_START + position - (mRefreshHeader != null ? 1 : 0);
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // In that example, position 3 is asked for as inner position 0.
        return mInnerAdapter.getItemViewType(position - getHeaderViewsCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new FixedHolder(mRefreshHeader.getHeaderView());
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedHolder(mFooterView);
        }
        // The size check sends an inner view type at or above 10002 plus the header count to the
        // inner adapter instead of treating it as a header.
        if (viewType >= TYPE_HEADER_START && viewType - TYPE_HEADER_START < mHeaderViews.size()) {
            return new FixedHolder(mHeaderViews.get(viewType - TYPE_HEADER_START));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Fixed rows are views that are already built, so there is nothing to bind.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        final int dataPosition = position - getHeaderViewsCount();
        mInnerAdapter.onBindViewHolder(holder, dataPosition);
        if (mOnItemClickListener != null) {
            // The listener is set on every bind and reads getAdapterPosition at click time, so the
            // reported data index stays right after rows are inserted or removed above it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderViewsCount());
                }
            });
        }
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
