package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

//取消订单（退单）
public class ResponseCancelOrder extends TempResponse {
}
