/*
 * Presenter that turns each PreActOnLinePayI request into a TempAction call run through
 * TempRemoteApiFactory, and reports the outcome to the held ViewActOnLinePayI. Four handlers check
 * the response flag in onSucceed: a flag of 1 goes to the matching success method, and any other
 * value shows the server message as a toast. payCallback forwards every response unchecked. In
 * each handler, onCompleted and onError hide the progress indicator, and onError also turns the
 * throwable into a connection error through ExceptionEngine. Only payCallback and savePayOrder
 * show progress before sending.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponsbangdingOrder;
import code.clkj.com.mlxytakeout.response.ResponsedihuanOrder;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.HashMap;

public class PreActOnLinePayImpl implements PreActOnLinePayI {

    /**
     * The view may be null; most callbacks test it before each use.
     */
    private ViewActOnLinePayI mViewI;

    public PreActOnLinePayImpl(ViewActOnLinePayI mViewI) {
        this.mViewI = mViewI;
    }


    /**
     * 支付回调
     *
     * @param TxnStatus     支付状态
     * @param TxnID         流水号
     * @param msisdnInfo    Param6
     */
    @Override
    public void payCallback(String TxnStatus, final String TxnID, String msisdnInfo) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("TxnStatus", TxnStatus);
        map.put("TxnID", TxnID);
        map.put("Param6", msisdnInfo);
        // The three arguments go to the remote call in the same order. The javadoc calls the third
        // one Param6.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).payCallback(TxnStatus, TxnID, msisdnInfo)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {

                    @Override
                    public void onSucceed(TempResponse data) {
                        // The response is forwarded whatever its flag, so the view must judge
                        // success itself.
                        mViewI.payCallbackSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        // disPro appears both here and in onError, so the indicator is hidden
                        // whether the request finishes or fails.
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            Log.e("payCallback", "onError: " + e.getMessage());
                            mViewI.disPro();
                            // ExceptionEngine.handleException converts the raw throwable into what
                            // showConntectError displays.
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * 获取用户绑定信息
     *
     * @param userId 用户ID
     */
    @Override
    public void obtainUserBinding(String userId) {
        // Unlike payCallback, this method shows no progress indicator before sending, although
        // completion and failure still call disPro.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).obtainUserBinding(userId)
                , new TempRemoteApiFactory.OnCallBack<ResponsedihuanOrder>() {

                    @Override
                    public void onSucceed(ResponsedihuanOrder data) {
                        Log.i("queryConfirmOrder", "onSucceed: " + new Gson().toJson(data));
                        // A flag of 1 marks success. For example, a flag of 0 shows data.getMsg()
                        // as a toast and skips obtainUserBindingSuccess.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.obtainUserBindingSuccess(data);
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
                        if (mViewI != null) {
                            Log.e("addOrder", "onError: " + e.getMessage());
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * 保存地址扩展信息
     *
     * @param msaeUserId   用户ID
     * @param msaeMobileNo 手机号
     * @param code         验证码
     */
    @Override
    public void saveAddressExtend(String msaeUserId, String msaeMobileNo, String code) {
        // The user id, mobile number and verification code are passed in that order. The javadoc
        // names the third argument as the verification code, which obtainVerificationCode
        // requests.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).saveAddressExtend(msaeUserId, msaeMobileNo, code)
                , new TempRemoteApiFactory.OnCallBack<ResponsbangdingOrder>() {

                    @Override
                    public void onSucceed(ResponsbangdingOrder data) {
                        Log.i("queryConfirmOrder", "onSucceed: " + new Gson().toJson(data));
                        // Only a flag of 1 reaches saveAddressExtendSuccess; any other flag only
                        // shows the server message.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.saveAddressExtendSuccess(data);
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
                        if (mViewI != null) {
                            Log.e("addOrder", "onError: " + e.getMessage());
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param mobileNo 手机号
     */
    @Override
    public void obtainVerificationCode(String mobileNo) {
        // A flag of 1 reports the request through obtainVerificationCodeSuccess. No progress is
        // shown before the call, as in obtainUserBinding.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).obtainVerificationCode(mobileNo)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {

                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("queryConfirmOrder", "onSucceed: " + new Gson().toJson(data));
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.obtainVerificationCodeSuccess(data);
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
                        if (mViewI != null) {
                            Log.e("addOrder", "onError: " + e.getMessage());
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * 保存支付订单信息
     *
     * @param maorId 订单号
     */
    @Override
    public void savePayOrder(String maorId) {
        // Progress is shown before sending so the user sees activity while the order is saved.
        // onCompleted or onError hides it again.
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).savePayOrder(maorId)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {

                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("queryConfirmOrder", "onSucceed: " + new Gson().toJson(data));
                        // On success the server message is toasted before savePayOrderSuccess
                        // runs, so the message appears whatever the flag is.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                                mViewI.savePayOrderSuccess(data);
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
                        if (mViewI != null) {
                            Log.e("addOrder", "onError: " + e.getMessage());
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
