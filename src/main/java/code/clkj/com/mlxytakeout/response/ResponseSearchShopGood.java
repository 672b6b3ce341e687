/*
 * In-shop goods search results, with one ResultBean per good holding its price, cart count and
 * specification options. ResultBean also inherits the TempOther fields, so UI selection can be
 * stored on the same object as the server data.
 */
package code.clkj.com.mlxytakeout.response;

import code.clkj.com.mlxytakeout.response.other.TempOther;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 店铺内搜索商品
 */
public class ResponseSearchShopGood extends TempResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    //tempString：本地选中的规格id
    public static class ResultBean extends TempOther {
        private String mgooId;
        private String mgooImage;
        private String mgooName;
        private String mgooPrice;
        /**
         * Held as a string; parse it before incrementing or decrementing.
         */
        private String goodCount;//购物车中的数量
        private String mcdeId;
        private List<SpecifyConnsBean> specifyConns;

        public String getMgooId() {
            return mgooId;
        }

        public String getMgooImage() {
            return mgooImage;
        }

        public String getMgooName() {
            return mgooName;
        }

        public String getMgooPrice() {
            return mgooPrice;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public String getMcdeId() {
            return mcdeId;
        }

        public List<SpecifyConnsBean> getSpecifyConns() {
            return specifyConns;
        }

        /**
         * One selectable specification of the good: its id and display name.
         */
        public static class SpecifyConnsBean {
            private String mgspId;
            private String mgspName;

            public String getMgspId() {
                return mgspId;
            }

            public String getMgspName() {
                return mgspName;
            }
        }
    }
}
