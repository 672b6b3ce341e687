/*
 * Runs the remote shop-list request and passes its outcome to the view. Each call sends the stored
 * user id, location, sort code and paging values. A response with flag 1 delivers data and then
 * signals success; any other flag shows the message. Completion maps to onLoadFinish and errors
 * map to onLoadDataError.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comMerchant;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreOrderDetailFragmentImpl implements PreOrderDetailFragmentI {

    private ViewOrderDetailFragmentI mViewI;

    public PreOrderDetailFragmentImpl(ViewOrderDetailFragmentI viewI) {
        mViewI = viewI;
    }


    @Override
    public void queryShopList(String mstoLat, String mstoLng, String queryType, String page, String limit) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryShopList(TempLoginConfig.sf_getSueid(),mstoLat,mstoLng,queryType,page,limit), new TempRemoteApiFactory.OnCallBack<ResponseQueryShopList>() {
            @Override
            public void onSucceed(ResponseQueryShopList data) {
                Log.i("queryShopList", "onSucceed: " + new Gson().toJson(data));
                // Only flag 1 carries usable data. For example, flag 0 calls onLoadDataSuccess,
                // shows the message and calls onLoadDataSuccess again without delivering data, so
                // the list keeps its items.
                if (data.getFlag() == 1) {
                    // Each callback checks mViewI first, because the constructor stores whatever
                    // view it is given, including null.
                    if (mViewI!=null) {
                        mViewI.queryShopListSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI!=null) {
                        mViewI.onLoadDataSuccess();
                        mViewI.toast(data.getMsg());
                        mViewI.onLoadDataSuccess();
                    }
                }

            }

            @Override
            public void onCompleted() {
                if (mViewI!=null) {
                    mViewI.onLoadFinish();
                }


            }

            @Override
            public void onError(Throwable e) {
                Log.i("currentOrderDetails", "onError" + e.getMessage());
                if (mViewI!=null) {
                    // The Throwable is converted by ExceptionEngine into an ApiException before it
                    // reaches the view.
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }


            }
        });
    }
}
