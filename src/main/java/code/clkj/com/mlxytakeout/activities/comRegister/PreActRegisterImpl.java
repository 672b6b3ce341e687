/*
 * Runs the registration screen's three remote requests, each built through
 * TempRemoteApiFactory.createRemoteApi(TempAction.class) and run with executeMethod, and reports
 * back through ViewActRegisterI. Every method has the same shape: showPro before the call, then a
 * response flag of 1 counts as success and any other flag toasts the server message. onCompleted
 * dismisses progress, and onError dismisses progress, converts the throwable with
 * ExceptionEngine.handleException and shows it. Every call on the view is guarded by a null check
 * on mViewI.
 */
package code.clkj.com.mlxytakeout.activities.comRegister;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseAppUserRegister;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActRegisterImpl implements PreActRegisterI {
    /**
     * Set once in the constructor and never reassigned, so the null checks only matter if null was
     * passed in.
     */
    private ViewActRegisterI mViewI;



    public PreActRegisterImpl(ViewActRegisterI viewI){
        mViewI=viewI;
    }

    @Override
    public void registerCode(String phone, String tempKey) {
        if(mViewI!=null)mViewI.showPro();
        Log.i("registerCode",phone);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).registerCode(phone,tempKey), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                Log.i("registerCode", "onSucceed: "+new Gson().toJson(data));
                // A flag other than 1 calls registerCodeFail after the toast, which lets the
                // screen re-enable its send-code view.
                if(data.getFlag()==1){
                    if(mViewI!=null)mViewI.registerCodeSuccess(data);
                }else{
                    if(mViewI!=null)mViewI.toast(data.getMsg());
                    if(mViewI!=null)mViewI.registerCodeFail();
                }
            }

            @Override
            public void onCompleted() {
                if(mViewI!=null)mViewI.disPro();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("registerCode", e.toString());
                // Failures thrown by the call come here instead of onSucceed, and this path also
                // ends in registerCodeFail.
                if(mViewI!=null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                    mViewI.registerCodeFail();
                }
            }
        });
    }

    @Override
    public void appUserRegister(String userName, String pwd,String verification) {
        if(mViewI!=null)mViewI.showPro();
        Log.i("appUserRegister",userName);
        // The fourth argument is a fixed "1" on every registration.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).appUserRegister(userName,pwd,verification,"1"), new TempRemoteApiFactory.OnCallBack<ResponseAppUserRegister>() {
            @Override
            public void onSucceed(ResponseAppUserRegister data) {
                Log.i("appUserRegister", "onSucceed: "+new Gson().toJson(data));
                if(data.getFlag()==1){
                    if(mViewI!=null) {
                        // The response result is stored through TempLoginConfig.sf_saveSueid
                        // before the view is told of success.
                        TempLoginConfig.sf_saveSueid(data.getResult());
                        mViewI.appUserRegisterSuccess(data);
                    }
                }else{
                    // A flag other than 1 only shows a toast here, because the view has no fail
                    // callback for this request.
                    if(mViewI!=null)mViewI.toast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                if(mViewI!=null)mViewI.disPro();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("appUserRegister", e.toString());
                if(mViewI!=null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void privateKey(String phone) {
        if(mViewI!=null)mViewI.showPro();
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).privateKey(phone), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onSucceed(TempResp data) {
                Log.i("privateKey", "onSucceed: "+new Gson().toJson(data));
                if(data.getFlag()==1){
                    if(mViewI!=null) {
                        // The result saved here is the same value ActRegister then passes to
                        // registerCode as tempKey.
                        TempLoginConfig.sf_saveSueid(data.getResult());
                        mViewI.privateKeySuccess(data);
                    }
                }else{
                    if(mViewI!=null){
                        mViewI.toast(data.getMsg());
                        mViewI.privateKeyFail();
                    }

                }
            }

            @Override
            public void onCompleted() {
                if(mViewI!=null)mViewI.disPro();
            }

            @Override
            public void onError(Throwable e) {
                Log.i("privateKey", e.toString());
                if(mViewI!=null){
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                    // privateKeyFail, like registerCodeFail, lets the screen make its send-code
                    // view clickable again.
                    mViewI.privateKeyFail();
                }
            }
        });
    }
}
