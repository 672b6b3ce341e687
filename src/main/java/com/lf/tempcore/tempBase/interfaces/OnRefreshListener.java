/*
 * A one-method callback with no arguments or result; the implementer decides what refreshing
 * means.
 */
package com.lf.tempcore.tempBase.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
