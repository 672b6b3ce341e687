package com.lf.tempcore.tempBase.interfaces;

import android.view.View;

/**
 * 下拉刷新头: LRecyclerViewAdapter 把它放在第一行
 */
public interface IRefreshHeader {
    void onMove(float offset);

    /** 松手: 返回 true 表示开始刷新 */
    boolean onRelease();

    void onRefreshing();

    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();
}
