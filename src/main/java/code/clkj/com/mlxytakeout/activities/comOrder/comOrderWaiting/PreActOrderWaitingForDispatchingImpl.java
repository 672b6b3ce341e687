/*
 * Presenter for the order-waiting screen. Each method shows progress, builds one request on a
 * TempAction proxy from TempRemoteApiFactory, and hands it to executeMethod with a callback that
 * reports to the view given to the constructor. A reply whose flag is 1 goes to the matching
 * success method on the view, any other flag shows the reply's msg as a toast, and failures reach
 * onError, which hides progress and shows the message from ExceptionEngine. The view reference is
 * the only shared state, so the methods need no particular call order.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseDisTime;
import code.clkj.com.mlxytakeout.response.ResponseFindAboutUs;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActOrderWaitingForDispatchingImpl implements PreActOrderWaitingForDispatchingI {
    /**
     * May be null: requests are still sent, but each view call is guarded, so every result is then
     * dropped without error.
     */
    private ViewActOrderWaitingForDispatchingI mViewI;

    public PreActOrderWaitingForDispatchingImpl(ViewActOrderWaitingForDispatchingI mViewI) {
        this.mViewI = mViewI;
    }

    @Override
    public void disTime(String maorId) {
        // Progress is shown before the request starts and stays up until onCompleted or onError
        // calls disPro.
        if (mViewI != null) mViewI.showPro();
        // The disTime(maorId) request built on a fresh proxy is handed to executeMethod, which
        // delivers the outcome to the callback below.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).disTime(maorId),
                new TempRemoteApiFactory.OnCallBack<ResponseDisTime>() {
                    @Override
                    public void onSucceed(ResponseDisTime data) {
                        // The whole reply is serialised with Gson only for this log line, a full
                        // JSON pass on every success.
                        Log.i("disTime", "onSucceed: " + new Gson().toJson(data));
                        // Flag 1 is the only success value; for example, flag 0 with msg set shows
                        // that msg as a toast and disTimeSuccess is never reached.
                        if (data.getFlag() == 1) {
                            if (null != mViewI) mViewI.disTimeSuccess(data);
                        } else {
                            if (null != mViewI) mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != mViewI) mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception is logged, while the user sees the message produced by
                        // ExceptionEngine.handleException.
                        Log.i("disTime", e.toString());
                        if (null != mViewI) {
                            mViewI.disPro();
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void cancel(String maorId, String maorUserId) {
        if (mViewI != null) mViewI.showPro();
        // Same flow as disTime, with the reply read as TempResp and sent to cancelSuccess; here
        // the caller supplies maorUserId itself.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).cancel(maorId, maorUserId),
                new TempRemoteApiFactory.OnCallBack<TempResp>() {
                    @Override
                    public void onSucceed(TempResp data) {
                        Log.i("cancel", "onSucceed: " + new Gson().toJson(data));
                        if (data.getFlag() == 1) {
                            if (null != mViewI) mViewI.cancelSuccess(data);
                        } else {
                            if (null != mViewI) mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != mViewI) mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("cancel", e.toString());
                        if (null != mViewI) {
                            mViewI.disPro();
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param maorId
     * @param apfrAccountNumber
     * @param apfrName
     * @param apfrBankName
     * @param apfrMuseNumber
     */
    @Override
    public void cancelOrder(String maorId, String apfrAccountNumber, String apfrName, String apfrBankName, String apfrMuseNumber) {
        if (mViewI != null) mViewI.showPro();
        // The second argument is the logged-in user id, read from TempLoginConfig when the call is
        // made, so it depends on a stored login; the four apfr values are passed through
        // unchanged.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .cancelOrder(maorId, TempLoginConfig.sf_getSueid(), apfrAccountNumber, apfrName, apfrBankName, apfrMuseNumber),
                new TempRemoteApiFactory.OnCallBack<ResponseCancelOrder>() {
                    @Override
                    public void onSucceed(ResponseCancelOrder data) {
                        // Unlike the other callbacks, this one writes no Gson log; flag 1 goes to
                        // cancelOrderSuccess, and anything else shows msg.
                        if (data.getFlag() == 1) {
                            if (null != mViewI) mViewI.cancelOrderSuccess(data);
                        } else {
                            if (null != mViewI) mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != mViewI) mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mViewI) {
                            // e.getMessage() can be null for exceptions created without a message,
                            // in which case the log shows "null".
                            Log.e("cancelOrder", "onError: " + e.getMessage());
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });

    }

    /**
     * 确认收货
     *
     * @param maorId
     * @param maorUserId
     */
    @Override
    public void confirmReceipt(String maorId, String maorUserId) {
        if (mViewI != null) mViewI.showPro();
        // The reply is read as the base TempResponse, so only its flag and msg are checked before
        // it is passed to confirmReceiptSuccess.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).confirmReceipt(maorId, maorUserId),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("confirmReceipt", "onSucceed: " + new Gson().toJson(data));
                        if (data.getFlag() == 1) {
                            if (null != mViewI) mViewI.confirmReceiptSuccess(data);
                        } else {
                            if (null != mViewI) mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != mViewI) mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log carries only the message; the user-facing text still comes from
                        // ExceptionEngine.
                        Log.i("confirmReceipt", "onError" + e.getMessage());
                        if (null != mViewI) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    /**
     * 获取关于我们
     */
    @Override
    public void findAboutUs() {
        if (mViewI != null) mViewI.showPro();
        // The screen passes no arguments: the request is always sent with the literal "1" and the
        // logged-in user id from TempLoginConfig.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .findAboutUs("1", TempLoginConfig.sf_getSueid()),
                new TempRemoteApiFactory.OnCallBack<ResponseFindAboutUs>() {
                    @Override
                    public void onSucceed(ResponseFindAboutUs data) {
                        Log.i("findAboutUs", "onSucceed: " + new Gson().toJson(data));
                        if (data.getFlag() == 1) {
                            if (null != mViewI) mViewI.findAboutUsSuccess(data);
                        } else {
                            if (null != mViewI) mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Progress is hidden here on a normal finish, whether or not the flag
                        // meant success.
                        if (null != mViewI) mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("findAboutUs", "onError" + e.getMessage());
                        if (null != mViewI) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
