/*
 * Changes the account e-mail from the personal data screen using a code sent to the new address.
 * The second test covers what is refused: a malformed address gets no code, confirming needs a
 * code first, and changing the address after the code was sent resets the countdown and keeps the
 * old e-mail. Results are read from the toasts, the screen and the server's record from
 * Steps.user("1").
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comEmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData.ActPersonalData;
import code.clkj.com.mlxytakeout.sim.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActChangeEmailTest {
    private static Phone changeEmailScreen() throws InterruptedException {
        // Starts at the personal data screen and opens the e-mail screen from it.
        Phone phone = Steps.personalData();
        phone.click("act_personal_data_email_layout");
        return phone;
    }

    @Test
    public void changeTheEmailWithTheCodeSentToIt() throws Exception {
        Phone phone = changeEmailScreen();
        phone.type("act_change_email_address", "ali.abu@mail.example.com");
        phone.click("act_change_email_send_check");
        // BackendServer.lastCode gives the code issued for that address, as the inbox would have
        // shown it.
        phone.type("act_change_email_check", BackendServer.lastCode("ali.abu@mail.example.com"));
        phone.click("act_change_email_sure");
        assertEquals("Your e-mail has been changed", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof ActPersonalData);
        assertEquals("[ali.abu@mail.example.com]", phone.texts("act_personal_data_email").toString());
        // The saved address must be on the server too, not only on screen.
        assertEquals("ali.abu@mail.example.com", Steps.user("1").get("museEmail"));
    }

    @Test
    public void aCodeGoesOnlyToAWellFormedEmailAndAChangedEmailNeedsANewOne() throws Exception {
        Phone phone = changeEmailScreen();
        phone.type("act_change_email_address", "ali@mail");
        phone.click("act_change_email_send_check");
        assertEquals("Invalid e-mail format", ShadowToast.getTextOfLatestToast());
        // lastCode being null shows that no code was even issued for the malformed address.
        assertNull(BackendServer.lastCode("ali@mail"));
        phone.click("act_change_email_sure");
        assertEquals("Please send the verification code first", ShadowToast.getTextOfLatestToast());

        phone.type("act_change_email_address", "ali@mail.example.com");
        phone.click("act_change_email_send_check");
        // After sending, the button shows a countdown such as "59s to resend".
        assertTrue(phone.texts("act_change_email_send_check").get(0).matches("\\d+s to resend"));
        phone.type("act_change_email_check", BackendServer.lastCode("ali@mail.example.com"));
        // Editing the address after the code was typed makes that code no longer count.
        phone.type("act_change_email_address", "ali@other.example.com");
        phone.click("act_change_email_sure");
        assertEquals("E-mail changed, please resend the code", ShadowToast.getTextOfLatestToast());
        // The reset returns the button to "Get code" and makes it clickable again.
        assertEquals("[Get code]", phone.texts("act_change_email_send_check").toString());
        assertTrue(phone.find("act_change_email_send_check", 1).isClickable());
        // The server still holds the e-mail the account had before.
        assertEquals("ali@example.com", Steps.user("1").get("museEmail"));
    }
}
