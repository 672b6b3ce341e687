/*
 * Callbacks from presenter to screen: messages, progress dialog, and connection errors.
 */
package code.clkj.com.mlxytakeout.base;

import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

public interface BaseViewI {
    void toast(String message);

    void showPro();

    void disPro();

    void showConntectError(ExceptionEngine.ApiException e);
}
