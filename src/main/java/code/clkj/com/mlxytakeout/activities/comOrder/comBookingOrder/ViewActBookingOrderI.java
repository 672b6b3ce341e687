/*
 * View callbacks the presenter uses for this screen: one success method for each request, on top
 * of the loading, toast and progress methods it gets from BaseLViewI and BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comBookingOrder;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.response.TempResp;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActBookingOrderI extends BaseLViewI ,BaseViewI{
    void reserveOrderListSuccess(ResponseSendOrder data);
    void cancelOrderSuccess(ResponseCancelOrder data);
    void cancelSuccess(TempResp data);
    void confirmReceiptSuccess(TempResponse data);
}
