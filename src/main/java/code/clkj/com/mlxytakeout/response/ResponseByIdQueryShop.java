/*
 * Holds the parsed shop-query response, a TempResponse whose result describes one shop and its
 * menu. The menu is a tree of lists: the shop holds goodTypes, each category holds goods, and each
 * good holds specifyConns. Any list stays null until its setter runs. Every value, including
 * prices, times and flags, is a String or a plain boolean. No member parses, checks or copies
 * anything, so getters return the stored objects and callers do all conversion.
 */
package code.clkj.com.mlxytakeout.response;

import code.clkj.com.mlxytakeout.response.other.TempOther;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 查询店铺基本信息接口数据
 */
public class ResponseByIdQueryShop extends TempResponse {

    /**
     * Null until setResult runs, so a chained call such as getResult().getMstoName() throws
     * NullPointerException on a response with no result.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Shop-level fields for one shop, plus its goods grouped by category.
     */
    public static class ResultEntity {

        /**
         * The shop's name and image are stored as text, with no URL handling here.
         */
        private String mstoName;
        private String mstoImage;
        /**
         * The start price and delivery price stay text; nothing here adds or compares them, so
         * callers must parse both before any arithmetic.
         */
        private String mstoStartPrice;
        private String mstoDeliveryPrice;
        /**
         * Distance arrives as text, so any unit or rounding is whatever the response holds.
         */
        private String distance;
        private String mstoBusinessStatus;
        /**
         * Begin and end times are kept as received; working out from them, or from
         * mstoBusinessStatus, whether the shop is open is left to the caller.
         */
        private String mstoBeginTime;
        private String mstoEndTime;
        private String mstoAddress;
        private String mstoPhone;
        /**
         * A String flag rather than a boolean, so compare its content with equals, not with ==.
         */
        private String isCollection;
        private String deliveryTime;
        private String mstoRollInfo;
        private String mcstId;// 商铺分类id
        private String mstoIsRecommendBrand;// 是否是品牌推荐, 1为是, 0为否

        /**
         * setGoodTypes keeps the passed list itself, so later changes to that list show through
         * getGoodTypes, in the order they were set.
         */
        private List<GoodTypesEntity> goodTypes;

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getMcstId() {
            return mcstId;
        }

        public void setMcstId(String mcstId) {
            this.mcstId = mcstId;
        }

        public String getMstoImage() {
            return mstoImage;
        }

        public void setMstoImage(String mstoImage) {
            this.mstoImage = mstoImage;
        }

        public String getMstoIsRecommendBrand() {
            return mstoIsRecommendBrand;
        }

        public void setMstoIsRecommendBrand(String mstoIsRecommendBrand) {
            this.mstoIsRecommendBrand = mstoIsRecommendBrand;
        }

        public String getMstoName() {
            return mstoName;
        }

