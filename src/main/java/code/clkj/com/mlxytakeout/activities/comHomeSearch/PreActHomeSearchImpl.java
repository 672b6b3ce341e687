/*
 * Carries out the presenter contract by calling the remote shop API and passing each outcome back
 * to the view. Both methods send the user id only when someone is logged in, and null otherwise.
 * They report a flag of 1 as data through searchSuccess, and any other flag as a toast. In both of
 * those cases onLoadDataSuccess is called next, so the list leaves its loading state. Transport
 * errors are turned into an ApiException for onLoadDataError, and onCompleted ends the load
 * through onLoadFinish.
 */
package code.clkj.com.mlxytakeout.activities.comHomeSearch;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActHomeSearchImpl implements PreActHomeSearchI {
    /**
     * This is the screen that receives every result, and it is set once in the constructor.
     */
    private ViewActHomeSearchI mViewI;

    public PreActHomeSearchImpl(ViewActHomeSearchI viewI) {
        mViewI = viewI;
    }

    @Override
    public void search(String mstolat, String mstoLng, String queryType, String searchKeyword, String currentPage, String pagesize) {
        // The keyword travels together with the sort type and paging, so a search result is
        // ordered and paged the same way as the plain list.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .search(TempLoginConfig.sf_getLoginState() ? TempLoginConfig.sf_getSueid() : null,
                        mstolat, mstoLng, queryType, searchKeyword, currentPage, pagesize), new TempRemoteApiFactory.OnCallBack<ResponseQueryShopList>() {
            @Override
            public void onSucceed(ResponseQueryShopList data) {
                Log.i("search", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.searchSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                        // A rejected request is still reported as a successful load after the
                        // message is shown, so the list does not switch into its error layout.
                        mViewI.onLoadDataSuccess();
                    }
                }
            }

            @Override
            public void onCompleted() {
                // Unlike the other callbacks, this one calls the view without checking it for
                // null.
                mViewI.onLoadFinish();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("search", e.toString());
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void queryShopList(String mstolat, String mstoLng, String queryType, String currentPage, String pagesize) {
        // This is the same request and handling as search, without a keyword.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryShopList(TempLoginConfig.sf_getLoginState() ? TempLoginConfig.sf_getSueid() : null,
                        mstolat, mstoLng, queryType, currentPage, pagesize), new TempRemoteApiFactory.OnCallBack<ResponseQueryShopList>() {
            @Override
            public void onSucceed(ResponseQueryShopList data) {
                Log.i("queryShopList", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.searchSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                        mViewI.onLoadDataSuccess();
                    }
                }
            }

            @Override
            public void onCompleted() {
                mViewI.onLoadFinish();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("queryShopList", e.toString());
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
