/*
 * Holds a single ResultEntity of six String fields behind a TempResponse subclass. It uses the
 * Gson @SerializedName annotation so that one field keeps a Java name different from its key. No
 * accessor validates or converts anything, so fee-like fields such as mstoDeliveryPrice stay text.
 */
package code.clkj.com.mlxytakeout.response;

import com.google.gson.annotations.SerializedName;
import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseQueryDispatchingTime extends TempResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        /**
         * Stored as text, so a caller testing it must compare strings. It is null when never set.
         */
        private String isDispatching;
        private String distributionTime;
        /**
         * mstoDeliveryPrice, mstoLunchBoxFee and exciseTax are Strings. Code that adds them must
         * parse each one, and Double.parseDouble throws on null or non-numeric text.
         */
        private String mstoDeliveryPrice;
        private String mstoLunchBoxFee;
        private String exciseTax;
        /**
         * Gson maps this field to the key "type" while Java code sees typeX. If the annotation is
         * removed, Gson would use the key "typeX" instead, and a payload carrying "type" would
         * leave this field null. Renaming the field does not affect the key.
         */
        @SerializedName("type")
        private String typeX;

        public String getIsDispatching() {
            return isDispatching;
        }

        public void setIsDispatching(String isDispatching) {
            this.isDispatching = isDispatching;
        }

        public String getDistributionTime() {
            return distributionTime;
        }

        public void setDistributionTime(String distributionTime) {
            this.distributionTime = distributionTime;
        }

        public String getMstoDeliveryPrice() {
            return mstoDeliveryPrice;
        }

        public void setMstoDeliveryPrice(String mstoDeliveryPrice) {
            this.mstoDeliveryPrice = mstoDeliveryPrice;
        }

        public String getMstoLunchBoxFee() {
            return mstoLunchBoxFee;
        }

        public void setMstoLunchBoxFee(String mstoLunchBoxFee) {
            this.mstoLunchBoxFee = mstoLunchBoxFee;
        }

        public String getExciseTax() {
            return exciseTax;
        }

        public void setExciseTax(String exciseTax) {
            this.exciseTax = exciseTax;
        }

        public String getTypeX() {
            return typeX;
        }

        public void setTypeX(String typeX) {
            this.typeX = typeX;
        }
    }
}
