/*
 * Response carrying the mobile number bound to the user, as result.phone.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 查询用户绑定的手机号
 */
public class ResponsedihuanOrder extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
