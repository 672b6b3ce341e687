/*
 * Loads the about-us content from the server and reports it to a view. findAboutUs shows progress,
 * then sends the request with the fixed argument "1" and the logged-in user id. A flag of 1 goes
 * to findAboutUsSuccess, and any other flag becomes a toast of the server's message. The progress
 * dialog is dismissed in onCompleted or in onError.
 */
package code.clkj.com.mlxytakeout.activities.comAboutUs;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseFindAboutUs;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreAboutUsActivityImpl implements PreAboutUsActivityI {
    /**
     * May be null; every callback checks it before use.
     */
    private ViewAboutUsActivityI mViewI;

    public PreAboutUsActivityImpl(ViewAboutUsActivityI viewI) {
        mViewI = viewI;
    }

    @Override
    public void findAboutUs() {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).findAboutUs("1", TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseFindAboutUs>() {
            @Override
            public void onSucceed(ResponseFindAboutUs data) {
                Log.i("findAboutUs", "onSucceed: " + new Gson().toJson(data));
                //判断接口返回的信息
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.findAboutUsSuccess(data);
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
                Log.i("recommendBrand", "onError:" + e.toString());
                if (mViewI != null) {
                    mViewI.disPro();
                    // The raw error is converted by ExceptionEngine.handleException before it
                    // reaches the view.
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