        public void setMstoName(String mstoName) {
            this.mstoName = mstoName;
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

        public String getMstoRollInfo() {
            return mstoRollInfo;
        }

        public void setMstoRollInfo(String mstoRollInfo) {
            this.mstoRollInfo = mstoRollInfo;
        }

        public String getMstoBusinessStatus() {
            return mstoBusinessStatus;
        }

        public void setMstoBusinessStatus(String mstoBusinessStatus) {
            this.mstoBusinessStatus = mstoBusinessStatus;
        }

        public String getMstoBeginTime() {
            return mstoBeginTime;
        }

        public void setMstoBeginTime(String mstoBeginTime) {
            this.mstoBeginTime = mstoBeginTime;
        }

        public String getMstoEndTime() {
            return mstoEndTime;
        }

        public void setMstoEndTime(String mstoEndTime) {
            this.mstoEndTime = mstoEndTime;
        }

        public String getMstoAddress() {
            return mstoAddress;
        }

        public void setMstoAddress(String mstoAddress) {
            this.mstoAddress = mstoAddress;
        }

        public String getMstoPhone() {
            return mstoPhone;
        }

        public void setMstoPhone(String mstoPhone) {
            this.mstoPhone = mstoPhone;
        }

        public List<GoodTypesEntity> getGoodTypes() {
            return goodTypes;
        }

        public void setGoodTypes(List<GoodTypesEntity> goodTypes) {
            this.goodTypes = goodTypes;
        }

        /**
         * One goods category: its id, its name and the goods listed under it.
         */
        public static class GoodTypesEntity {

            /**
             * The category id and name are plain text; nothing checks that ids are unique across
             * goodTypes.
             */
            private String mgtyId;
            private String mgtyName;
            /**
             * Null until set; an empty list and a missing list are not told apart here.
             */
            private List<GoodsEntity> goods;

            public String getMgtyId() {
                return mgtyId;
            }

            public void setMgtyId(String mgtyId) {
                this.mgtyId = mgtyId;
            }

            public String getMgtyName() {
                return mgtyName;
            }

            public void setMgtyName(String mgtyName) {
                this.mgtyName = mgtyName;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            /**
             * One good on the menu. Unlike the other entities here, it extends TempOther, so it
             * also carries whatever that class declares. The cart fields below sit beside the menu
             * fields on the same object.
             */
            public static class GoodsEntity extends TempOther {

                /**
                 * The good's id, image, name and price are all text; the price needs parsing
                 * before any total can be worked out.
                 */
                private String mgooId;
                private String mgooImage;
                private String mgooName;
                private String mgooPrice;
                private String mgooIstollage;
                /**
                 * The sale and fee flags are text codes; no member here interprets them.
                 */
                private String mgooIsStopSale;

                /**
                 * Primitive, so it reads false rather than null when never set; it is the only
                 * field declared in this file with a non-null default.
                 */
                private boolean isExist;// 是否有购物车商品
                /**
                 * A String, so changing the cart count means parsing it, doing the arithmetic, and
                 * writing it back through setGoodCount.
                 */
                private String goodCount;// 商品在购物车中的数量
                /**
                 * Two more text ids, stored and returned with no checks.
                 */
                private String mcdeId;
                private String mcdeMgspId;
                /**
                 * Each good's list of spec entries; null until set, like the other lists.
                 */
                private List<SpecifyConnsEntity> specifyConns;

                public String getMgooIsStopSale() {
                    return mgooIsStopSale;
                }

                public void setMgooIsStopSale(String mgooIsStopSale) {
                    this.mgooIsStopSale = mgooIsStopSale;
                }

                public String getMgooId() {
                    return mgooId;
                }

                public void setMgooId(String mgooId) {
                    this.mgooId = mgooId;
                }

                public String getMgooImage() {
                    return mgooImage;
                }

                public void setMgooImage(String mgooImage) {
                    this.mgooImage = mgooImage;
                }

                public String getMgooName() {
                    return mgooName;
                }

                public void setMgooName(String mgooName) {
                    this.mgooName = mgooName;
                }

                public String getMgooPrice() {
                    return mgooPrice;
                }

                public void setMgooPrice(String mgooPrice) {
                    this.mgooPrice = mgooPrice;
                }

                public String getMgooIstollage() {
                    return mgooIstollage;
                }

                public void setMgooIstollage(String mgooIstollage) {
                    this.mgooIstollage = mgooIstollage;
                }

                public boolean isIsExist() {
                    return isExist;
                }

                public void setIsExist(boolean isExist) {
                    this.isExist = isExist;
                }

                public String getGoodCount() {
                    return goodCount;
                }

                public void setGoodCount(String goodCount) {
                    this.goodCount = goodCount;
                }

                public String getMcdeId() {
                    return mcdeId;
                }

                public void setMcdeId(String mcdeId) {
                    this.mcdeId = mcdeId;
                }
                public String getMcdeMgspId() {
                    return mcdeMgspId;
                }

                public void setMcdeMgspId(String mcdeMgspId) {
                    this.mcdeMgspId = mcdeMgspId;
                }
                public List<SpecifyConnsEntity> getSpecifyConns() {
                    return specifyConns;
                }

                public void setSpecifyConns(List<SpecifyConnsEntity> specifyConns) {
                    this.specifyConns = specifyConns;
                }

                /**
                 * One spec entry of a good, kept as a pair of id and name strings.
                 */
                public static class SpecifyConnsEntity {
                    /**
                     * mgspId : 44
                     * mgspName : A2BP
                     */

                    private String mgspId;
                    private String mgspName;

                    public String getMgspId() {
                        return mgspId;
                    }

                    public void setMgspId(String mgspId) {
                        this.mgspId = mgspId;
                    }

                    public String getMgspName() {
                        return mgspName;
                    }

                    public void setMgspName(String mgspName) {
                        this.mgspName = mgspName;
                    }
                }
            }
        }
    }
}
