/*
 * Address list response that does not extend TempResponse and declares its own flag, msg and
 * result, with flag as a string. ResultBean holds one address and is also the result type of the
 * address detail and default address responses, so a change to it affects all three.
 */
package code.clkj.com.mlxytakeout.response;

import java.util.List;

/**
 * 地址列表（flag 为字符串）；ResultBean 也是地址详情和默认地址的结果
 */
public class ResponseAddressList {
    private String flag;
    private String msg;
    private List<ResultBean> result;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String msadId;
        private String msadReceiverName;
        private String msadMobileNo;
        private String msadAddr;
        private String msadDoorNo;
        /**
         * Stored as a string code, so checks compare with "1", "2" or "3" rather than with ints.
         */
        private String msadType;//1先生 2女士 3公司
        private String msadRoadName;
        private String msadPostalNo;
        private String msadAreaValue;
        /**
         * Held as a string, so a check must compare with "1" rather than an int.
         */
        private String msadIsDefault;//1默认

        public String getMsadId() {
            return msadId;
        }

        public String getMsadReceiverName() {
            return msadReceiverName;
        }

        public String getMsadMobileNo() {
            return msadMobileNo;
        }

        public String getMsadAddr() {
            return msadAddr;
        }

        public String getMsadDoorNo() {
            return msadDoorNo;
        }

        public String getMsadType() {
            return msadType;
        }

        public String getMsadRoadName() {
            return msadRoadName;
        }

        public String getMsadPostalNo() {
            return msadPostalNo;
        }

        public String getMsadAreaValue() {
            return msadAreaValue;
        }

        public String getMsadIsDefault() {
            return msadIsDefault;
        }
    }
}
