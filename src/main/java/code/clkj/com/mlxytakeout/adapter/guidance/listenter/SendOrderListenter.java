package code.clkj.com.mlxytakeout.adapter.guidance.listenter;

/**
 * 订单列表按钮回调
 */
public interface SendOrderListenter {
    //取消订单
    void CancelOrder(String maorId);

    //评价 isPre:是否预订单
    void comment(String maorId, boolean isPre);

    //退单
    void exitOrder(String maorId);

    //确认收货
    void confirmReceipt(String maorId);
}
