/*
 * Requests an email verification code and changes the account email, then reports each outcome to
 * the view it was built with. Each method shows a progress indicator and runs a remote call
 * through TempRemoteApiFactory. The reply arrives in an OnCallBack: a flag of 1 counts as success,
 * and any other flag shows the server message. Every view call is guarded by a null check on
 * mViewI.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comEmail;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.Arrays;

public class PreActChangeEmailImpl implements PreActChangeEmailI{
    /**
     * Receives progress, messages and results. It is set once in the constructor and may be null;
     * the requests still run then, but nothing is shown.
     */
    private ViewActChangeEmailI mViewI;
    public PreActChangeEmailImpl(ViewActChangeEmailI viewI){
        mViewI = viewI;
    }

    @Override
    public void sendEmailCode(String museEmail) {
        Log.i("sendEmailCode",museEmail);
        if(null!=mViewI)
          mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).sendEmailCode(museEmail), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("sendEmailCode", "onSucceed: " + new Gson().toJson(data));
                if(data.getFlag() == 1){
                    if (null!=mViewI){
                        mViewI.sendEmailCodeSuccess(data);
                    }
                }else{
                    // A flag other than 1 shows the server message and then reports failure. The
                    // view hears sendEmailCodeFail both on a server rejection here and on a
                    // network error in onError.
                    if(null!=mViewI){
                        mViewI.toast(data.getMsg());
                        mViewI.sendEmailCodeFail();
                    }
                }
            }


            @Override
            public void onCompleted() {
               if(null!=mViewI)
                 mViewI.disPro();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("sendEmailCode",e.toString());
                // The error path hides the progress indicator itself and turns the throwable into
                // an ApiException for display.
                if(null!=mViewI){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                    mViewI.sendEmailCodeFail();
                }
            }
        });


    }

    @Override
    public void updateEmail(String museEmail, String emailCode) {
        if(null!=mViewI)
            mViewI.showPro();

        Log.i("updateEmail",Arrays.asList(TempLoginConfig.sf_getSueid(),museEmail,emailCode,TempLoginConfig.sf_getOnlineTag()).toString());

        // Along with the new email and its code, the request carries the stored user id, online
        // tag and password from TempLoginConfig.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).updateEmail(TempLoginConfig.sf_getSueid(),museEmail,emailCode,TempLoginConfig.sf_getOnlineTag(),TempLoginConfig.sf_getPwd()), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("updateEmail", "onSucceed: " + new Gson().toJson(data));
                if(data.getFlag() == 1){
                    if (null != mViewI)
                         mViewI.updateEmailSuccess(data);
                }else {
                    // Unlike sendEmailCode, a rejected change only shows the message; the view
                    // gets no failure callback.
                    if(null!=mViewI){
                        mViewI.toast(data.getMsg());
                    }
                }
            }


            @Override
            public void onCompleted() {
                if(null!=mViewI)
                    mViewI.disPro();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("updateEmail",e.toString());
                if(null!=mViewI){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
