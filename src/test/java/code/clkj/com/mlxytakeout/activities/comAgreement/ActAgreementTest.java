/*
 * From the login screen, Register and then User agreement open the agreement page; the test checks
 * its toolbar title and the first clause of its text.
 */
package code.clkj.com.mlxytakeout.activities.comAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActAgreementTest {
    @Test
    public void registerShowsTheUserAgreement() throws Exception {
        Phone phone = Steps.loginScreen();
        phone.tap("Register");
        phone.tap("User agreement");
        assertEquals("[User agreement]", phone.texts("toolbar1_title").toString());
        // The whole screen text is passed as the failure message, so a failed check prints what
        // was shown.
        assertTrue(phone.screen(), phone.screen().contains("\n1. Your account. Keep your password to yourself"));
    }
}
