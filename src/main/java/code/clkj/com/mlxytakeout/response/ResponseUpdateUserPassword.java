/*
 * Password change response; result carries the new password string in musePwd.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 修改密码，返回新密码
 */
public class ResponseUpdateUserPassword extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String musePwd;

        public String getMusePwd() {
            return musePwd;
        }
    }
}
