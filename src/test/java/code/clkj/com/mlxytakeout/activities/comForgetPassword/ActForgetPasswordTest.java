/*
 * From the login screen, the user resets the password with the code that the test backend issued
 * for the phone number, returns to login, and signs in with the new password. The Me tab then
 * shows the user's name.
 */
package code.clkj.com.mlxytakeout.activities.comForgetPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.sim.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActForgetPasswordTest {
    @Test
    public void resetThePasswordThenLogInWithIt() throws Exception {
        Phone phone = Steps.loginScreen();
        phone.tap("Forgot password?");
        phone.type("act_forget_password_phone", Steps.PHONE);
        phone.click("act_forget_password_send_check");
        // The code is read straight from the test backend's record for that number.
        phone.type("act_forget_password_check", BackendServer.lastCode(Steps.PHONE));
        phone.type("act_forget_new_password", "new-pass");
        phone.click("act_forget_password_sure_button");
        assertEquals("Your password has been reset", ShadowToast.getTextOfLatestToast());
        // A successful reset returns to the login screen, where the new password is typed.
        assertTrue(phone.current() instanceof ActLogin);
        phone.type("act_login_phone", Steps.PHONE);
        phone.type("act_login_password", "new-pass");
        phone.click("act_login_loginButton");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("[Ali bin Abu]", phone.texts("frag_mine_login_text").toString());
    }
}
