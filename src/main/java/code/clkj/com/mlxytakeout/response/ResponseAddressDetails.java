/*
 * Single address detail response, reusing the address list's ResultBean as its result.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 查询地址详情
 */
public class ResponseAddressDetails extends TempResponse {
    private ResponseAddressList.ResultBean result;

    public ResponseAddressList.ResultBean getResult() {
        return result;
    }
}
