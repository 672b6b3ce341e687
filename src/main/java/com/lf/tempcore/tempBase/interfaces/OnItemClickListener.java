/*
 * Click callback carrying the clicked view and its position.
 */
package com.lf.tempcore.tempBase.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
