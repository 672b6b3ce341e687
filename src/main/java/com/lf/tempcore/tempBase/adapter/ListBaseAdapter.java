/*
 * Base RecyclerView adapter that owns a list of items. Subclasses give one layout id and bind each
 * row by position, while the base inflates rows into SuperViewHolder, counts items from the list
 * and wires each row's click to report the view, position and item. setDataList replaces the list,
 * addAll appends and clear empties it, and each refreshes the whole view with
 * notifyDataSetChanged.
 */
package com.lf.tempcore.tempBase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    private LayoutInflater mInflater;
    /**
     * getDataList hands out this same list, so changes made through it need the caller to notify
     * the adapter.
     */
    protected List<T> mDataList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies only layout params, and RecyclerView attaches
        // the row itself.
        return new SuperViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        onBindItemHolder(holder, position);
        // A new listener is set on every bind and carries the position from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it can be set after rows are bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(v, position, mDataList.get(position));
                }
            }
        });
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // A null collection just leaves the list empty.
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void OnItemClick(View itemView, int position, T t);
    }
}
