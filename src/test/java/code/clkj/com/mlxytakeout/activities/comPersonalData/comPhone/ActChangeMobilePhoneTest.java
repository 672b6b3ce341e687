/*
 * Changes the account's phone number using a code sent to the new number, and checks what is
 * refused. A code typed without one being requested is rejected, a second request during the
 * countdown issues no new code, and changing the number after the code was issued resets the
 * request. The account's number is read back from the server record of Steps.user("1").
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPhone;

import static org.junit.Assert.assertEquals;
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
public class ActChangeMobilePhoneTest {
    private static Phone changePhoneScreen() throws InterruptedException {
        Phone phone = Steps.personalData();
        phone.click("act_personal_data_phone_layout");
        return phone;
    }

    @Test
    public void changeThePhoneNumberWithTheCodeSentToIt() throws Exception {
        Phone phone = changePhoneScreen();
        // The new number goes in first, since the code is sent to the number typed.
        phone.type("act_change_mobile_phone", "0191111111");
        phone.click("act_change_mobile_send_check");
        phone.type("act_change_mobile_check", BackendServer.lastCode("0191111111"));
        phone.click("act_change_mobile_sure");
        assertEquals("Your phone number has been changed", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof ActPersonalData);
        assertEquals("[0191111111]", phone.texts("act_personal_data_phone").toString());
        // The server keeps the phone number as museUserName, the account's user name.
        assertEquals("0191111111", Steps.user("1").get("museUserName"));
    }

    @Test
    public void theCodeCountsDownAndMustBeForTheNumberConfirmed() throws Exception {
        Phone phone = changePhoneScreen();
        phone.type("act_change_mobile_phone", "0191111111");
        // Any code typed before one has been requested is rejected.
        phone.type("act_change_mobile_check", "123456");
        phone.click("act_change_mobile_sure");
        assertEquals("Please request a verification code", ShadowToast.getTextOfLatestToast());

        phone.click("act_change_mobile_send_check");
        String code = BackendServer.lastCode("0191111111");
        // The button shows a countdown such as "59s to resend".
        assertTrue(phone.texts("act_change_mobile_send_check").get(0).matches("\\d+s to resend"));
        phone.click("act_change_mobile_send_check");  // no second code while it counts down
        assertEquals(code, BackendServer.lastCode("0191111111"));
        phone.type("act_change_mobile_check", code);
        // Changing the number after the code was issued cancels that code.
        phone.type("act_change_mobile_phone", "0192222222");
        phone.click("act_change_mobile_sure");
        assertEquals("Phone number changed, please request a new code", ShadowToast.getTextOfLatestToast());
        assertEquals("[Get code]", phone.texts("act_change_mobile_send_check").toString());
        assertTrue(phone.find("act_change_mobile_send_check", 1).isClickable());
        // Even with the old code still typed, confirming now asks for a new code.
        phone.click("act_change_mobile_sure");
        assertEquals("Please request a verification code", ShadowToast.getTextOfLatestToast());
        // The account keeps its original number.
        assertEquals(Steps.PHONE, Steps.user("1").get("museUserName"));
    }
}
