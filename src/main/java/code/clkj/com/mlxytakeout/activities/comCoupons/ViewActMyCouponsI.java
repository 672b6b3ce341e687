/*
 * Callbacks a coupon presenter uses to return results to its screen: the user's coupon list, the
 * unreceived list and a claim result, plus the loading and error methods of both base view
 * interfaces.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseMyCoupList;
import code.clkj.com.mlxytakeout.response.ResponseReceiveList;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActMyCouponsI extends BaseLViewI, BaseViewI {
    void MyCouponsScuess(ResponseMyCoupList data);
    void findUnreceivedCouponScuess(ResponseReceiveList data);
    void saveReceiveCouponScuess(TempResponse data);

}
