/*
 * Holds the parsed detail of one current order, a TempResponse whose result groups the order's
 * money figures, five nested records and a list of ordered goods. The nested records cover order
 * identity and status, the delivery or pickup choice, the receiver address, the delivery clerk,
 * and the shop with its fees. Each record is a separate object that may be null on its own. All
 * values are Strings with no conversion or cross-checks, so the goods total, the paid total and
 * the write-off amount are never reconciled here.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 当前订单详情
 */
public class ResponseCurrentOrderDetails extends TempResponse {

    /**
     * Null until setResult runs; check it before reaching any nested record.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Top-level order figures plus the nested records; each getter returns its stored object, or
     * null.
     */
    public static class ResultEntity {

        /**
         * The coupon type is a text code, so compare it with equals, for example
         * "1".equals(getMcouType()).
         */
        private String mcouType;// 优惠券类型 1代金劵 2折扣 店铺类型
        private String maorMcouPrice;// 核销金额
        /**
         * Both totals stay text; nothing here derives one from the other or from the goods list.
         */
        private String excisePrice;// 商品总价
        private String totalPrice;// 实付款
        /**
         * Five nested records, each of which may be null independently of the others.
         */
        private OrderDataEntity orderData;
        private DistributionEntity distribution;
        private MsadAddrEntity msadAddr;
        private DeliveryClerkEntity deliveryClerk;
        private OrderDetailedEntity orderDetailed;
        /**
         * The ordered goods; null until set, and their lines are not summed against excisePrice
         * here.
         */
        private List<GoodsEntity> goods;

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

        public OrderDataEntity getOrderData() {
            return orderData;
        }

        public void setOrderData(OrderDataEntity orderData) {
            this.orderData = orderData;
        }

        public DistributionEntity getDistribution() {
            return distribution;
        }

        public void setDistribution(DistributionEntity distribution) {
            this.distribution = distribution;
        }

        public MsadAddrEntity getMsadAddr() {
            return msadAddr;
        }

        public void setMsadAddr(MsadAddrEntity msadAddr) {
            this.msadAddr = msadAddr;
        }

        public DeliveryClerkEntity getDeliveryClerk() {
            return deliveryClerk;
        }

        public void setDeliveryClerk(DeliveryClerkEntity deliveryClerk) {
            this.deliveryClerk = deliveryClerk;
        }

        public OrderDetailedEntity getOrderDetailed() {
            return orderDetailed;
        }

        public void setOrderDetailed(OrderDetailedEntity orderDetailed) {
            this.orderDetailed = orderDetailed;
        }

        public String getExcisePrice() {
            return excisePrice;
        }

