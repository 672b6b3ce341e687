/*
 * Coupon requests that a presenter makes for its view, each taking a sueId.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

public interface PreActMyCouponsI {


    //我的优惠券列表
    void CouponsScuess(String sueId);


    void findUnreceivedCoupon(String sueId);


    void saveReceiveCoupon(String sueId, String mcouId);
}
