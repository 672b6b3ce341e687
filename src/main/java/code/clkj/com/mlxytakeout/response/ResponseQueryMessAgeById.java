/*
 * Single message detail response, reusing the message list's ListBean as result.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 消息详情
 */
public class ResponseQueryMessAgeById extends TempResponse {
    private ResponseQueryMessage.ResultBean.ListBean result;

    public ResponseQueryMessage.ResultBean.ListBean getResult() {
        return result;
    }
}
