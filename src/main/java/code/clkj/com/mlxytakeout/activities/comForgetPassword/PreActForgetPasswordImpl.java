/*
 * Sends the reset-code request and the password-reset request through the TempAction remote API.
 * Each request first shows the view's progress dialog. A flag-1 reply goes to the matching success
 * callback, and any other flag shows the server's message as a toast. Failures are converted by
 * ExceptionEngine and shown through showConntectError.
 */
package code.clkj.com.mlxytakeout.activities.comForgetPassword;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActForgetPasswordImpl implements PreActForgetPasswordI{

    /**
     * Checked for null before every use, so with a null view the requests run without any UI
     * feedback.
     */
    private ViewActForgetPasswordI mViewI;

    public PreActForgetPasswordImpl(ViewActForgetPasswordI mViewI) {
        this.mViewI = mViewI;
    }

    @Override
    public void sendForgetCode(String phone) {
        if (mViewI != null) {
            // showPro runs before the request is started, so the dialog is showing even if the
            // reply arrives at once.
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).sendForgetCode(phone)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // Neither branch dismisses the progress dialog. That happens only in
                        // onCompleted or onError, so a rejected request keeps the dialog up until
                        // one of those runs.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.sendForgetCodeSuccess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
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
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            // The dialog is dismissed before the error is shown.
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
    @Override
    public void doForget(String checkNum,String username, String password) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // checkNum, username and password are passed on in the order they arrive; the activity
        // passes the phone number as username.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).doForget(checkNum,username,password)
                , new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.doForgetSuccess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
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
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
