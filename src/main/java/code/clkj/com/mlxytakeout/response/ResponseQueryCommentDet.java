/*
 * Carries one result made of four String fields (distributionType, mstoId, mstoImage, mstoName)
 * and a list of GoodsEntity rows. Each row holds mgooId, mgooName and mgcoOrderId. The class
 * extends TempResponse, adds only the result field, and none of its accessors checks or changes a
 * value.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryCommentDet extends TempResponse {

    /**
     * Null until setResult is called. The getter returns the stored object itself, not a copy.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {

        private String distributionType;
        private String mstoId;
        private String mstoImage;
        private String mstoName;
        /**
         * The list reference is kept as given. It may be null if never set, so a caller iterating
         * it must check first.
         */
        private List<GoodsEntity> goods;

        public String getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public String getMstoId() {
            return mstoId;
        }

        public void setMstoId(String mstoId) {
            this.mstoId = mstoId;
        }

        public String getMstoImage() {
            return mstoImage;
        }

        public void setMstoImage(String mstoImage) {
            this.mstoImage = mstoImage;
        }

        public String getMstoName() {
            return mstoName;
        }

        public void setMstoName(String mstoName) {
            this.mstoName = mstoName;
        }

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        /**
         * Static nested, so it can be built without a ResultEntity instance. Rows carry no link
         * back to their parent beyond sitting in its goods list.
         */
        public static class GoodsEntity {

            private String mgooId;
            private String mgooName;
            /**
             * Every row keeps its own mgcoOrderId String, so rows in one list are not forced to
             * share a value.
             */
            private String mgcoOrderId;

            public String getMgooId() {
                return mgooId;
            }

            public void setMgooId(String mgooId) {
                this.mgooId = mgooId;
            }

            public String getMgooName() {
                return mgooName;
            }

            public void setMgooName(String mgooName) {
                this.mgooName = mgooName;
            }
            public String getMgcoOrderId() {
                return mgcoOrderId;
            }

            public void setMgcoOrderId(String mgcoOrderId) {
                this.mgcoOrderId = mgcoOrderId;
            }
        }
    }
}
