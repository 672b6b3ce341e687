/*
 * A one-method callback with no arguments or result; the retry is left to the implementer of
 * reload.
 */
package com.lf.tempcore.tempBase.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
