/*
 * Presenter for the password change. It shows the progress dialog, then sends the user id, the old
 * and new password and the online tag from the login config to the updateUserPassword remote call,
 * and turns the reply into view calls. A reply with flag 1 goes to updateUserPasswordSuccess, and
 * any other flag shows the server message as a toast. The dialog is dismissed when the call
 * completes or fails, and a failure is mapped by ExceptionEngine before it reaches the view.
 */
package code.clkj.com.mlxytakeout.activities.comChangePassword;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseUpdateUserPassword;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * 修改密码 presenterI层的实现类
 */
public class PreActChangePasswordImpl implements PreActChangePasswordI {


    private ViewActChangePasswordI mViewI;

    public PreActChangePasswordImpl(ViewActChangePasswordI viewI) {
        mViewI = viewI;
    }

    @Override
    public void updateUserPassword(String onPwd, String newPwd) {

        // Every view call here and in the callbacks is guarded by a null check on the view passed
        // in the constructor.
        if (mViewI != null) mViewI.showPro();

        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).updateUserPassword(

                        TempLoginConfig.sf_getSueid(),
                        onPwd,
                        newPwd,
                        TempLoginConfig.sf_getOnlineTag()

                ), new TempRemoteApiFactory.OnCallBack<ResponseUpdateUserPassword>() {

                    @Override
                    public void onSucceed(ResponseUpdateUserPassword data) {

                        if (data.getFlag() == 1) {

                            if (mViewI != null) mViewI.updateUserPasswordSuccess(data);

                        } else {

                            if (mViewI != null) mViewI.toast(data.getMsg());

                        }

                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) mViewI.disPro();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }

                    }
                });
    }
}
