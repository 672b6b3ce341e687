/*
 * Sends one feedback message to the server and reports the outcome to the view. It shows progress
 * first, then calls saveFeedBace with the logged-in user's id, online tag and password, the
 * content, a fixed "1" and the contact. A response flag of 1 goes to saveFeedBaceSuccess; any
 * other flag shows the server's message as a toast. Progress is hidden on completion and on error.
 * Every view call checks mViewI for null.
 */
package code.clkj.com.mlxytakeout.activities.comFeedback;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActFeedBackImpl implements PreActFeedBackI {
    private ViewActFeedBackI mViewI;

    public PreActFeedBackImpl(ViewActFeedBackI viewI) {
        mViewI = viewI;

    }

    @Override
    public void saveFeedBace(final String content, String phone) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // The session values come from TempLoginConfig, so this call expects a logged-in user.
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).saveFeedBace(TempLoginConfig.sf_getSueid(), content, "1", phone, TempLoginConfig.sf_getOnlineTag(), TempLoginConfig.sf_getPwd()),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        Log.i("saveFeedBace", "onSucceed: " + new Gson().toJson(data));
                        // Only flag 1 counts as success; every other flag is passed to the view as
                        // a toast with the server's message.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.saveFeedBaceSuccess(data);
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
                        // onError also hides the dialog, then maps the throwable through
                        // ExceptionEngine into the ApiException whose message the view shows.
                        Log.i("saveFeedBace", e.toString());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }

                    }
                }

        );

    }
}
