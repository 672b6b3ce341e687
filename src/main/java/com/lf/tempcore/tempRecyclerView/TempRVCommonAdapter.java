/*
 * RecyclerView adapter base that inflates one layout for every row and hands each row's item to a
 * subclass through bindItemValues. The adapter keeps its own list: updateRefresh copies the given
 * items into it, so later changes to the caller's list are not seen until the next call.
 */
package com.lf.tempcore.tempRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class TempRVCommonAdapter<T> extends RecyclerView.Adapter<TempRVHolder> {
    private LayoutInflater mInflater;
    private int mLayoutId;
    private List<T> mDatas = new ArrayList<>();

    public TempRVCommonAdapter(Context context, int layoutId) {
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    public abstract void bindItemValues(TempRVHolder holder, T item);

    public void updateRefresh(List<T> data) {
        mDatas.clear();
        // A null list empties the adapter rather than failing.
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public TempRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TempRVHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(TempRVHolder holder, int position) {
        bindItemValues(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
