/*
 * Presenter that runs the login and third-party registration requests on the TempAction remote API
 * and reports back to the login view. Each method shows progress, then starts the request through
 * TempRemoteApiFactory.executeMethod. On success with flag 1 it saves session values in
 * TempLoginConfig before calling the view; any other flag toasts the server message. onCompleted
 * and onError both hide progress, and onError also shows the error mapped by ExceptionEngine. The
 * view is set once in the constructor and checked for null before every use.
 */
package code.clkj.com.mlxytakeout.activities.comLogin;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseThirdpartyRegister;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import java.util.Arrays;

public class PreActLoginImpl implements PreActLoginI {
    /**
     * Set in the constructor and never replaced in this class. A null view still lets each request
     * run but skips progress, storage and callbacks.
     */
    private ViewActLoginI mViewI;

    public PreActLoginImpl(ViewActLoginI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void userLogin(String loginType, String musePassword, String museUserName) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        Log.i("userLogin", loginType+"/"+museUserName);
        TempRemoteApiFactory
                .executeMethod(TempRemoteApiFactory
                                .createRemoteApi(TempAction.class).userLogin(loginType, museUserName, musePassword, "1"),
                        new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
                            @Override
                            public void onSucceed(ResponseLoginInfo data) {
                                Log.i("userLogin", "onSucceed: " + new Gson().toJson(data));
                                // A flag of 1 is success: login info, the returned museId and a
                                // logged-in state of true are saved before the view is told, so
                                // userLoginSuccess can rely on them. Any other flag only toasts
                                // getMsg().
                                if (data.getFlag()==1) {
                                    if (mViewI != null) {
                                        TempLoginConfig.sf_saveLoginInfo(data);
                                        TempLoginConfig.sf_saveSueid(data.getResult().getMuseId());
                                        TempLoginConfig.sf_saveLoginState(true);
                                        mViewI.userLoginSuccess(data);
                                    }
                                } else {
                                    if (mViewI != null) {
                                        mViewI.toast(data.getMsg());
                                    }
                                }

                            }

                            @Override
                            public void onCompleted() {
                                // Hides the progress dialog shown at the start once the request
                                // completes.
                                if (mViewI != null) {
                                    mViewI.disPro();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Hides progress and maps the error through
                                // ExceptionEngine.handleException, so the view gets an
                                // ApiException with a message.
                                Log.i("userLogin", "onError" + e.getMessage());
                                if (mViewI != null) {
                                    mViewI.disPro();
                                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                                }
                            }
                        });
    }

    @Override
    public void userLogin(String loginType, String musePassword, String museUserName,String museWechatId,String museGoogleId,String museFacebookId) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        Log.i("userLogin", loginType+"/"+museUserName);
        TempRemoteApiFactory
                .executeMethod(TempRemoteApiFactory
                                .createRemoteApi(TempAction.class).userLogin(loginType, museUserName, musePassword, "1",museWechatId,museGoogleId,museFacebookId),
                        new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {
                            @Override
                            public void onSucceed(ResponseLoginInfo data) {
                                Log.i("userLogin", "onSucceed: " + new Gson().toJson(data));
                                if (data.getFlag()==1) {
                                    if (mViewI != null) {
                                        TempLoginConfig.sf_saveLoginInfo(data);
                                        TempLoginConfig.sf_saveSueid(data.getResult().getMuseId());
                                        TempLoginConfig.sf_saveLoginState(true);
                                        mViewI.userLoginSuccess(data);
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
                                Log.i("userLogin", "onError" + e.getMessage());
                                if (mViewI != null) {
                                    mViewI.disPro();
                                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                                }
                            }
                        });
    }

    @Override
    public void thirdpartyRegister(String type, String museWechatId, String museGoogleId, String museFacebookId, String museImage, String museNickName, String museSex, String museAge, String museEmail, String museTrueName) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        Log.i("thirdpartyRegister", Arrays.asList(museWechatId,museGoogleId,museFacebookId,museImage,museNickName,museSex,museAge,museEmail,museTrueName).toString());
        TempRemoteApiFactory
                .executeMethod(TempRemoteApiFactory
                                .createRemoteApi(TempAction.class).thirdpartyRegister(type,museWechatId,museGoogleId,museFacebookId,museImage,museNickName,museSex,museAge,museEmail,museTrueName),
                        new TempRemoteApiFactory.OnCallBack<ResponseThirdpartyRegister>() {
                            @Override
                            public void onSucceed(ResponseThirdpartyRegister data) {
                                Log.i("thirdpartyRegister", "onSucceed: " + data.getFlag());
                                // Success needs both flag 1 and a non-null result. The returned
                                // museId and password are saved before the view callback, which
                                // may then overwrite the saved id with the platform id.
                                if (data.getFlag()==1 && data.getResult()!=null) {
                                    if (mViewI != null) {
                                        TempLoginConfig.sf_saveSueid(data.getResult().getMuseId());
                                        TempLoginConfig.sf_savePwd(data.getResult().getMusePassword());
                                        mViewI.thirdpartyRegister(data);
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
                                Log.i("thirdpartyRegister", "onError" + e.getMessage());
                                if (mViewI != null) {
                                    mViewI.disPro();
                                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                                }
                            }
                        });
    }
}
