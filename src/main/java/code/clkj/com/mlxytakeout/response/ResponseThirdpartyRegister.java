/*
 * Third-party login registration result: the account linked to the WeChat, Google or Facebook id,
 * including its user name and password, plus museIsRegister, which decides whether login can
 * proceed directly.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 第三方登录注册
 */
public class ResponseThirdpartyRegister extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String museId;
        private String museUserName;
        private String musePassword;
        private String museWechatId;
        private String museGoogleId;
        private String museFacebookId;
        private String museIsRegister;//1 已完善资料，直接登录

        public String getMuseId() {
            return museId;
        }

        public String getMuseUserName() {
            return museUserName;
        }

        public String getMusePassword() {
            return musePassword;
        }

        public String getMuseWechatId() {
            return museWechatId;
        }

        public String getMuseGoogleId() {
            return museGoogleId;
        }

        public String getMuseFacebookId() {
            return museFacebookId;
        }

        public String getMuseIsRegister() {
            return museIsRegister;
        }
    }
}
