/*
 * View contract for the web map screen: the base load callbacks, plus delivery of a successful
 * order-state reply.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseOrderState;

public interface ViewActDeliverStaffPositionWebI extends BaseLViewI {

    void orderStateSuccess(ResponseOrderState data);
}
