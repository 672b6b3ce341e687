/*
 * Holds the parsed delivery-time estimate, a TempResponse whose result carries four strings:
 * order-taking minutes, delivery-time display text, an expected arrival time and an order-mode
 * code.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 距离预计
 */
public class ResponseDisTime extends TempResponse {

    /**
     * result : {"maorOrderTakingTime":"3","disTime":"最远送达时间 5分钟左右","arrivalTime":"2018-07-07 08:32:14","data":"1"}
     * errMsg :
     */

    private ResultEntity result;

    /**
     * result is null until setResult runs; check it before reading the estimate.
     */
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * maorOrderTakingTime : 3
         * disTime : 最远送达时间 5分钟左右
         * arrivalTime : 2018-07-07 08:32:14
         * data : 1
         */

        private String maorOrderTakingTime;// 接单时间（分钟）
        /**
         * The sample holds a full sentence, so this is display text, not a number to compute with.
         */
        private String disTime; // 送达时间
        private String arrivalTime;// 预计送达时间（配送）
        /**
         * A text code, so compare it with equals rather than by parsing.
         */
        private String data;// 1-正常下单 ； 2-预约下单

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getMaorOrderTakingTime() {
            return maorOrderTakingTime;
        }

        public void setMaorOrderTakingTime(String maorOrderTakingTime) {
            this.maorOrderTakingTime = maorOrderTakingTime;
        }

        public String getDisTime() {
            return disTime;
        }

        public void setDisTime(String disTime) {
            this.disTime = disTime;
        }
    }
}
