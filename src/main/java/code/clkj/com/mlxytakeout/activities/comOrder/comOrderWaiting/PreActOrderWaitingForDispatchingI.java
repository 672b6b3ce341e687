/*
 * Presenter operations for the order-waiting screen; each sends one remote request and reports
 * back through the view's callbacks or toasts.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting;

public interface PreActOrderWaitingForDispatchingI {

    void disTime(String maorId);

    void cancel(String maorId, String maorUserId);

    void cancelOrder(String maorId, String apfrAccountNumber, String apfrName, String apfrBankName, String apfrMuseNumber);

    void confirmReceipt(String maorId, String maorUserId);


    void findAboutUs();
}
