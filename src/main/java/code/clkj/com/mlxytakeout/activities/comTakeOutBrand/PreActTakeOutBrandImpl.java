/*
 * Requests recommended brands for a location and page, adding the stored user id. The reply goes
 * to the view through the paged-list callbacks.
 */
package code.clkj.com.mlxytakeout.activities.comTakeOutBrand;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseRecommendBrand;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActTakeOutBrandImpl implements PreActTakeOutBrandI {

    private ViewActTakeOutBrandI mViewI;

    public PreActTakeOutBrandImpl(ViewActTakeOutBrandI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void recommendBrand(String mstolat, String mstoLng, String queryType, String currentPage, String pageSize) {
        // The request carries the logged-in user id from TempLoginConfig ahead of the caller's
        // location, query type and paging values.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).recommendBrand(TempLoginConfig.sf_getSueid(),
                mstolat, mstoLng, queryType, currentPage, pageSize)
                , new TempRemoteApiFactory.OnCallBack<ResponseRecommendBrand>() {
                    @Override
                    public void onSucceed(ResponseRecommendBrand data) {
                        if (mViewI != null) {
                            // A flag of 1 hands the data to the view; any other flag shows the
                            // server's message. Either way onLoadDataSuccess follows, because the
                            // request itself succeeded.
                            if (data.getFlag() == 1) {
                                mViewI.recommendBrandSuccess(data);
                            } else {
                                mViewI.toast(data.getMsg());
                            }
                            mViewI.onLoadDataSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            // Ends the list's loading state once the request completes.
                            mViewI.onLoadFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // The throwable is converted to an ApiException before it reaches the
                            // view.
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
