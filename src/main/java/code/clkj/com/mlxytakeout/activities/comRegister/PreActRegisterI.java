/*
 * Presenter operations the registration screen calls for code requests and account creation.
 */
package code.clkj.com.mlxytakeout.activities.comRegister;

public interface PreActRegisterI {
    void registerCode(String phone,  String tempKey);
    void appUserRegister(String userName,String pwd, String verification);
    void privateKey(String phone);
}
