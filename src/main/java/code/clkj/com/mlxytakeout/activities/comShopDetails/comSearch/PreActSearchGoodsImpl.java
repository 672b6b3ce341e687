/*
 * Presenter for the in-shop goods search screen: each method sends one remote request through
 * TempRemoteApiFactory to TempAction and reports the outcome to the view held in mViewI. Requests
 * carry the user id from TempLoginConfig, except addOrDelCart, and searchShopGood sends it only
 * when a user is logged in. Every success callback treats flag 1 as success and forwards the
 * response to the matching ...Success method; any other flag shows the server message as a toast.
 * The search request drives the list loading hooks (onLoadFinish, onLoadDataSuccess,
 * onLoadDataError), while the four cart requests drive the progress hooks: showPro before the
 * call, disPro on completion or error.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comSearch;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseSearchShopGood;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActSearchGoodsImpl implements PreActSearchGoodsI {

    /**
     * View that receives all results; every callback null-checks it first, so with a null view the
     * responses are dropped without any UI call.
     */
    private ViewActSearchGoodsI mViewI;


    public PreActSearchGoodsImpl(ViewActSearchGoodsI mViewI) {
        this.mViewI = mViewI;
    }


    @Override
    public void searchShopGood(final String type, String keyword, String mstoId) {
        // Stays null for guests, so the search goes out without a user id; once logged in the
        // stored user id is attached.
        String museId = null;
        if (TempLoginConfig.sf_getLoginState()) {
            museId = TempLoginConfig.sf_getSueid();
        }

        // The anonymous OnCallBack splits the view calls across three hooks: loading ends in
        // onCompleted, while onSucceed and onError report the result.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).searchShopGood(type, keyword, mstoId, museId), new TempRemoteApiFactory.OnCallBack<ResponseSearchShopGood>() {
            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    // Ends the list's loading state once the call completes, whichever flag the
                    // server returned.
                    mViewI.onLoadFinish();
                }
            }

            @Override
            public void onSucceed(ResponseSearchShopGood data) {
                Log.i("byIdQueryShop", "onSucceed: " + new Gson().toJson(data));
                // No null check on data here, unlike cartList; flag 1 means the query was
                // accepted.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.searchShopGoodSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                        // onLoadDataSuccess is still called for a non-1 flag because the request
                        // itself went through; only a thrown error reaches onError and
                        // onLoadDataError.
                        mViewI.onLoadDataSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("searchShopGood", "onError:" + e.getMessage());
                if (mViewI != null) {
                    // handleException converts the raw throwable into the ApiException type the
                    // view's error hook takes.
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }


        });
    }

    @Override
    public void cartList(boolean isHintPro) {
        if (mViewI != null) {
            mViewI.hintProView(isHintPro);
            mViewI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).cartList(TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseCartList>() {
            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.disPro();
                }
            }

            @Override
            public void onSucceed(ResponseCartList data) {
                Log.i("cartList", "onSucceed: " + new Gson().toJson(data));
                // A null body produces no view call at all, though progress is still hidden in
                // onCompleted.
                if (data != null) {
                    if (data.getFlag() == 1) {
                        if (mViewI != null) {
                            mViewI.cartListSuccess(data);
                        }
                    } else {
                        if (mViewI != null) {
                            mViewI.toast(data.getMsg());
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("cartList", "onError:" + e.toString());
                if (mViewI != null) {
                    // Progress is hidden here as well as in onCompleted, so the indicator is
                    // cleared on failure without relying on onCompleted.
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }


        });
    }

    @Override
    public void addCart(String mcdeGoodsId, String mcdeCount, String mcdeMgspId) {
        if (mViewI != null) {
            mViewI.hintProView(true);
            mViewI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).addCart(TempLoginConfig.sf_getSueid(), mcdeGoodsId, mcdeCount, mcdeMgspId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.disPro();
                }
            }

            @Override
            public void onSucceed(TempResponse data) {
                Log.i("addCart", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.addCartSuccess(data);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("addCart", "onError:" + e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }


        });
    }

    @Override
    public void delCart(String type, String mcdeId, String mcdeCount) {
        if (mViewI != null) {
            mViewI.hintProView(true);
            mViewI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).delCart(type, mcdeId, mcdeCount, TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.disPro();
                }
            }

            @Override
            public void onSucceed(TempResponse data) {
                Log.i("delCart", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.delCartSuccess(data);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("delCart", "onError:" + e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }


        });
    }

    @Override
    public void addOrDelCart(String mcdeId, String mcdeCount) {
        if (mViewI != null) {
            mViewI.hintProView(true);
            mViewI.showPro();
        }

        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).addOrDelCart(mcdeId, mcdeCount), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onCompleted() {
                if (mViewI != null) {
                    mViewI.disPro();
                }
            }

            @Override
            public void onSucceed(TempResponse data) {
                Log.i("addOrDelCart", "onSucceed: " + new Gson().toJson(data));
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.addOrDelCartSuccess(data);
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("addOrDelCart", "onError:" + e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }


        });
    }
}
