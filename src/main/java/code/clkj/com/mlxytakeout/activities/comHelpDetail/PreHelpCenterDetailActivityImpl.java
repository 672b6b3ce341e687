/*
 * Fetches a single help entry by shceId, together with the value of TempLoginConfig.sf_getSueid(),
 * after opening the view's progress dialog. Flag 1 passes the response to helpDetailsSuccess, and
 * any other flag toasts the server msg. Transport errors are mapped by ExceptionEngine and shown
 * through showConntectError.
 */
package code.clkj.com.mlxytakeout.activities.comHelpDetail;

import android.support.annotation.NonNull;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseHelpDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.umeng.socialize.utils.Log;

public class PreHelpCenterDetailActivityImpl implements PreHelpCenterDetailActivityI {


    private ViewHelpCenterDetailActivityI mViewI;

    public PreHelpCenterDetailActivityImpl(ViewHelpCenterDetailActivityI mViewI) {
        this.mViewI = mViewI;
    }


    @Override
    public void helpDetails(@NonNull String shceId) {
        if (mViewI != null) {
            // The dialog is opened before the request starts, so the close calls in onCompleted
            // and onError have something to dismiss.
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .helpDetails(shceId, TempLoginConfig.sf_getSueid())
                , new TempRemoteApiFactory.OnCallBack<ResponseHelpDetails>() {
                    @Override
                    public void onSucceed(ResponseHelpDetails responseHelpDetails) {
                        // Logs the full response as JSON under the tag "helpDetails" before the
                        // flag is inspected.
                        Log.i("helpDetails", "onSucceed: " + new Gson().toJson(responseHelpDetails));
                        if (responseHelpDetails.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.helpDetailsSuccess(responseHelpDetails);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(responseHelpDetails.getMsg());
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
                    public void onError(Throwable throwable) {
                        com.umeng.socialize.utils.Log.i("helpDetails", throwable.toString());
                        if (mViewI != null) {
                            // disPro runs here as well as in onCompleted, so the dialog also
                            // closes on the error path.
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(throwable));
                        }
                    }
                });
    }


}
