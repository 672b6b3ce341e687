/*
 * Runs the order-state request through TempRemoteApiFactory and reports back to the view it was
 * built with. A reply with flag 1 passes its data to orderStateSuccess, and any other flag shows
 * the server message; both paths then call onLoadDataSuccess. ExceptionEngine maps failures into
 * onLoadDataError, and onCompleted calls onLoadFinish.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

import android.util.Log;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseOrderState;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.google.gson.Gson;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class PreActDeliverStaffPositionWebImpl implements PreActDeliverStaffPositionWebI {
    /**
     * The view that receives every result; set once in the constructor.
     */
    private ViewActDeliverStaffPositionWebI mViewI;

    public PreActDeliverStaffPositionWebImpl(ViewActDeliverStaffPositionWebI viewActDeliverStaffPositionWebI) {
        mViewI = viewActDeliverStaffPositionWebI;
    }

    //查询订单
    @Override
    public void orderState(String orderId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).orderState(orderId), new TempRemoteApiFactory.OnCallBack<ResponseOrderState>() {
            @Override
            public void onSucceed(ResponseOrderState data) {
                  Log.i("orderState", "onSucceed: " + new Gson().toJson(data));
                  // Flag 1 marks success; a flag of 0, for example, goes to the branch that toasts
                  // getMsg.
                  if (data.getFlag()==1) {
                    if (mViewI != null) {
                        mViewI.orderStateSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.toast(data.getMsg());
                        mViewI.onLoadDataSuccess();
                    }
                }
            }

            @Override
            public void onCompleted() {
                mViewI.onLoadFinish();
            }

            @Override
            public void onError(Throwable e) {
                // The raw error is logged before ExceptionEngine converts it for the view.
                Log.i("orderState", e.toString());
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }
        });
    }
}
