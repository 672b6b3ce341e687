/*
 * Presenter that runs the coupon requests of the TempAction remote API through
 * TempRemoteApiFactory and reports each outcome to the ViewActMyCouponsI passed to its
 * constructor. Every callback checks that view for null before using it. The two list requests
 * treat the string flag "1" as success and toast the server message otherwise; both cases call
 * onLoadDataSuccess. Failures are mapped by ExceptionEngine.handleException and sent to
 * onLoadDataError. The save request opens a progress dialog first and closes it from onCompleted
 * or onError.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseMyCoupList;
import code.clkj.com.mlxytakeout.response.ResponseReceiveList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

import rx.Observable;

public class PreActMyCouponsImpl implements PreActMyCouponsI {

    /**
     * Set only by the constructor, so the null checks guard against a null view passed in.
     */
    private ViewActMyCouponsI mViewI;

    public PreActMyCouponsImpl(ViewActMyCouponsI viewI) {
        mViewI = viewI;
    }



    //我的优惠券列表
    @Override
    public void CouponsScuess(String sueId) {


        Observable<ResponseMyCoupList> findCartList = TempRemoteApiFactory.createRemoteApi(TempAction.class).
                findCouponFlow(sueId);

        TempRemoteApiFactory.executeMethod(findCartList,
                new TempRemoteApiFactory.OnCallBack<ResponseMyCoupList>() {
                    @Override
                    public void onSucceed(ResponseMyCoupList data) {
                        // Any flag other than "1" skips MyCouponsScuess. It still calls
                        // onLoadDataSuccess after the toast, so the list view gets a completion
                        // signal either way.
                        if (data.getFlag().equals("1")){
                            if (mViewI!=null) {
                                mViewI.MyCouponsScuess(data);
                                mViewI.onLoadDataSuccess();

                            }

                        }else{
                            if (mViewI!=null) {
                                mViewI.toast(data.getMsg());
                                mViewI.onLoadDataSuccess();

                            }

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewI!=null){
                            // The mapped ApiException carries the message the fragment toasts in
                            // onLoadDataError.
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }

                    }
                });

    }

    @Override
    public void findUnreceivedCoupon(String sueId) {

        Observable<ResponseReceiveList> findCartList = TempRemoteApiFactory.createRemoteApi(TempAction.class).
                findUnreceivedCoupon(sueId
                );

        TempRemoteApiFactory.executeMethod(findCartList,
                new TempRemoteApiFactory.OnCallBack<ResponseReceiveList>() {
                    @Override
                    public void onSucceed(ResponseReceiveList data) {
                        // The same flag handling as the coupon list: only "1" reaches
                        // findUnreceivedCouponScuess.
                        if (data.getFlag().equals("1")){
                            if (mViewI!=null) {
                                mViewI.findUnreceivedCouponScuess(data);
                                mViewI.onLoadDataSuccess();

                            }

                        }else{
                            if (mViewI!=null) {
                                mViewI.toast(data.getMsg());
                                mViewI.onLoadDataSuccess();

                            }

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mViewI!=null){
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }

                    }
                });

    }

    @Override
    public void saveReceiveCoupon(String sueId, String mcouId) {


        if (mViewI!=null){
            // The dialog opens before the request is built. onCompleted and onError both call
            // disPro, so it closes whichever of them the factory calls.
            mViewI.showPro();
        }
        Observable<TempResponse> findCartList = TempRemoteApiFactory.createRemoteApi(TempAction.class).
                saveReceiveCoupon(sueId,
                        mcouId
                );


        TempRemoteApiFactory.executeMethod(findCartList,
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // Logs the whole response as JSON at info level.
                        Log.i("queryDispatchingTime", "onSucceed: " + new Gson().toJson(data));

                        // This response type exposes an int flag, so the check compares with 1
                        // rather than with the string "1" used by the list requests.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.saveReceiveCouponScuess(data);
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
                            Log.e("queryDispatchingTime", "onError: " + e.getMessage());
                            // Closes the dialog before reporting the mapped error to the view.
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));

                        }
                    }
                });

    }
}
