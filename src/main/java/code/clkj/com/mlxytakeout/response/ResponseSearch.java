/*
 * Models a paged set of search hits as one typed object. A ResultEntity pairs a list of DataEntity
 * rows with a pageLength, and each DataEntity carries a store's values as strings plus average,
 * totalCount and goods. goods is one String per row, not a nested list as in ResponseSendOrder, so
 * a row holds no per-item objects. All members are plain fields behind getters and setters, so
 * instances share no state and unset fields read as null.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseSearch extends TempResponse {


    /**
     * result : {"data":[{"average":"","mstoId":"","mstoLat":"","mstoLng":"","mstoName":"","mstoBusinessStatus":"","mstoStartPrice":"","mstoDeliveryPrice":"","mstoImage":"","distance":"","deliveryTime":"","totalCount":"","goods":""}],"pageLength":""}
     */

    private ResultEntity result;

    /**
     * Null until setResult runs, so callers must check it before walking the rows.
     */
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * pageLength is held as text, so a caller deciding whether another page exists must parse it
     * first. For example, Integer.parseInt("3") yields 3, which can then be compared with the
     * current page number.
     */
    public static class ResultEntity {
        private List<DataEntity> data;
        private String pageLength;

        public String getPageLength() {
            return pageLength;
        }

        public void setPageLength(String pageLength) {
            this.pageLength = pageLength;
        }

        /**
         * Returns the same list object that was set, not a copy, and null when none was set. An
         * empty list and a null list are different states to a caller.
         */
        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * Every value is a String, including the coordinates and prices, so numeric use needs
         * parsing with a guard for null or empty text.
         */
        public static class DataEntity {
            /**
             * average :
             * mstoId :
             * mstoLat :
             * mstoLng :
             * mstoName :
             * mstoBusinessStatus :
             * mstoStartPrice :
             * mstoDeliveryPrice :
             * mstoImage :
             * distance :
             * deliveryTime :
             * totalCount :
             * goods :
             */

            private String average;
            private String mstoId;
            private String mstoLat;
            private String mstoLng;
            private String mstoName;
            private String mstoBusinessStatus;
            private String mstoStartPrice;
            private String mstoDeliveryPrice;
            private String mstoImage;
            private String distance;
            private String deliveryTime;
            /**
             * goods is declared before totalCount here, the reverse of the sample above.
             * Declaration order has no effect on how either field is read or written.
             */
            private String goods;
            private String totalCount;

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            public String getMstoId() {
                return mstoId;
            }

            public void setMstoId(String mstoId) {
                this.mstoId = mstoId;
            }

            public String getMstoLat() {
                return mstoLat;
            }

            public void setMstoLat(String mstoLat) {
                this.mstoLat = mstoLat;
            }

            public String getMstoLng() {
                return mstoLng;
            }

            public void setMstoLng(String mstoLng) {
                this.mstoLng = mstoLng;
            }

            public String getMstoName() {
                return mstoName;
            }

            public void setMstoName(String mstoName) {
                this.mstoName = mstoName;
            }

            public String getMstoBusinessStatus() {
                return mstoBusinessStatus;
            }

            public void setMstoBusinessStatus(String mstoBusinessStatus) {
                this.mstoBusinessStatus = mstoBusinessStatus;
            }

            public String getMstoStartPrice() {
                return mstoStartPrice;
            }

            public void setMstoStartPrice(String mstoStartPrice) {
                this.mstoStartPrice = mstoStartPrice;
            }

            public String getMstoDeliveryPrice() {
                return mstoDeliveryPrice;
            }

            public void setMstoDeliveryPrice(String mstoDeliveryPrice) {
                this.mstoDeliveryPrice = mstoDeliveryPrice;
            }

            public String getMstoImage() {
                return mstoImage;
            }

            public void setMstoImage(String mstoImage) {
                this.mstoImage = mstoImage;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            /**
             * Returns goods as one String value. Any split into individual items is left to the
             * caller.
             */
            public String getGoods() {
                return goods;
            }

            public void setGoods(String goods) {
                this.goods = goods;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
