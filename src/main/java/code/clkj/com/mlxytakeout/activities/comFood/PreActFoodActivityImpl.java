/*
 * Requests shop lists and shop subtypes through the remote TempAction API and reports each outcome
 * to the ViewActFoodActivityI it was built with. Each request sends the logged-in user's id from
 * TempLoginConfig alongside the caller's arguments. A reply with flag 1 goes to the matching
 * success callback, and any other flag shows the server's message as a toast. Transport failures
 * are turned into an API exception by ExceptionEngine and passed to onLoadDataError.
 */
package code.clkj.com.mlxytakeout.activities.comFood;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.RespObtainSubtype;
import code.clkj.com.mlxytakeout.response.ResponseShopList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.Arrays;

public class PreActFoodActivityImpl implements PreActFoodActivityI {

    /**
     * The view to notify. Every callback checks it for null before use, so with a null view the
     * requests still run but nothing is reported.
     */
    private ViewActFoodActivityI mViewI;

    public PreActFoodActivityImpl(ViewActFoodActivityI mViewI) {
        this.mViewI = mViewI;
    }

    @Override
    public void shopList(String shopType, String mstolat, String mstoLng, String choiceType, String page, String pageSize, String goodsType) {
        Log.i("shopList", "onSucceed: " + Arrays.asList(shopType, mstolat, mstoLng, choiceType, page, pageSize, goodsType).toString());
        // The user id is inserted as the second API argument, between shopType and the latitude,
        // so the API's parameter order differs from this method's.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).shopList(shopType, TempLoginConfig.sf_getSueid(),
                mstolat, mstoLng, choiceType, page, pageSize, goodsType)
                , new TempRemoteApiFactory.OnCallBack<ResponseShopList>() {
                    @Override
                    public void onSucceed(ResponseShopList data) {
                        Log.i("shopList", "onSucceed: " + new Gson().toJson(data));
                        // Both branches call onLoadDataSuccess, so the view gets it even when the
                        // server rejects the request; only flag 1 delivers the data.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.shopListSuccess(data);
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
                        // The finish signal is sent here rather than in onSucceed, so it does not
                        // depend on which flag the server returned.
                        if (mViewI != null) {
                            mViewI.onLoadFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("shopList", "onError:" + e.toString());
                        if (mViewI != null) {
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void obtainSubtype(String type) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).obtainSubtype(TempLoginConfig.sf_getSueid(),
                type)
                , new TempRemoteApiFactory.OnCallBack<RespObtainSubtype>() {
                    @Override
                    public void onSucceed(RespObtainSubtype data) {
                        Log.i("obtainSubtype", "onSucceed: " + new Gson().toJson(data));
                        // Unlike shopList, a flag-1 reply here calls only obtainSubtypeSuccess;
                        // onLoadDataSuccess is called only on the other branch.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.obtainSubtypeSuccess(data);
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
                        if (mViewI != null) {
                            mViewI.onLoadFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("obtainSubtype", "onError:" + e.toString());
                        if (mViewI != null) {
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
