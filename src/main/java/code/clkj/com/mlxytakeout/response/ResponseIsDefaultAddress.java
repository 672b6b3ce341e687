/*
 * Default address response reusing ResultBean; result is null when the user has none set.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 用户的默认地址（没有时 result 为空）
 */
public class ResponseIsDefaultAddress extends TempResponse {
    private ResponseAddressList.ResultBean result;

    public ResponseAddressList.ResultBean getResult() {
        return result;
    }
}
