/*
 * Presenter calls for requesting an email code and for submitting the new address.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comEmail;

public interface PreActChangeEmailI {
    void updateEmail(String str_email, String str_check);

    void sendEmailCode(String email);
}
