/*
 * Callbacks through which the order view receives successful detail and cancellation responses,
 * beside the progress, toast and error calls it inherits.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseCurrentOrderDetails;

public interface ViewOrderDetailFragmentI extends BaseViewI {
    void currentOrderDetailsSuccess(ResponseCurrentOrderDetails data);

    void cancelOrderSuccess(ResponseCancelOrder data);
}
