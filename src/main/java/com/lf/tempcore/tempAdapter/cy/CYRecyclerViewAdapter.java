/*
 * An empty generic adapter base that only fixes the view holder type to RecyclerView.ViewHolder.
 */
package com.lf.tempcore.tempAdapter.cy;

import android.support.v7.widget.RecyclerView;

public abstract class CYRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
