/*
 * Generic response for endpoints whose result is a plain string.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * result 为字符串的返回
 */
public class TempResp extends TempResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
