/*
 * A one-method callback with no arguments or result, for asking an owner to load more items.
 */
package com.lf.tempcore.tempBase.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
