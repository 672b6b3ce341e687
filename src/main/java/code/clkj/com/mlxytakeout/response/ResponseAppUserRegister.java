/*
 * Registration response whose result string is the new user's id.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 注册：result 为新用户id
 */
public class ResponseAppUserRegister extends TempResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
