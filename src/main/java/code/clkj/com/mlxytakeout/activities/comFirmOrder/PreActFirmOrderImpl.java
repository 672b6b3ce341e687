/*
 * Runs the server requests for the order-confirmation screen and reports each outcome to a
 * ViewActFirmOrderI. Each method builds a call on a TempAction remote API and passes it to
 * TempRemoteApiFactory.executeMethod along with a callback. A reply with flag 1 goes to the
 * matching success method, any other flag shows the reply's message as a toast, and a thrown error
 * hides the progress indicator and shows a connection error. The view reference is the only state;
 * it is set once in the constructor, and every callback checks it for null before using it.
 */
package code.clkj.com.mlxytakeout.activities.comFirmOrder;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseAddOrder;
import code.clkj.com.mlxytakeout.response.ResponseIsDefaultAddress;
import code.clkj.com.mlxytakeout.response.ResponseQueryConfirmOrder;
import code.clkj.com.mlxytakeout.response.ResponseQueryDispatchingTime;
import code.clkj.com.mlxytakeout.response.ResponseYouhuiOrder;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActFirmOrderImpl implements PreActFirmOrderI {
    private ViewActFirmOrderI mViewI;

    public PreActFirmOrderImpl(ViewActFirmOrderI viewI) {
        mViewI = viewI;
    }

    @Override
    public void defaultAddress(String museId) {
        // Looks up the default address for the given user. Unlike the other requests, this one
        // does not call showPro first, and only its onError calls disPro.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .defaultAddress(museId),
                new TempRemoteApiFactory.OnCallBack<ResponseIsDefaultAddress>() {
                    @Override
                    public void onSucceed(ResponseIsDefaultAddress data) {
                        // Flag 1 marks success. Any other value means getMsg holds a message,
                        // which is shown as a toast instead.
                        if(data.getFlag()==1) {
                            if(mViewI!=null)
                                mViewI.defaultAddressSuccess(data);
                        } else
                            if(mViewI!=null)
                                mViewI.toast(data.getMsg());
                    }
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewI!=null){
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void queryDispatchingTime(String msadId, String mcomId, String mtorYesno,final int position) {
        if (mViewI!=null)
            mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryDispatchingTime(msadId,mcomId,mtorYesno),
                new TempRemoteApiFactory.OnCallBack<ResponseQueryDispatchingTime>() {
                    @Override
                    public void onSucceed(ResponseQueryDispatchingTime data) {
                        // Logs the whole reply, serialized to JSON with Gson, before its flag is
                        // checked.
                        Log.i("queryDispatchingTime", "onSucceed: "+new Gson().toJson(data));
                        if(data.getFlag()==1) {
                            if(mViewI!=null)
                                mViewI.queryDispatchingTimeSuccess(data,position);
                        } else
                            if(mViewI!=null)
                                mViewI.toast(data.getMsg());
                    }
                    @Override
                    public void onCompleted() {
                        if (mViewI!=null)
                            mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewI!=null){
                            Log.e("queryDispatchingTime", "onError: "+e.getMessage() );
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void addOrder(String jsonParam) {
        // Submits the order as one JSON string built by the caller, and logs that string before
        // sending it.
        if (mViewI!=null)
            mViewI.showPro();
        Log.i("addOrder", "paramter="+jsonParam);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .addOrder(jsonParam),
                new TempRemoteApiFactory.OnCallBack<ResponseAddOrder>() {
                    @Override
                    public void onSucceed(ResponseAddOrder data) {
                        Log.i("addOrder", "onSucceed: "+new Gson().toJson(data));
                        if(data.getFlag()==1) {
                            if(mViewI!=null)
                                mViewI.addOrderSuccess(data);
                        } else
                            if(mViewI!=null){
                                // A rejected order both shows the server's message and calls
                                // addOrderFail, so the view learns of the failure the same way as
                                // after a network error.
                                mViewI.toast(data.getMsg());
                                mViewI.addOrderFail();
                            }

                    }
                    @Override
                    public void onCompleted() {
                        if (mViewI!=null)
                            mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewI!=null){
                            Log.e("addOrder", "onError: "+e.getMessage() );
                            // addOrderFail runs before disPro and the error message, matching the
                            // rejected-reply path above.
                            mViewI.addOrderFail();
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void queryConfirmOrder() {
        if (mViewI!=null)
            mViewI.showPro();
        // Takes no arguments: the user id is read from TempLoginConfig.sf_getSueid() at the moment
        // of the call.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryConfirmOrder(TempLoginConfig.sf_getSueid()),
                new TempRemoteApiFactory.OnCallBack<ResponseQueryConfirmOrder>() {
                    @Override
                    public void onSucceed(ResponseQueryConfirmOrder data) {
                        Log.i("queryConfirmOrder", "onSucceed: "+new Gson().toJson(data));
                        // Only a reply with flag 1 reaches queryConfirmOrderSuccess. Otherwise the
                        // view just gets a toast and the progress indicator is still hidden by
                        // onCompleted.
                        if(data.getFlag()==1) {
                            if(mViewI!=null)
                                mViewI.queryConfirmOrderSuccess(data);
                        } else
                            if(mViewI!=null)
                                mViewI.toast(data.getMsg());
                    }
                    @Override
                    public void onCompleted() {
                        if (mViewI!=null)
                            mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewI!=null){
                            Log.e("addOrder", "onError: "+e.getMessage() );
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void findMcouCode(String museId, String mcouCode, String mstoId, String price, String disprice) {
        if (mViewI!=null)
            mViewI.showPro();
        // Checks a coupon code for the store against the price and discount price, both passed as
        // strings. The user id sent with them is read from TempLoginConfig.sf_getSueid().
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .findMcouCode(TempLoginConfig.sf_getSueid(),mcouCode,mstoId,price,disprice),
                new TempRemoteApiFactory.OnCallBack<ResponseYouhuiOrder>() {
                    @Override
                    public void onSucceed(ResponseYouhuiOrder data) {
                        Log.i("queryConfirmOrder", "onSucceed: "+new Gson().toJson(data));
                        if(data.getFlag()==1) {
                            // A valid code is passed to findMcouCodeSuccess. An invalid one only
                            // produces a toast with the server's message.
                            if(mViewI!=null)
                                mViewI.findMcouCodeSuccess(data);
                        } else
                            if(mViewI!=null)
                                mViewI.toast(data.getMsg());
                    }
                    @Override
                    public void onCompleted() {
                        if (mViewI!=null)
                            mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewI!=null){
                            Log.e("addOrder", "onError: "+e.getMessage() );
                            mViewI.disPro();
                            // The throwable is first converted by ExceptionEngine.handleException,
                            // and its result is what the view displays.
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
