/*
 * Fetches the logged-in user's address list from the remote API and reports each outcome to the
 * view. addressList shows progress and then executes the call with a callback. A flag of "1"
 * passes the data to addressListSuccess, and any other flag toasts the server message. Completion
 * or error closes the progress dialog.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress.select;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActSelectShippingAddressImpl
  implements PreActSelectShippingAddressI
{
  private ViewActSelectShippingAddressI mViewI;

  public PreActSelectShippingAddressImpl(ViewActSelectShippingAddressI viewI)
  {
    this.mViewI = viewI;
  }

  public void addressList()
  {
    // Each view call is guarded because the view may be null, and the request is still sent when
    // it is.
    if (this.mViewI != null)
    {
      this.mViewI.showPro();
    }
    TempRemoteApiFactory.executeMethod((TempRemoteApiFactory.createRemoteApi(TempAction.class)).addressList(TempLoginConfig.sf_getSueid()), new TempRemoteApiFactory.OnCallBack<ResponseAddressList>()
    {
      public void onSucceed(ResponseAddressList data) {
        Log.i("addressList", "onSucceed: " + new Gson().toJson(data));
        if (data.getFlag().equals("1")) {
          if (mViewI != null)
            mViewI.addressListSuccess(data);
        }
        else if (mViewI != null)
          mViewI.toast(data.getMsg());
      }

      public void onCompleted() {
        if (mViewI != null)
          mViewI.disPro();
      }

      public void onError(Throwable e) {
        if (mViewI != null) {
          Log.i("addressList", "onError: " + e.getMessage());
          mViewI.disPro();
          // The throwable is turned into an ApiException, whose message the view then shows.
          mViewI.showConntectError(ExceptionEngine.handleException(e));
        }
      }
    });
  }
}
