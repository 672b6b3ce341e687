/*
 * View callbacks for the order-state screen, adding delivery of the parsed state response.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderStatus;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseOrderState;

public interface ViewOrderStatusFragmentI extends BaseLViewI {
    void orderStateSuccess(ResponseOrderState data);
}
