/*
 * Presenter calls for one order: fetch its details, or cancel it with four extra apfr values.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail;

public interface PreOrderDetailFragmentI {
    void currentOrderDetails(String maorId);
    void cancelOrder(String maorId,String apfrAccountNumber,String apfrName,String apfrBankName,String apfrMuseNumber);
}
