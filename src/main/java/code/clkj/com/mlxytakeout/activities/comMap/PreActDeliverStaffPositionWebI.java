/*
 * Presenter contract: one call that starts the order-state query for an order id.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

public interface PreActDeliverStaffPositionWebI {
    //查询订单
    void orderState(String orderId);
}
