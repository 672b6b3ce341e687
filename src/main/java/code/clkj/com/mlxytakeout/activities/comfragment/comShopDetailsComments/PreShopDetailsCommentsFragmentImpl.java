/*
 * Presenter for the shop comments screen. It sends two remote requests through
 * TempRemoteApiFactory: the score summary and one page of comments. Each result goes to the view
 * held in mViewI. A response with flag 1 goes to the view's success method, any other flag shows
 * the response message as a toast, and a thrown error is turned into an ApiException by
 * ExceptionEngine. The score request wraps itself in showPro/disPro, while the list request
 * reports only through the view's list-loading callbacks.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailsComments;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopCommentList;
import code.clkj.com.mlxytakeout.response.ResponseTotalShopScore;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreShopDetailsCommentsFragmentImpl implements PreShopDetailsCommentsFragmentI {
    /**
     * Set only by the constructor; the callbacks below reach the fragment only through this
     * reference.
     */
    private ViewShopDetailsCommentsFragmentI mViewI;

    public PreShopDetailsCommentsFragmentImpl(ViewShopDetailsCommentsFragmentI viewI) {
        this.mViewI = viewI;
    }

    /**
     * Description: 店铺配送评分，口味评分
     *
     * @param mstoId
     */
    @Override
    public void totalShopScore(String mstoId) {
        if (mViewI != null) {
            // The dialog opened here is closed both in onCompleted and in onError, so closing it
            // after a failure does not depend on onCompleted also running.
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).totalShopScore(mstoId), new TempRemoteApiFactory.OnCallBack<ResponseTotalShopScore>() {
            @Override
            public void onSucceed(ResponseTotalShopScore data) {
                Log.i("totalShopScore", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.totalShopScoreSuccess(data);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.disPro();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("totalShopScore", "onError:" + e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void queryShopCommentList(String mstoId, String page, String pageSize) {
        // Arguments go in the order shop id, the value from TempLoginConfig.sf_getSueid(), page,
        // page size; page and pageSize arrive as strings built from the recycler's ints.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryShopCommentList(mstoId, TempLoginConfig.sf_getSueid(), page, pageSize), new TempRemoteApiFactory.OnCallBack<ResponseQueryShopCommentList>() {
            @Override
            public void onSucceed(ResponseQueryShopCommentList data) {
                Log.i("queryShopCommentList", "onSucceed: " + new Gson().toJson(data));
                // Both the flag-1 branch and the other branch end by calling onLoadDataSuccess;
                // only the flag-1 branch hands rows to the view.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.queryShopCommentListSuccess(data);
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
                Log.i("totalShopScore", "onError:" + e.toString());
                if (mViewI != null) {
                    // Errors go to onLoadDataError rather than showConntectError, so no toast or
                    // dialog call is made from this path.
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
