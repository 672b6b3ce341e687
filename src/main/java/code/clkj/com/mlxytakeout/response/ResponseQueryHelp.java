/*
 * Help center list; each entry has the fields of a help detail entry plus its own shceId.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 帮助中心列表
 */
public class ResponseQueryHelp extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity extends ResponseHelpDetails.ResultEntity {
        private String shceId;

        public String getShceId() {
            return shceId;
        }
    }
}
