/*
 * Fetches the help list for the value of TempLoginConfig.sf_getSueid() through
 * TempRemoteApiFactory and routes the outcome back to the view. A response with flag 1 is passed
 * to queryHelpSuccess, and any other flag shows the server message; in both cases
 * onLoadDataSuccess is called afterwards. Transport errors are mapped by ExceptionEngine and sent
 * to onLoadDataError.
 */
package code.clkj.com.mlxytakeout.activities.comHelpCenter;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseQueryHelp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.umeng.socialize.utils.Log;

public class PreHelpCenterActivityImpl implements PreHelpCenterActivityI {


    /**
     * View that every outcome of the request is reported to.
     */
    private ViewHelpCenterActivityI mViewI;

    public PreHelpCenterActivityImpl(ViewHelpCenterActivityI mViewI) {
        this.mViewI = mViewI;
    }


    @Override
    public void queryHelp() {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryHelp(TempLoginConfig.sf_getSueid())
                , new TempRemoteApiFactory.OnCallBack<ResponseQueryHelp>() {
                    @Override
                    public void onSucceed(ResponseQueryHelp responseQueryHelp) {
                        Log.i("queryHelp", "onSucceed: " + new Gson().toJson(responseQueryHelp));
                        // Flag 1 marks success. Otherwise the list data is left unchanged and the
                        // server's msg is shown, but the load is still reported through
                        // onLoadDataSuccess.
                        if (responseQueryHelp.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.queryHelpSuccess(responseQueryHelp);
                                mViewI.onLoadDataSuccess();
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(responseQueryHelp.getMsg());
                                mViewI.onLoadDataSuccess();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mViewI.onLoadFinish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Logs under the tag "search" before ExceptionEngine converts the
                        // throwable into an ApiException for the view.
                        com.umeng.socialize.utils.Log.i("search", throwable.toString());
                        if (mViewI != null) {
                            mViewI.onLoadDataError(ExceptionEngine.handleException(throwable));
                        }
                    }
                });
    }


}
