/*
 * Presenter contract for requesting a reset code and submitting the new password.
 */
package code.clkj.com.mlxytakeout.activities.comForgetPassword;

public interface PreActForgetPasswordI {
    void sendForgetCode(String phone);
    void doForget(String checkNum,String username, String password);

}
