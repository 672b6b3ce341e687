/*
 * Loads a user's shipping addresses and reports the result through the list-view callbacks. Unlike
 * the edit and create presenters, it shows no progress dialog and instead signals load success,
 * finish or error.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActManagementShippingAddressImpl implements PreActManagementShippingAddressI{

    private ViewActManagementShippingAddressI mViewI;

    public PreActManagementShippingAddressImpl(ViewActManagementShippingAddressI viewI){
        this.mViewI = viewI;
    }

    @Override
    public void addressList(String museId) {
        TempAction action = TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(action.addressList(museId), new TempRemoteApiFactory.OnCallBack<ResponseAddressList>() {
            @Override
            public void onSucceed(ResponseAddressList data) {
                Log.i("addressList", "onSucceed: "+new Gson().toJson(data));
                // The flag is compared here as a string, against "1".
                if (data.getFlag().equals("1")){
                    if (mViewI != null){
                        mViewI.addressListSuccess(data);
                        // onLoadDataSuccess is called on both branches, so a refused request still
                        // ends the load state as a success. Only onError reports a failure.
                        mViewI.onLoadDataSuccess();
                    }
                }else {
                    if (mViewI != null){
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
                if (mViewI != null){
                    Log.i("addressList", "onError: "+e.getMessage());
                    // The raw message goes to the log, while the view gets the text that
                    // ExceptionEngine builds from the throwable.
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

}
