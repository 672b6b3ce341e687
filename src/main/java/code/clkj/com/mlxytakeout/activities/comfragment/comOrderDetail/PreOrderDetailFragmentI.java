package code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail;

public interface PreOrderDetailFragmentI {
    void currentOrderDetails(String maorId);
    void cancelOrder(String maoModerelId,String maorCancelReason,String maor_type,String maorCancelMore,String maor_status);
}
