/*
 * Callbacks that PreActRegisterNextImpl uses to report results; progress, toast and error display
 * come from BaseViewI, which the presenter also calls.
 */
package code.clkj.com.mlxytakeout.activities.comRegisterNext;

import code.clkj.com.mlxytakeout.base.BaseViewI;

import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActRegisterNextI extends BaseViewI {
    void userLoginSuccess(ResponseLoginInfo data);//登录成功
    void sendEmailCodeSuccess(TempResponse data);//发送Email验证码
    void sendEmailCodeFail();
    void updateMemberUserSuccess(TempResponse data);//修改普通用户信息
}
