/*
 * Login actions the login screen can request: account login, an overload carrying linked
 * third-party account ids, and registration from third-party profile data.
 */
package code.clkj.com.mlxytakeout.activities.comLogin;

public interface PreActLoginI {
    void userLogin(String loginType, String musePassword, String museUserName);

    void userLogin(String loginType, String musePassword, String museUserName, String museWechatId, String museGoogleId, String museFacebookId);

    void thirdpartyRegister(String type, String museWechatId, String museGoogleId, String museFacebookId, String museImage,
                            String museNickName, String museSex, String museAge, String museEmail, String museTrueName);
}
