package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

//我的优惠券数量，数量在 msg 中
public class ResponseCouponCount extends TempResponse {
}
