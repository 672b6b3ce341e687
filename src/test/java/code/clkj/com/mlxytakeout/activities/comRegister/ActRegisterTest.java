/*
 * Registers a new account with a phone number and a code, first with a wrong code and then with
 * the code the backend issued. The helper register runs the whole form, from the login screen's
 * Register button to the final confirmation. Success is checked on the Mine tab and by logging in
 * through the API with the new number and password.
 */
package code.clkj.com.mlxytakeout.activities.comRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comRegisterNext.ActRegisterNext;
import code.clkj.com.mlxytakeout.sim.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActRegisterTest {
    /**
     * A number distinct from Steps.PHONE, so registration creates a new account.
     */
    private static final String NEW_PHONE = "0198765432";

    // Register, the number and a code, the password twice, Next; then the name and the two answers
    private static void register(Phone phone, String code) throws InterruptedException {
        // The helper starts from the login screen, so each call must begin there.
        phone.click("act_login_register");
        phone.type("act_register_phone", NEW_PHONE);
        // A null code means: request one and type a wrong one.
        if (code == null) {
            phone.click("act_register_send_check");
            code = BackendServer.lastCode(NEW_PHONE);
            // Adds one and wraps at a million, zero-padded to six digits, so the result always
            // differs from the issued code: "123456" gives "123457" and "999999" gives "000000".
            code = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
        }
        phone.type("act_register_check", code);
        phone.type("act_register_password", "abc123");
        phone.type("act_register_password_again", "abc123");
        phone.click("act_register_next");
        phone.type("act_registernext_name", "Mei Ling");
        phone.click("act_registernext_register");
        phone.click("act_register_finish_age_yes");
        phone.click("act_register_finish_muslim_no");
        phone.click("act_registernext_surer");
    }

    @Test
    public void registerWithTheIssuedCode() throws Exception {
        Phone phone = Steps.loginScreen();
        // The wrong code is only refused at the final submission, which leaves the phone on
        // ActRegisterNext.
        register(phone, null);  // a wrong code
        assertEquals("The verification code is wrong or has expired", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof ActRegisterNext);
        // Returns to the login screen, where the helper's Register click begins.
        phone.click("toolbar1_return");
        // The code issued in the first attempt, sent again without requesting a new one.
        register(phone, BackendServer.lastCode(NEW_PHONE));
        assertTrue(phone.current() instanceof MainActivity);
        phone.click("rbMine");
        assertEquals("[Mei Ling]", phone.texts("frag_mine_login_text").toString());
        // Flag 1 shows the server accepts the new number with "abc123".
        assertEquals(1, Steps.API.userLogin("1", NEW_PHONE, "abc123", "1").toBlocking().first().getFlag());
    }
}
