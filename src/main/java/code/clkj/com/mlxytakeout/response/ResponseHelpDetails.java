/*
 * Holds the parsed help-detail response, a TempResponse whose result carries a help item's name,
 * answer and creation time as plain strings.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 描述：查询帮助详情
 */

public class ResponseHelpDetails extends TempResponse {

    /**
     * result : {"shceName":"滚滚滚地方个","shceAnswer":"sdfsdf士大夫问","shceCreateTime":"2018-07-11 18:18:48"}
     * flag : 1
     */

    private ResultEntity result;

    /**
     * Null until setResult runs, so check it before reading the entity.
     */
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * shceName : 滚滚滚地方个
         * shceAnswer : sdfsdf士大夫问
         * shceCreateTime : 2018-07-11 18:18:48
         */

        private String shceName;
        /**
         * The answer is stored as received; no formatting or escaping is applied here.
         */
        private String shceAnswer;
        /**
         * The creation time stays text in the sample's date-time form and is never parsed.
         */
        private String shceCreateTime;

        public String getShceName() {
            return shceName;
        }

        public void setShceName(String shceName) {
            this.shceName = shceName;
        }

        public String getShceAnswer() {
            return shceAnswer;
        }

        public void setShceAnswer(String shceAnswer) {
            this.shceAnswer = shceAnswer;
        }

        public String getShceCreateTime() {
            return shceCreateTime;
        }

        public void setShceCreateTime(String shceCreateTime) {
            this.shceCreateTime = shceCreateTime;
        }
    }
}
