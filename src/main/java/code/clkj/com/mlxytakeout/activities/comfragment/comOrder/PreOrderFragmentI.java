package code.clkj.com.mlxytakeout.activities.comfragment.comOrder;

/**
 * Presenter for the order tab. Every call reports back through ViewOrderFragmentI.
 */
public interface PreOrderFragmentI {
    /**
     * 预定订单统计
     */
    void reserveCount();

    /**
     * 订单列表
     * @param page
     * @param pageSize
     */
    void orderList(String page,String pageSize);

    /**
     * 确认收货
     * @param maorId
     * @param maorUserId
     */
    void confirmReceipt(String maorId,String maorUserId);

    /**
     * 取消订单
     * @param maorId
     * @param apfrAccountNumber
     * @param apfrName
     * @param apfrBankName
     * @param apfrMuseNumber
     */
    void cancelOrder(String maorId, String apfrAccountNumber, String apfrName, String apfrBankName, String apfrMuseNumber);

    /**
     * Cancels by order and user id only; no bank fields are sent.
     */
    void cancel(String maorId, String maorUserId);
}
