/*
 * Result of saving address extras; result carries the mobile number bound for cash-on-delivery.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 保存地址扩展信息（绑定货到付款手机号）
 */
public class ResponsbangdingOrder extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String msaeMobileNo;

        public String getMsaeMobileNo() {
            return msaeMobileNo;
        }
    }
}
