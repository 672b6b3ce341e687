/*
 * Runs the network calls of the second registration step for a ViewActRegisterNextI: login,
 * sending an email code and the profile update. Each method shows progress, builds a TempAction
 * call through TempRemoteApiFactory and handles the callback. A response with flag 1 counts as
 * success and goes to the view's matching method, and any other flag shows the server message.
 * onCompleted and onError both hide progress, and onError also turns the Throwable into an
 * ApiException for the view. Every call to the view is guarded by a null check.
 */
package code.clkj.com.mlxytakeout.activities.comRegisterNext;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActRegisterNextImpl implements PreActRegisterNextI {
    /**
     * Set once in the constructor; every result is delivered through it.
     */
    private ViewActRegisterNextI mViewI;

    public PreActRegisterNextImpl(ViewActRegisterNextI viewI) {
        this.mViewI=viewI;
    }

    //登录接口
    @Override
    public void userLogin(String loginType, String museWechatId, String museGoogleId, String museFacebookId, String musePassword, String museUserName) {
        if(mViewI!=null){mViewI.showPro();}
        Log.i("userLogin", loginType+"/"+museUserName);
        // The remote method takes the user name before the password, so museUserName and
        // musePassword change places here. The trailing "1" is passed unchanged for every login.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).userLoginSanfang(loginType,museWechatId,museGoogleId,museFacebookId,museUserName,musePassword,"1"),
                new TempRemoteApiFactory.OnCallBack<ResponseLoginInfo>() {

                    @Override
                    public void onSucceed(ResponseLoginInfo data) {
                        Log.i("userLogin", "onSucceed: "+new Gson().toJson(data));
                        if(data.getFlag()==1){
                            if(mViewI!=null){
                                Log.i("userLogin", "onSucceed: "+TempLoginConfig.sf_getIsChinese());
                                // The login info, the member id saved as sueid and the logged-in
                                // flag are all stored before userLoginSuccess, so later screens
                                // can read them from TempLoginConfig. These writes sit inside the
                                // view null check, so nothing is stored when there is no view.
                                TempLoginConfig.sf_saveLoginInfo(data);
                                //保存登录用户的sueid
                                TempLoginConfig.sf_saveSueid(data.getResult().getMuseId());
                                Log.i("userLogin", "onSucceed: "+TempLoginConfig.sf_getIsChinese());
                                TempLoginConfig.sf_saveLoginState(true);
                                mViewI.userLoginSuccess(data);
                            }
                        }else{
                            if(mViewI!=null){
                                // A flag other than 1 only shows the message; the view receives no
                                // failure callback.
                                mViewI.toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mViewI!=null){mViewI.disPro();}
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("userLogin", e.toString());
                        if(mViewI!=null){mViewI.disPro();mViewI.showConntectError(ExceptionEngine.handleException(e));}
                    }
                });
    }

    //发送电子邮箱验证码
    @Override
    public void sendEmailCode(String emailPath) {
        if(mViewI!=null){mViewI.showPro();}
        Log.i("sendEmailCode", emailPath);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).sendEmailCode(emailPath),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {

                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("sendEmailCode", "onSucceed: "+new Gson().toJson(data));
                        if(data.getFlag()==1){
                            if(mViewI!=null){mViewI.sendEmailCodeSuccess(data);}
                        }else{
                            // Unlike login, a failed send also calls sendEmailCodeFail so the view
                            // can enable the send button again.
                            if(mViewI!=null){ mViewI.toast(data.getMsg());mViewI.sendEmailCodeFail();}
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mViewI!=null){mViewI.disPro();}
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("sendEmailCode", e.toString());
                        // Errors enable the button again too, after the error has been shown.
                        if(mViewI!=null){mViewI.disPro(); mViewI.showConntectError(ExceptionEngine.handleException(e));mViewI.sendEmailCodeFail();}
                    }
                });
    }

    //修改普通用户资料
    @Override
    public void updateMemberUser(String museTrueName, String museEmail, String code,String museIsEighteen, String museIsMuslim ) {
        if(mViewI!=null){mViewI.showPro();}
        Log.i("updateMemberUser", museTrueName + "/"+ museEmail + "/" + code+"/"+museIsEighteen+"/"+museIsMuslim+"/");
        // The member id comes from the stored sueid rather than from an argument, so it must
        // already be saved before this call, and the nickname is also read from TempLoginConfig.
        // The language is sent as "1" when sf_getIsChinese is true and "2" otherwise.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).updateMemberUser
                (TempLoginConfig.sf_getSueid(),
                        museTrueName,museEmail,code,null,
                        TempLoginConfig.sf_getNickName(),
                        TempLoginConfig.sf_getIsChinese() ? "1" : "2", museIsEighteen, museIsMuslim,null,
                        null),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {

                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("updateMemberUser", "onSucceed: "+new Gson().toJson(data));
                        if(data.getFlag()==1){
                            // Success goes to the view, which continues with login; a failed
                            // update only shows the message.
                            if(mViewI!=null){mViewI.updateMemberUserSuccess(data);}
                        }else{
                            if(mViewI!=null){ mViewI.toast(data.getMsg());}
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(mViewI!=null){mViewI.disPro();}
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("updateMemberUser", e.toString());
                        if(mViewI!=null){mViewI.disPro();mViewI.showConntectError(ExceptionEngine.handleException(e));}
                    }
                });
    }

}
