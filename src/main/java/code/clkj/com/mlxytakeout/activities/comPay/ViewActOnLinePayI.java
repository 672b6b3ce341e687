/*
 * Result callbacks the online payment presenter calls on its view, one per request. The
 * presenter's progress, toast and connection error calls are not declared here, so they come
 * through BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponsbangdingOrder;
import code.clkj.com.mlxytakeout.response.ResponsedihuanOrder;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActOnLinePayI extends BaseViewI {

    //支付回调的方法
    void payCallbackSuccess(TempResponse data);
    //获取用户绑定信息
    void obtainUserBindingSuccess(ResponsedihuanOrder data);
    //保存地址扩展信息
    void saveAddressExtendSuccess(ResponsbangdingOrder data);
    //获取验证码
    void obtainVerificationCodeSuccess(TempResponse data);
    //保存支付订单信息
    void savePayOrderSuccess(TempResponse data);
}
