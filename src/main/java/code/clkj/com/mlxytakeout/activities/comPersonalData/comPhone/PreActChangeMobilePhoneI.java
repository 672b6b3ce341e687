/*
 * Presenter actions for changing the phone: fetch a key, send a code with it, then submit the
 * number.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPhone;

public interface PreActChangeMobilePhoneI {
    void registerCode(String phone, String privateKey);
    void updatePhone(String phone, String code);

    void privateKey(String phone);
}
