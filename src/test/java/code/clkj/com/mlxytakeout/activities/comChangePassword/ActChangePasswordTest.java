/*
 * The signed-in user changes the password from the Me tab and lands back on MainActivity. The
 * backend is then asked directly, not through the screens, whether each password still signs in.
 */
package code.clkj.com.mlxytakeout.activities.comChangePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActChangePasswordTest {
    @Test
    public void changeThePasswordThenLogInWithIt() throws Exception {
        Phone phone = Steps.start(true);
        phone.click("rbMine");
        phone.tap("Change password");
        phone.type("act_change_password_old", Steps.PASSWORD);
        phone.type("act_change_password_new", "654321");
        phone.click("act_change_password_sure_button");
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof MainActivity);
        // A login flag of 1 for the new password and 0 for the old one shows that the backend
        // replaced the password rather than adding a second one.
        assertEquals(1, Steps.API.userLogin("1", Steps.PHONE, "654321", "1").toBlocking().first().getFlag());
        assertEquals(0, Steps.API.userLogin("1", Steps.PHONE, Steps.PASSWORD, "1").toBlocking().first().getFlag());
    }
}
