/*
 * Callbacks a paged list screen receives from its presenter: messages, load success, load error
 * and load end.
 */
package code.clkj.com.mlxytakeout.base;

import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

/**
 * 分页列表界面
 */
public interface BaseLViewI {
    void toast(String message);

    void onLoadFinish();

    void onLoadDataError(ExceptionEngine.ApiException e);

    void onLoadDataSuccess();
}
