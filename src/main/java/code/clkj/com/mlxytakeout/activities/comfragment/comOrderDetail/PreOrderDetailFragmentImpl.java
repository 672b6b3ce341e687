/*
 * Presenter that fetches an order's details or cancels it through the remote API and reports the
 * outcome to a view. Each call shows progress, then sends the order id with the login id read from
 * TempLoginConfig. A response with flag 1 goes to the view's matching success method, and any
 * other flag shows the server message as a toast. Completion or error hides the progress, and
 * errors are converted by ExceptionEngine and shown as a connection error. Every view call first
 * checks mViewI for null, so with a null view the requests still run but nothing is reported.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseCurrentOrderDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreOrderDetailFragmentImpl implements PreOrderDetailFragmentI {
    /**
     * Receives every result and progress change; it may be null, hence the checks around each use.
     */
    private ViewOrderDetailFragmentI mViewI;
    public PreOrderDetailFragmentImpl(ViewOrderDetailFragmentI viewI) {
        this.mViewI = viewI;
    }

    /**
     * 当前订单详情接口
     */
    @Override
    public void currentOrderDetails(String  maorId) {
        if (mViewI!=null){
            // Progress opened here is closed by onCompleted on success or by onError on failure.
            mViewI.showPro();
        }
        // The login id is read at call time, so it reflects whatever user is stored when the
        // request starts.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .currentOrderDetails(maorId,TempLoginConfig.sf_getSueid()),
                new TempRemoteApiFactory.OnCallBack<ResponseCurrentOrderDetails>() {
                    @Override
                    public void onSucceed(ResponseCurrentOrderDetails data) {
                        // Logs the whole response serialized to JSON before the flag is checked.
                        Log.i("currentOrderDetails", "onSucceed: " + new Gson().toJson(data));
                        // Only flag 1 counts as success; any other flag means the request reached
                        // the server but was refused, and its message is shown instead.
                        if (data.getFlag() == 1) {
                            if (mViewI!=null){
                                mViewI.currentOrderDetailsSuccess(data);
                            }
                            } else {
                            //访问正常  返回码问题
                            if (mViewI!=null) {
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onCompleted() {
                        if (mViewI!=null){
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("currentOrderDetails", e.toString());
                        if (mViewI!=null){
                            mViewI.disPro();
                            // ExceptionEngine turns the raw throwable into the form
                            // showConntectError takes, so the view never handles the exception
                            // directly.
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
    /**
     * 取消订单接口
     */
    @Override
    public void cancelOrder(String maorId, String apfrAccountNumber, String apfrName, String apfrBankName, String apfrMuseNumber) {
        if (mViewI!=null){
            mViewI.showPro();
        }
        // The four account fields are passed on unchanged, together with the order id and the
        // current login id.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .cancelOrder(maorId,TempLoginConfig.sf_getSueid(),apfrAccountNumber,apfrName,apfrBankName,apfrMuseNumber),
                new TempRemoteApiFactory.OnCallBack<ResponseCancelOrder>() {
                    @Override
                    public void onSucceed(ResponseCancelOrder data) {
                        if (data.getFlag() == 1) {
                            if (mViewI!=null){
                                mViewI.cancelOrderSuccess(data);
                            }
                        } else {
                            //访问正常  返回码问题
                            if (mViewI!=null) {
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI!=null){
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI!=null){
                            Log.e("cancelOrder", "onError: " + e.getMessage());
                            mViewI.disPro();
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

}
