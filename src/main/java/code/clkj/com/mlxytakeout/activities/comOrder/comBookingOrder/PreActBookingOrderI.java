/*
 * Presenter contract for the reserved-order screen: load a page of orders, cancel with or without
 * bank details, and confirm receipt.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comBookingOrder;

public interface PreActBookingOrderI {

    void reserveOrderList(String page, String pageSize);

    void cancelOrder(String maorId, String apfrAccountNumber, String apfrName, String apfrBankName, String apfrMuseNumber);

    void cancel(String maorId, String maorUserId);

    void confirmReceipt(String maorId, String maorUserId);
}
