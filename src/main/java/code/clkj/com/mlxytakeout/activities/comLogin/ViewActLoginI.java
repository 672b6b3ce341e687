/*
 * View callbacks that the login presenter calls after a successful login and after a successful
 * third-party registration.
 */
package code.clkj.com.mlxytakeout.activities.comLogin;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseThirdpartyRegister;

import com.lf.tempcore.tempResponse.ResponseLoginInfo;

public interface ViewActLoginI extends BaseViewI{
    void userLoginSuccess(ResponseLoginInfo data);

    void thirdpartyRegister(ResponseThirdpartyRegister data);
}
