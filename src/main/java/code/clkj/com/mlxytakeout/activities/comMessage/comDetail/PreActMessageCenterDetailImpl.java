/*
 * Fetches one message by id from TempAction and drives the detail view. A progress dialog is shown
 * before the call and dismissed on completion or on error. Flag 1 passes the response to
 * queryMessAgeByIdSuccess, and any other flag only shows the server message as a toast.
 */
package code.clkj.com.mlxytakeout.activities.comMessage.comDetail;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessAgeById;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActMessageCenterDetailImpl implements PreActMessageCenterDetailI {
    private ViewActMessageCenterDetailI mViewI;

    public PreActMessageCenterDetailImpl(ViewActMessageCenterDetailI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryMessAgeById(String mmmeId) {
        // Progress is shown before the request starts; onCompleted and onError each dismiss it.
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory
                .executeMethod(
                        TempRemoteApiFactory
                                .<TempAction>createRemoteApi(TempAction.class)
                                .queryMessAgeById(mmmeId),
                        new TempRemoteApiFactory.OnCallBack<ResponseQueryMessAgeById>() {
                            @Override
                            public void onSucceed(ResponseQueryMessAgeById data) {
                                Log.i("queryMessAgeById", "onSucceed: " + new Gson().toJson(data));
                                // Only flag 1 counts as success. That path is what sets the view's
                                // isLookSuccess, so any other flag leaves the list item unread.
                                if (data.getFlag() == 1) {
                                    if (mViewI == null) return;
                                    mViewI.queryMessAgeByIdSuccess(data);
                                } else {
                                    if (mViewI == null) return;
                                    mViewI.toast(data.getMsg());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                if (mViewI == null) return;
                                mViewI.disPro();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("queryMessAgeById", e.toString());
                                if (mViewI == null) return;
                                // The error path dismisses the progress dialog itself. It then
                                // hands the view the ApiException that ExceptionEngine maps the
                                // throwable to, and the view toasts its message.
                                mViewI.disPro();
                                mViewI.showConntectError(ExceptionEngine.handleException(e));
                            }
                        });
    }
}
