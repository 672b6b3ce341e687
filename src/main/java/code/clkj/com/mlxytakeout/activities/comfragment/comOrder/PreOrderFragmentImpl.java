/*
 * Presenter that sends the order screen's network requests and turns each reply into view
 * callbacks. Each method builds a call on the TempAction remote API and runs it through
 * TempRemoteApiFactory.executeMethod with a callback. A reply whose flag is 1 goes to the matching
 * success method, and any other flag shows the server's message as a toast. Errors are converted
 * by ExceptionEngine before they reach the view. The action requests show a progress dialog first
 * and dismiss it in onCompleted or onError, while orderList reports through the list's load-state
 * callbacks instead.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrder;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreOrderFragmentImpl implements PreOrderFragmentI
{
    /**
     * View to report to; each callback checks it for null before use.
     */
    private ViewOrderFragmentI mViewI;

    public PreOrderFragmentImpl(ViewOrderFragmentI mViewI)
    {
        this.mViewI = mViewI;
    }

    @Override
    public void reserveCount()
    {
        if(mViewI != null)
        {
            mViewI.showPro();
        }
        // The count is requested for the logged-in user id read at call time.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).reserveCount(TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<TempResp>()
        {
            @Override
            public void onSucceed(TempResp data)
            {
                Log.i("reserveCount","onSucceed: "+new Gson().toJson(data));
                if(data.getFlag() == 1)
                {
                    if(mViewI != null)
                    {
                        mViewI.reserveCountSuccess(data);
                    }
                }else
                {
                    if(mViewI != null)
                    {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted()
            {
                if(mViewI != null)
                {
                    mViewI.disPro();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                Log.i("reserveCount","onError"+e.getMessage());
                if(mViewI != null)
                {
                    mViewI.disPro();
                    // The error path closes the dialog itself before reporting, so the dialog is
                    // closed on both the completed and the error path.
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void orderList(String page, String pageSize)
    {
        // No progress dialog here; the list's own refresh state shows the loading. Page and size
        // are sent as the strings the fragment built.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).orderList(TempLoginConfig.sf_getSueid(), page, pageSize), new TempRemoteApiFactory.OnCallBack<ResponseSendOrder>()
        {
            @Override
            public void onSucceed(ResponseSendOrder data)
            {
                Log.i("orderList","onSucceed: "+new Gson().toJson(data));
                if(data.getFlag() == 1)
                {
                    if(mViewI != null)
                    {
                        mViewI.orderListSuccess(data);
                        // onLoadDataSuccess runs for both flags, so the list leaves its loading
                        // state even when the server refuses; only request errors reach
                        // onLoadDataError.
                        mViewI.onLoadDataSuccess();
                    }
                }else
                {
                    if(mViewI != null)
                    {
                        mViewI.toast(data.getMsg());
                        mViewI.onLoadDataSuccess();
                    }
                }
            }

            @Override
            public void onCompleted()
            {
                if(mViewI != null)
                {
                    // onLoadFinish runs on completion after either success branch.
                    mViewI.onLoadFinish();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                Log.i("orderList","onError"+e.getMessage());
                if(mViewI != null)
                {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void confirmReceipt(String maorId, String maorUserId)
    {
        if(mViewI != null)
        {
            mViewI.showPro();
        }
        // Unlike reserveCount and orderList, this request uses the user id the caller passes.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).confirmReceipt(maorId,maorUserId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data)
            {
                Log.i("confirmReceipt","onSucceed: "+new Gson().toJson(data));
                if(data.getFlag() == 1)
                {
                    if(mViewI != null)
                    {
                       mViewI.confirmReceiptSuccess(data);
                    }
                }else
                {
                    if(mViewI != null)
                    {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted()
            {
                if(mViewI != null)
                {
                    mViewI.disPro();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                Log.i("confirmReceipt","onError"+e.getMessage());
                if(mViewI != null)
                {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void cancelOrder(String maorId, String apfrAccountNumber, String apfrName, String apfrBankName, String apfrMuseNumber)
    {
        if(mViewI != null)
        {
            mViewI.showPro();
        }
        // Refund cancel: sends the order id, the logged-in user id and the four bank fields from
        // the add-bank screen.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).cancelOrder(maorId, TempLoginConfig.sf_getSueid(),apfrAccountNumber,apfrName,apfrBankName,apfrMuseNumber), new TempRemoteApiFactory.OnCallBack<ResponseCancelOrder>() {
            @Override
            public void onSucceed(ResponseCancelOrder data) {
                if(data.getFlag() == 1)
                {
                    if(mViewI != null)
                    {
                        mViewI.cancelOrderSuccess(data);
                    }
                }else
                {
                    if(mViewI != null)
                    {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted()
            {
                if(mViewI != null)
                {
                    mViewI.disPro();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                if(mViewI != null)
                {
                    Log.e("cancelOrder", "onError: "+e.getMessage() );
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public  void cancel(String maorId, String maorUserId){
        if(mViewI != null)
        {
            mViewI.showPro();
        }
        // Plain cancel: sends only the order id and the user id given by the caller; success goes
        // to cancelSuccess, not cancelOrderSuccess.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).cancel(maorId,maorUserId), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onSucceed(TempResp data)
            {
                Log.i("cancel","onSucceed: "+new Gson().toJson(data));
                if(data.getFlag() == 1)
                {
                    if(mViewI != null)
                    {
                        mViewI.cancelSuccess(data);
                    }
                }else
                {
                    if(mViewI != null)
                    {
                        mViewI.toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted()
            {
                if(mViewI != null)
                {
                    mViewI.disPro();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                Log.i("cancel",e.toString());
                if(mViewI != null)
                {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
