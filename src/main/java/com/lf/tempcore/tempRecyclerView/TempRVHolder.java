/*
 * Plain ViewHolder that only wraps the row view for TempRVCommonAdapter.
 */
package com.lf.tempcore.tempRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TempRVHolder extends RecyclerView.ViewHolder {

    public TempRVHolder(View itemView) {
        super(itemView);
    }
}
