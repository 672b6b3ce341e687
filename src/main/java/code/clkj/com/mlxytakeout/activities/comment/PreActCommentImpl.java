/*
 * Presenter for the comment screens. Each of its three methods follows the same steps: it shows a
 * progress indicator on the view, sends one request through TempRemoteApiFactory against the
 * TempAction API, and routes the reply back to the ViewActCommentI passed to the constructor. A
 * reply with flag 1 goes to the matching success callback. Any other flag shows the server's
 * message as a toast, and a thrown error becomes a message through ExceptionEngine. The progress
 * indicator is hidden in onCompleted or onError, never in onSucceed.
 */
package code.clkj.com.mlxytakeout.activities.comment;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseQueryCommentDet;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论页面接口实现类
 */


public class PreActCommentImpl implements PreActCommentI {
    /**
     * The view that receives progress, toast, error and success calls. It is the only state here
     * and is read from the asynchronous callbacks, so every use is null-checked.
     */
    private ViewActCommentI mViewI;

    public PreActCommentImpl(ViewActCommentI viewI) {
        mViewI = viewI;
    }

    /**
     * Sends a shop review. The order id, two scores and two content/image pairs are passed to
     * addShopComment as separate arguments in this order.
     */
    @Override
    public void addShopComment(String mocoOrderId, String mocoDistributionScore, String mocoStoreScore,
                               String mocoSellerContent, String mocoSellerImage, String mocoDisSellerContent,
                               String mocoDisSellerImage) {
        Log.i("addShopComment","uploadUEImg: "+mocoSellerImage);
        if (mViewI != null) {
            mViewI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .addShopComment(mocoOrderId,mocoDistributionScore,mocoStoreScore,mocoSellerContent,
                        mocoSellerImage,mocoDisSellerContent,mocoDisSellerImage), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("addShopComment","onSucceed: " +new Gson().toJson(data));
                // Only flag 1 counts as success. For example, a reply with flag 0 skips
                // addShopCommentSuccess and shows getMsg() instead, and the progress indicator
                // stays up until onCompleted.
                if (data.getFlag()==1){
                    if (mViewI != null) {
                        mViewI.addShopCommentSuccess(data);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            // Progress is hidden here rather than in onSucceed, so it goes away after both the
            // success path and the message path.
            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.disPro();
                }
            }

            // On failure the progress indicator is hidden here as well, and
            // ExceptionEngine.handleException turns the Throwable into the value that
            // showConntectError displays.
            @Override
            public void onError(Throwable e) {
                Log.i("addShopComment",e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void addGoodsComment(String jsonArray) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // The caller's prebuilt comment string is sent as one request body typed as JSON and
        // stored under the key jsonArray. The string is not checked or altered here.
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray);//将拼接后的商品评论字符串添加到  jsonArray  参数中
        map.put("jsonArray", fileBody);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).addGoodsComment(map), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("addGoodsComment","onSucceed: " +new Gson().toJson(data));
                if (data.getFlag()==1){
                    if (mViewI != null) {
                        mViewI.addGoodsCommentSuccess(data);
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
                Log.i("addGoodsComment",e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void queryCommentDet(String maorId) {
        if (mViewI != null) {
            mViewI.showPro();
        }

        // Pairs the given maorId with the value of TempLoginConfig.sf_getSueid(), read at call
        // time. The reply is parsed as ResponseQueryCommentDet instead of a plain TempResponse.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryCommentDet(maorId,TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseQueryCommentDet>() {
            @Override
            public void onSucceed(ResponseQueryCommentDet data) {
                Log.i("queryCommentDet","onSucceed: " +new Gson().toJson(data));
                // Uses the same flag rule as the other two methods: flag 1 forwards the whole
                // response to queryCommentDetSuccess, and anything else only toasts getMsg().
                if (data.getFlag()==1){
                    if (mViewI != null) {
                        mViewI.queryCommentDetSuccess(data);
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
                Log.i("queryCommentDet",e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
