/*
 * Runs the edit screen's three address requests (delete, update and load details) against the
 * remote API and reports each outcome to the view. Every method follows the same shape: show
 * progress, build the TempAction proxy and execute the call. On success it branches on flag 1 to
 * the matching success callback, or otherwise toasts the server message. Progress is hidden in
 * onCompleted and again in onError, and every view call is guarded so that a null view is skipped.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseAddressDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.Arrays;

public class PreActEditShippingAddressImpl implements PreActEditShippingAddressI {

    /**
     * May be null, so each callback checks it before touching the view.
     */
    private ViewActEditShippingAddressI mViewI;

    public PreActEditShippingAddressImpl(ViewActEditShippingAddressI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void delAddress(String msadId) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // A new TempAction proxy is created on every call, and none is kept between requests.
        TempAction action = TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(action.delAddress(msadId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Flag 1 means the server accepted the deletion. Any other value is treated as a
                // refusal and its message is toasted, while progress still closes in onCompleted.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.delAddressSuccess(data);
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
                // Progress is closed here too, so the indicator is dismissed when the request
                // fails.
                if (mViewI != null) {
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }

    @Override
    public void updateAddress(String msadId, String msadReceiverName, String msadMobileNo, String msadAddr, String msadDoorNo, String msadType, String msadRoadName, String msadPostalNo, String msadAreaValue, String msadLat, String msadLng, String msadIsDefault) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        // Logs the twelve fields in the order they are passed to updateAddress, which makes a
        // swapped argument visible in logcat.
        Log.i("updateAddress", Arrays.asList(msadId, msadReceiverName, msadMobileNo, msadAddr, msadDoorNo, msadType, msadRoadName, msadPostalNo, msadAreaValue, msadLat, msadLng, msadIsDefault).toString());
        TempAction action = TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class);
        // Arguments go to action.updateAddress in the order they arrive. The parameter list is
        // positional, so both signatures must change together.
        TempRemoteApiFactory.executeMethod(action.updateAddress(msadId, msadReceiverName, msadMobileNo, msadAddr, msadDoorNo, msadType, msadRoadName, msadPostalNo, msadAreaValue, msadLat, msadLng, msadIsDefault), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.updateAddressSuccess(data);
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

    @Override
    public void addressDetails(String msadId) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempAction action = TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(action.addressDetails(msadId), new TempRemoteApiFactory.OnCallBack<ResponseAddressDetails>() {
            @Override
            public void onSucceed(ResponseAddressDetails data) {
                // The whole response is serialised with Gson for the log before the flag is
                // checked.
                Log.i("addressDetails", new Gson().toJson(data));
                // This check compares with == 1, whereas the list presenter compares its flag as
                // the string "1".
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.addressDetailsSuccess(data);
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
