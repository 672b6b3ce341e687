/*
 * Sends a new shipping address to the server and reports the outcome to the create-address view.
 * It shows progress and executes saveAddress. It calls saveAddressSuccess when the flag is 1 or
 * toasts the server message otherwise. Progress is hidden in onCompleted, or on failure in onError
 * before a connection error is shown.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreActNewShippingAddressImpl implements PreActNewShippingAddressI {

    private ViewActNewShippingAddressI mViewI;

    public PreActNewShippingAddressImpl(ViewActNewShippingAddressI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void saveAddress(String msadUserId, String msadReceiverName, String msadMobileNo, String msadAddr, String msadDoorNo, String msadType, String msadRoadName, String msadPostalNo, String msadAreaValue, String msadLat, String msadLng, String msadIsDefault) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempAction action = TempRemoteApiFactory.<TempAction>createRemoteApi(TempAction.class);
        // The first argument is the owning user's id, where updateAddress takes the address id.
        // The other eleven fields are passed in the same order.
        TempRemoteApiFactory.executeMethod(action.saveAddress(msadUserId, msadReceiverName, msadMobileNo, msadAddr, msadDoorNo, msadType, msadRoadName, msadPostalNo, msadAreaValue, msadLat, msadLng, msadIsDefault), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Any flag other than 1 counts as a refusal, and the view then sees only the toast
                // and the closed progress indicator.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.saveAddressSuccess(data);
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
