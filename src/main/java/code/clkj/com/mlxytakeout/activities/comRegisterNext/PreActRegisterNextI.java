/*
 * Presenter operations that the second registration screen calls, each reporting back through
 * ViewActRegisterNextI.
 */
package code.clkj.com.mlxytakeout.activities.comRegisterNext;

public interface PreActRegisterNextI {
    //登录
    void userLogin(String loginType, String museWechatId, String museGoogleId, String museFacebookId, String musePassword, String museUserName);

    void sendEmailCode(String emailPath);   //发送电子邮箱验证码

    void updateMemberUser(String museTrueName, String museEmail, String code,String museIsEighteen,String museIsMuslim );//修改普通用户资料

}