        public void setExcisePrice(String excisePrice) {
            this.excisePrice = excisePrice;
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
         * Order number, status, creation time and pay type, all held as text.
         */
        public static class OrderDataEntity {
            /**
             * maorNo : 20180628153804161
             * maorStatus : 1
             * maorCreateTime :
             */

            private String maorNo;// 订单id
            /**
             * Status is a text code, so a check such as "1".equals(getMaorStatus()) works where ==
             * on strings would not.
             */
            private String maorStatus;// 状态（1 已下单代表等待接单)
            /**
             * The creation time is stored as received and never parsed.
             */
            private String maorCreateTime;
            /**
             * Pay type is a text code, so check it with equals before choosing a label.
             */
            private String maorPayType;// 支付方式（1 微信 2 支付宝）

            public String getMaorCreateTime() {
                return maorCreateTime;
            }

            public void setMaorCreateTime(String maorCreateTime) {
                this.maorCreateTime = maorCreateTime;
            }

            public String getMaorNo() {
                return maorNo;
            }

            public void setMaorNo(String maorNo) {
                this.maorNo = maorNo;
            }

            public String getMaorStatus() {
                return maorStatus;
            }

            public void setMaorStatus(String maorStatus) {
                this.maorStatus = maorStatus;
            }

            public String getMaorPayType() {
                return maorPayType;
            }

            public void setMaorPayType(String maorPayType) {
                this.maorPayType = maorPayType;
            }

        }

        /**
         * 配送信息
         */
        public static class DistributionEntity {
            /**
             * distributionType : 1// 1自取 2外卖
             * maorDinersPeople : 1
             * maorRemark :
             * maorDistributionTime : 2018-06-28 08:24:00
             */

            private String distributionType;
            /**
             * The diner count arrives as text; parse it before any arithmetic.
             */
            private String maorDinersPeople;// 就餐人数
            private String maorRemark;// 就餐备注
            /**
             * The pickup time is date-time text in the form shown in the sample above; it is never
             * parsed here.
             */
            private String maorDistributionTime;// 取餐时间

            /**
             * The distribution type is a String, so branch on it with equals.
             */
            public String getDistributionType() {
                return distributionType;
            }

            public void setDistributionType(String distributionType) {
                this.distributionType = distributionType;
            }

            public String getMaorDistributionTime() {
                return maorDistributionTime;
            }

            public void setMaorDistributionTime(String maorDistributionTime) {
                this.maorDistributionTime = maorDistributionTime;
            }

            public String getMaorDinersPeople() {
                return maorDinersPeople;
            }

            public void setMaorDinersPeople(String maorDinersPeople) {
                this.maorDinersPeople = maorDinersPeople;
            }

            public String getMaorRemark() {
                return maorRemark;
            }

            public void setMaorRemark(String maorRemark) {
                this.maorRemark = maorRemark;
            }
        }

        /**
         * Holds the receiver's name, address type, mobile number and address text. Its msadAddr
         * field has the same name as the ResultEntity field that holds this object, so the address
         * text is getMsadAddr().getMsadAddr().
         */
        public static class MsadAddrEntity {

            private String msadReceiverName;
            /**
             * Address type is a text code with no meaning assigned in this class.
             */
            private String msadType;
            private String msadMobileNo;
            private String msadAddr;

            public String getMsadReceiverName() {
                return msadReceiverName;
            }

            public void setMsadReceiverName(String msadReceiverName) {
                this.msadReceiverName = msadReceiverName;
            }

            public String getMsadType() {
                return msadType;
            }

            public void setMsadType(String msadType) {
                this.msadType = msadType;
            }

            public String getMsadMobileNo() {
                return msadMobileNo;
            }

            public void setMsadMobileNo(String msadMobileNo) {
                this.msadMobileNo = msadMobileNo;
            }

            public String getMsadAddr() {
                return msadAddr;
            }

            public void setMsadAddr(String msadAddr) {
                this.msadAddr = msadAddr;
            }
        }

        /**
         * 配送员信息
         */
        public static class DeliveryClerkEntity {

            /**
             * Score, name, sex and contact all stay text; the score needs parsing before any
             * numeric display or comparison.
             */
            private String museDisUserScore;// 配送员评分
            private String museTrueName;
            /**
             * Sex is held as text, so its values are whatever the response sends.
             */
            private String museSex;
            private String museUserName;// 配送员联系号码

            public String getMuseDisUserScore() {
                return museDisUserScore;
            }

            public void setMuseDisUserScore(String museDisUserScore) {
                this.museDisUserScore = museDisUserScore;
            }

            public String getMuseTrueName() {
                return museTrueName;
            }

            public void setMuseTrueName(String museTrueName) {
                this.museTrueName = museTrueName;
            }

            public String getMuseSex() {
                return museSex;
            }

            public void setMuseSex(String museSex) {
                this.museSex = museSex;
            }

            public String getMuseUserName() {
                return museUserName;
            }

            public void setMuseUserName(String museUserName) {
                this.museUserName = museUserName;
            }
        }

        /**
         * 店铺信息
         */
        public static class OrderDetailedEntity {
            /**
             * mstoImage : /upload/file/20180707/1530938865817091739.png
             * mstoName : 点点反反复复
             * mstoLunchBoxFee : 1.00
             * maorDisPrice : 21.00
             */

            private String mstoImage;
            /**
             * The shop name sits here with the lunch box fee and maorDisPrice, both text amounts
             * that nothing in this class adds to the totals.
             */
            private String mstoName;
            private String mstoLunchBoxFee;
            private String maorDisPrice;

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

            public String getMstoLunchBoxFee() {
                return mstoLunchBoxFee;
            }

            public void setMstoLunchBoxFee(String mstoLunchBoxFee) {
                this.mstoLunchBoxFee = mstoLunchBoxFee;
            }

            public String getMaorDisPrice() {
                return maorDisPrice;
            }

            public void setMaorDisPrice(String maorDisPrice) {
                this.maorDisPrice = maorDisPrice;
            }
        }

        /**
         * One ordered line: goods name, quantity and price as text; no line total is computed, so
         * callers must parse before combining them.
         */
        public static class GoodsEntity {
            private String mgooName;
            private String modeGoodsNum;
            private String mgooPrice;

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

            public String getMgooPrice() {
                return mgooPrice;
            }

            public void setMgooPrice(String mgooPrice) {
                this.mgooPrice = mgooPrice;
            }
        }
    }
}
