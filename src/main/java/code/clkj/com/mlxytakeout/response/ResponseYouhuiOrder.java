/*
 * Holds one ResultEntity, not a list, whose values are Strings except mcouType, which is an int.
 * All are plain fields behind getters and setters, so the object only stores what was set.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseYouhuiOrder extends TempResponse {

    /**
     * result : {"disPrice":"","mcouType":"","mcouDiscountRatio":"","mstoId":"","mcouId":"","mcouCode":""}
     */

    private ResultEntity result;

    /**
     * Null until setResult has run, so check it before reading any value.
     */
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * disPrice :
         * mcouType :
         * mcouDiscountRatio :
         * mstoId :
         * mcouId :
         * mcouCode :
         */

        private String disPrice;
        /**
         * As an int this reads 0 when never set, so a caller cannot tell 0 from an absent value.
         */
        private int mcouType;
        private String mcouDiscountRatio;
        private String mstoId;
        private String mcouId;
        private String mcouCode;

        public String getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(String disPrice) {
            this.disPrice = disPrice;
        }

        public int getMcouType() {
            return mcouType;
        }

        public void setMcouType(int mcouType) {
            this.mcouType = mcouType;
        }

        /**
         * mcouDiscountRatio is text, so applying it needs parsing. For example, new
         * BigDecimal("0.8").multiply(new BigDecimal("50")) gives 40.0.
         */
        public String getMcouDiscountRatio() {
            return mcouDiscountRatio;
        }

        public void setMcouDiscountRatio(String mcouDiscountRatio) {
            this.mcouDiscountRatio = mcouDiscountRatio;
        }

        public String getMstoId() {
            return mstoId;
        }

        public void setMstoId(String mstoId) {
            this.mstoId = mstoId;
        }

        public String getMcouId() {
            return mcouId;
        }

        public void setMcouId(String mcouId) {
            this.mcouId = mcouId;
        }

        public String getMcouCode() {
            return mcouCode;
        }

        public void setMcouCode(String mcouCode) {
            this.mcouCode = mcouCode;
        }
    }
}
