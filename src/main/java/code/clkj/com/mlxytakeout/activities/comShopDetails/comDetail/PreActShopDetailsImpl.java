/*
 * Presenter that sends the shop-details requests through TempRemoteApiFactory and reports the
 * results to a ViewActShopDetailsI. Each method shows progress and sends the request with the
 * value of TempLoginConfig.sf_getSueid() added. A reply with flag 1 goes to the matching success
 * method; any other reply shows its message as a toast. Progress is hidden in onCompleted and
 * onError, not in onSucceed. Failures pass through ExceptionEngine.handleException before reaching
 * showConntectError.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActShopDetailsImpl implements PreActShopDetailsI {
    /**
     * May be null. Every use is guarded, so with no view the requests still run and are only
     * logged.
     */
    private ViewActShopDetailsI mViewI;

    public PreActShopDetailsImpl(ViewActShopDetailsI viewI) {
        mViewI = viewI;
    }

    @Override
    public void byIdQueryShop(String mstoId, String mstoLng, String mstoLat) {
       if(mViewI != null){
         mViewI.showPro();
       }

         // The sf_getSueid() value goes fourth, after the two coordinates.
         TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).
                 byIdQueryShop(mstoId,   mstoLng,   mstoLat, TempLoginConfig.sf_getSueid()),
                 new TempRemoteApiFactory.OnCallBack<ResponseByIdQueryShop>() {
             @Override
             public void onSucceed(ResponseByIdQueryShop data) {
                 // The whole response is serialised with Gson only for the log. This happens
                 // before the flag check, so failed replies are logged too.
                 Log.i("byIdQueryShop", "onSucceed: " + new Gson().toJson(data));
                 // Only flag 1 counts as success. For example, flag 0 shows data.getMsg() as a
                 // toast, and byIdQueryShopSuccess is not called.
                 if(data.getFlag() == 1){
                     if(mViewI != null){
                         mViewI.byIdQueryShopSuccess(data);
                     }
                 }else {
                     if(mViewI != null){
                         mViewI.toast(data.getMsg());
                     }

                 }
             }

             @Override
             public void onCompleted() {
                 if(mViewI != null){
                     mViewI.disPro();

                 }

             }

             @Override
             public void onError(Throwable e) {
                 Log.i("byIdQueryShop", e.toString());
                 if(mViewI != null){
                     mViewI.disPro();
                     mViewI.showConntectError(ExceptionEngine.handleException(e));
                 }

             }
         });
    }

    //收藏/收藏状态
    @Override
    public void addCollection(String mcsrType, String mcstId, String mcstStoreId) {
        if(mViewI != null){
            mViewI.showPro();
        }

        // Argument order differs from this method's parameters: the sf_getSueid() value is passed
        // third, before mcstStoreId.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).
                addCollection( mcsrType,   mcstId,
                        TempLoginConfig.sf_getSueid(), mcstStoreId
                        ), new TempRemoteApiFactory.OnCallBack<TempResp>() {
            @Override
            public void onSucceed(TempResp data) {
                Log.i("addCollection", "onSucceed: " + new Gson().toJson(data));
                // Same rule as the shop query: any flag other than 1 toasts the message, and
                // addCollectionSuccess is skipped.
                if(data.getFlag() == 1){
                    if(mViewI != null){
                        mViewI.addCollectionSuccess(data);
                    }
                }else {
                    if(mViewI != null){
                        mViewI.toast(data.getMsg());
                    }

                }
            }

            @Override
            public void onCompleted() {

                if(mViewI != null){
                    mViewI.disPro();

                }
            }

            @Override
            public void onError(Throwable e) {

                Log.i("addCollection", e.toString());
                if(mViewI != null){
                    // Progress is hidden before the error is shown, as in byIdQueryShop.
                    mViewI.disPro();
                    mViewI.showConntectError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
