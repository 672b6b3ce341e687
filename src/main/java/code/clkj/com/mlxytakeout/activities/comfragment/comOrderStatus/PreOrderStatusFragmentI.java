/*
 * Presenter contract: requests the state history of the order with the given id.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderStatus;

public interface PreOrderStatusFragmentI {
    void orderState(String maorId);
}
