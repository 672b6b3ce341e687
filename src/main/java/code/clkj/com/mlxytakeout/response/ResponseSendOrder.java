/*
 * Models one page of orders as a typed object. The outer class holds a ResultEntity with an int
 * totalPage and a list of DataEntity orders. Each order holds its store, status and money fields
 * plus a nested list of GoodsEntity line items. Unlike the paged types shown alongside it, which
 * keep pageLength as a String, the page count here is an int, and no JSON sample accompanies the
 * class. All members are plain fields, so instances share no state and unset object fields read as
 * null.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseSendOrder extends TempResponse {


    private ResultEntity result;

    /**
     * Null until setResult has run, so check it before reading totalPage or the orders.
     */
    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        private int totalPage;
        private List<DataEntity> data;

        /**
         * Reads 0 when never set, because an int field defaults to zero. A loop from page 1 up to
         * totalPage then runs no times.
         */
        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list by reference, and null when none was set.
         */
        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * maorDisPrice, mstoLunchBoxFee, exciseTax, maorMcouPrice and totalPrice are separate
         * Strings. Nothing here sums them or checks them against one another or against the goods,
         * so totalPrice is used exactly as stored.
         */
        public static class DataEntity {
            private String mstoName;
            private String mstoImage;
            private String distributionType;
            private String maorStatus;
            private String maorDisPrice;
            private String mstoLunchBoxFee;
            private String exciseTax;
            private String totalPrice;
            /**
             * Line items of this order. The list may be null, so iterate only after a null check.
             */
            private List<GoodsEntity> goods;
            private String maorId;
            private String maorStoreId;
            private String mcouType;
            private String maorMcouPrice;
            private String maorPayNo;

            /**
             * maorPayNo is a plain String field that this class neither formats nor validates.
             */
            public String getMaorPayNo() {
                return maorPayNo;
            }

            public void setMaorPayNo(String maorPayNo) {
                this.maorPayNo = maorPayNo;
            }

            public String getMcouType() {
                return mcouType;
            }

            public void setMcouType(String mcouType) {
                this.mcouType = mcouType;
            }

            public String getMaorMcouPrice() {
                return maorMcouPrice;
            }

            public void setMaorMcouPrice(String maorMcouPrice) {
                this.maorMcouPrice = maorMcouPrice;
            }

            public String getDistributionType() {
                return distributionType;
            }

            public void setDistributionType(String distributionType) {
                this.distributionType = distributionType;
            }

            public String getMaorStoreId() {
                return maorStoreId;
            }

            public void setMaorStoreId(String maorStoreId) {
                this.maorStoreId = maorStoreId;
            }

            public String getMaorId() {
                return maorId;
            }

            public void setMaorId(String maorId) {
                this.maorId = maorId;
            }

            public String getMstoName() {
                return mstoName;
            }

            public void setMstoName(String mstoName) {
                this.mstoName = mstoName;
            }

            public String getMstoImage() {
                return mstoImage;
            }

            public void setMstoImage(String mstoImage) {
                this.mstoImage = mstoImage;
            }

            public String getMaorStatus() {
                return maorStatus;
            }

            public void setMaorStatus(String maorStatus) {
                this.maorStatus = maorStatus;
            }

            public String getMaorDisPrice() {
                return maorDisPrice;
            }

            public void setMaorDisPrice(String maorDisPrice) {
                this.maorDisPrice = maorDisPrice;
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

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            /**
             * One line item whose values are all Strings. Any arithmetic on price needs parsing
             * first, for example new BigDecimal("3.50") keeps an exact 3.50, where a double can
             * carry rounding error into a sum.
             */
            public static class GoodsEntity {
                /**
                 * mgooName :
                 * modeGoodsNum :
                 * price :
                 */

                private String mgooName;
                private String modeGoodsNum;
                private String price;

                public String getMgooName() {
                    return mgooName;
                }

                public void setMgooName(String mgooName) {
                    this.mgooName = mgooName;
                }

                public String getModeGoodsNum() {
                    return modeGoodsNum;
                }

                public void setModeGoodsNum(String modeGoodsNum) {
                    this.modeGoodsNum = modeGoodsNum;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
