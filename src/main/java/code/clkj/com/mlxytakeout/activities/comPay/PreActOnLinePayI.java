/*
 * Declares the payment presenter's requests: a payment callback, a binding lookup, saving address
 * extension data with a verification code, requesting that code, and saving a pay order.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

public interface PreActOnLinePayI {
    //支付回调
    void  payCallback(String TxnStatus,String TxnID,String msisdnInfo);

    //获取用户绑定信息
    void obtainUserBinding(String userId);

    //保存地址扩展信息
    void saveAddressExtend(String msaeUserId,String msaeMobileNo,String code);

    //获取验证码
    void obtainVerificationCode(String mobileNo);

    //保存支付订单信息
    void savePayOrder(String maorId);
}
