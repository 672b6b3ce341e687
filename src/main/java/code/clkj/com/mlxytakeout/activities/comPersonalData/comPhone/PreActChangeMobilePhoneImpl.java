/*
 * Presenter for the phone-change screen, running three remote calls through TempRemoteApiFactory.
 * privateKey fetches a key for a number, and registerCode uses that key to send a verification
 * code; the screen chains these two. updatePhone submits the new number together with the code.
 * Each call shows progress first and closes it in onCompleted or onError. A flag of 1 routes to
 * the view's success method, and any other flag toasts the server message.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPhone;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActChangeMobilePhoneImpl implements PreActChangeMobilePhoneI {
    private ViewActChangeMobilePhoneI mViewI;

    public PreActChangeMobilePhoneImpl(ViewActChangeMobilePhoneI viewI) {
        mViewI = viewI;
    }

    /**
     * Second step of sending a code, using the key obtained by privateKey.
     */
    @Override
    public void registerCode(String phone, String privateKey) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .registerCode(phone, privateKey)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("registerCode", "onSucceed: "+new Gson().toJson(data));
                        // Flag 1 means the code was sent; otherwise the message is toasted and
                        // sendForgetCodeFail re-enables sending.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.sendForgetCodeSuccess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                                mViewI.sendForgetCodeFail();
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
                        Log.i("registerCode", e.toString());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                            // A failed request also calls sendForgetCodeFail, so the send view is
                            // not left disabled.
                            mViewI.sendForgetCodeFail();
                        }
                    }
                });
    }

    @Override
    public void updatePhone(String phone, String code) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // Besides phone and code, the call sends the user id, online tag and stored password from
        // TempLoginConfig, in that order.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .updatePhone(TempLoginConfig.sf_getSueid(), phone, code, TempLoginConfig.sf_getOnlineTag()
                                , TempLoginConfig.sf_getPwd())
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("updatePhone", "onSucceed: "+new Gson().toJson(data));
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.updatePhonerSuccess(data);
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
                        Log.i("updatePhone", e.toString());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void privateKey(String phone) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // First step of sending a code; the key comes back in the response result and the screen
        // passes it on to registerCode.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .privateKey(phone)
                , new TempRemoteApiFactory.OnCallBack<TempResp>() {
                    @Override
                    public void onSucceed(TempResp data) {
                        Log.i("privateKey", "onSucceed: "+new Gson().toJson(data));
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.privateKeySuccess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                                mViewI.privateKeyFail();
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
                        Log.i("privateKey", e.toString());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                            // Both a rejected flag and an error end in privateKeyFail, so the
                            // chain stops and sending is enabled again.
                            mViewI.privateKeyFail();
                        }
                    }
                });
    }
}
