/*
 * Unclaimed coupon list. Like the address list, it does not extend TempResponse and declares its
 * own string flag, msg and result. Each ListEntity is one coupon whose type, scope, shop name,
 * validity and discount ratio come from the server as strings.
 */
package code.clkj.com.mlxytakeout.response;

import java.util.List;

/**
 * 未领取的优惠券（flag 为字符串）
 */
public class ResponseReceiveList {
    private String flag;
    private String msg;
    private ResultEntity result;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String mcouId;
            private String mcouType;//1代金券 2折扣券 3外送券
            private String mcouRules;
            private String mcouStatus;//0全平台 1仅限店铺
            private String mstoName;
            private String mcouValidityTime;
            private String mcouDiscountRatio;
            /**
             * Starts null for each parsed coupon; setIsClice is the only way it gets a value.
             */
            private String isClice;//本地：规则是否展开

            public String getMcouId() {
                return mcouId;
            }

            public String getMcouType() {
                return mcouType;
            }

            public String getMcouRules() {
                return mcouRules;
            }

            public String getMcouStatus() {
                return mcouStatus;
            }

            public String getMstoName() {
                return mstoName;
            }

            public String getMcouValidityTime() {
                return mcouValidityTime;
            }

            public String getMcouDiscountRatio() {
                return mcouDiscountRatio;
            }

            public String getIsClice() {
                return isClice;
            }

            public void setIsClice(String isClice) {
                this.isClice = isClice;
            }
        }
    }
}
