/*
 * Callbacks the order presenter uses to push results to the screen. Each request gets its own
 * success method, added on top of the shared view contracts that supply the toast, progress and
 * list load-state methods.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrder;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.response.TempResp;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewOrderFragmentI extends BaseViewI,BaseLViewI
{

    /**
     * 预定订单统计 Success
     * @param data
     */
    void reserveCountSuccess(TempResp data);

    /**
     * 订单列表
     * @param data
     */
    void orderListSuccess(ResponseSendOrder data);

    /**
     * 确认收货
     * @param data
     */
    void confirmReceiptSuccess(TempResponse data);

    /**
     * 取消订单
     * @param data
     */
    void cancelOrderSuccess(ResponseCancelOrder data);

    /**
     * Result of the plain cancel, kept apart from cancelOrderSuccess, which answers the refund
     * cancel with bank details.
     */
    void cancelSuccess(TempResp data);
}
