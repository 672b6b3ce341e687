/*
 * Loads one page of messages from the remote TempAction API and reports the outcome to the list
 * view. The request carries the stored user id, password and online tag from TempLoginConfig along
 * with the page index. The success, completion and error callbacks each return early when no view
 * is set.
 */
package code.clkj.com.mlxytakeout.activities.comMessage;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessage;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActMessageCenterImpl implements PreActMessageCenterI {
    private ViewActMessageCenterI mViewI;

    public PreActMessageCenterImpl(ViewActMessageCenterI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryMessage(String PageIndex) {

        // The fourth argument is a fixed "1"; the page index is passed unchanged as the last
        // argument.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class).queryMessage(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), "1", PageIndex),
                new TempRemoteApiFactory.OnCallBack<ResponseQueryMessage>() {
                    @Override
                    public void onSucceed(ResponseQueryMessage data) {
                        Log.i("totalCount", "onSucceed: " + new Gson().toJson(data));
                        // Flag 1 hands the data to the view; any other flag only shows the server
                        // message. Both paths still call onLoadDataSuccess, so the list leaves its
                        // loading state even when nothing was added.
                        if (data.getFlag() == 1) {
                            if (mViewI == null) return;
                            mViewI.queryMessageSuccess(data);
                            mViewI.onLoadDataSuccess();
                        } else {
                            if (mViewI == null) return;
                            mViewI.toast(data.getMsg());
                            mViewI.onLoadDataSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI == null) return;
                        mViewI.onLoadFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw throwable is only logged; the view receives the ApiException
                        // that ExceptionEngine maps it to.
                        Log.i("queryMessage", "onError:" + e.getMessage());
                        if (mViewI == null) return;
                        mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                    }
                });
    }


}
