/*
 * Cart contents grouped by shop: result has an overall total price and one CartListEntity per
 * shop, each with its goods, tax and minimum-order status. The confirm-order screen reads the same
 * structure. All amounts and counts arrive as strings and must be parsed before any arithmetic.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 购物车列表（按店铺分组）；确认订单也用这个结构
 */
public class ResponseCartList extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String totalPrice;
        private List<CartListEntity> cartList;

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<CartListEntity> getCartList() {
            return cartList;
        }

        public static class CartListEntity {
            private String mstoId;
            private String mstoName;
            private String mstoImage;
            private String exciseTax;//消费税
            /**
             * False when the shop's goods are below its minimum order price; startPriceDifference
             * then holds the shortfall.
             */
            private boolean isPay;//是否达到起送价
            private String startPriceDifference;//还差多少起送
            private List<GoodsEntity> goods;

            public String getMstoId() {
                return mstoId;
            }

            public String getMstoName() {
                return mstoName;
            }

            public String getMstoImage() {
                return mstoImage;
            }

            public String getExciseTax() {
                return exciseTax;
            }

            /**
             * The accessor is named isIsPay to match the isPay field.
             */
            public boolean isIsPay() {
                return isPay;
            }

            public String getStartPriceDifference() {
                return startPriceDifference;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            /**
             * One cart line: mcdeId identifies the cart entry, and mcdeCount gives its quantity as
             * a string.
             */
            public static class GoodsEntity {
                private String mcdeId;
                private String mgooName;
                private String goodsPrice;
                private String mcdeCount;

                public String getMcdeId() {
                    return mcdeId;
                }

                public String getMgooName() {
                    return mgooName;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public String getMcdeCount() {
                    return mcdeCount;
                }
            }
        }
    }
}
