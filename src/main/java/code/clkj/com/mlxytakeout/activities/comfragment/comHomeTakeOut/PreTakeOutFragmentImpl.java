/*
 * Presenter for the take-out home screen. Each method builds a TempAction request and runs it
 * through TempRemoteApiFactory.executeMethod, passing the logged-in user id or null. The response
 * goes back to the ViewTakeOutFragmentI given to the constructor. A response with flag 1 reaches
 * the view's success callback. Any other flag is shown as a toast of the server message. Errors
 * are turned into a message by ExceptionEngine.handleException. recommendShop also reports
 * onLoadDataSuccess on both flag branches and onLoadFinish on completion, so the view can end its
 * paging state.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseRecommendShop;
import code.clkj.com.mlxytakeout.response.ResponseUserSideIndex;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreTakeOutFragmentImpl implements PreTakeOutFragmentI {

    /**
     * Set once in the constructor. The callbacks check it for null before forwarding.
     */
    private ViewTakeOutFragmentI mViewI;

    public PreTakeOutFragmentImpl(ViewTakeOutFragmentI viewTakeOutFragmentI) {
        mViewI = viewTakeOutFragmentI;
    }

    @Override
    public void userSideIndex() {
        // An anonymous user is sent as a null user id rather than skipping the request.
        String userId = null;
        if (TempLoginConfig.sf_getLoginState())
            userId = TempLoginConfig.sf_getSueid();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory
                        .createRemoteApi(TempAction.class).userSideIndex(userId)
                , new TempRemoteApiFactory.OnCallBack<ResponseUserSideIndex>() {

                    @Override
                    public void onSucceed(ResponseUserSideIndex responseUserSideIndex) {
                        Log.i("userSideIndex", "onSucceed: " + new Gson().toJson(responseUserSideIndex));
                        // Only flag 1 counts as success. Any other value, including 0 or a
                        // negative one, shows getMsg as a toast instead.
                        if (responseUserSideIndex.getFlag() == 1) {
                            if (mViewI != null)
                                mViewI.userSideIndexSuccess(responseUserSideIndex);
                        } else if (mViewI != null) {
                            mViewI.toast(responseUserSideIndex.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw message is only logged. The view gets the text produced by
                        // ExceptionEngine.
                        Log.i("userSideIndex", "onError" + e.getMessage());
                        if (mViewI != null)
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                    }
                });
    }

    @Override
    public void recommendShop(final String pages, String longitude, String latitude) {

        String userId = null;
        if (TempLoginConfig.sf_getLoginState())
            userId = TempLoginConfig.sf_getSueid();
        Log.i("recommendShop", String.format("page=%s,mstoLng = %s,mstolat = %s", pages, longitude, latitude));
        // When TempDataUtils.string2Int yields 0 for the longitude, the method returns before any
        // request, and the view gets no callback at all, not even onLoadFinish.
        if (TempDataUtils.string2Int(longitude) == 0)
            return;
        TempRemoteApiFactory
                .executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                                .recommendShop("10", pages, userId, longitude.trim(), latitude.trim())
                        , new TempRemoteApiFactory.OnCallBack<ResponseRecommendShop>() {

                            @Override
                            public void onSucceed(ResponseRecommendShop responseRecommendShop) {
                                Log.i("recommendShop", "onSucceed: " + new Gson().toJson(responseRecommendShop));
                                if (responseRecommendShop.getFlag() == 1) {
                                    if (mViewI != null) {
                                        mViewI.recommendShopSuccess(responseRecommendShop);
                                        // onLoadDataSuccess is called on both flag branches, so a
                                        // rejected page is reported to the view as a finished load
                                        // together with the toast.
                                        mViewI.onLoadDataSuccess();
                                    }
                                } else if (mViewI != null) {
                                    mViewI.toast(responseRecommendShop.getMsg());
                                    mViewI.onLoadDataSuccess();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // Tells the view the request is over after the success handling
                                // above has run.
                                mViewI.onLoadFinish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("recommendShop", "onError" + e.getMessage());
                                if (mViewI != null)
                                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                            }
                        });
    }
}
