/*
 * Feedback from the signed-in user is refused for an empty message, an empty contact, or a contact
 * that is neither a phone number nor an e-mail address. Accepted feedback thanks the user and
 * returns to MainActivity, while a refused one stays on ActFeedBack.
 */
package code.clkj.com.mlxytakeout.activities.comFeedback;

import static org.junit.Assert.assertEquals;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActFeedBackTest {
    /**
     * Starts signed in and opens the feedback screen from the Me tab.
     */
    private static Phone feedback() throws InterruptedException {
        Phone phone = Steps.start(true);
        phone.click("rbMine");
        phone.click("frag_mine_feedback");
        return phone;
    }

    /**
     * Types both fields and submits, so each call replaces what the previous call left in the
     * form.
     */
    private static void send(Phone phone, String content, String contact) throws InterruptedException {
        phone.type("act_feed_back_opinion", content);
        phone.type("act_feed_back_contact", contact);
        phone.click("act_feed_back_sureButton");
    }

    @Test
    public void feedbackWithAPhoneNumberIsSentAfterABadContactIsRefused() throws Exception {
        Phone phone = feedback();
        send(phone, "The rider was very quick", "call me");
        assertEquals("Invalid contact (phone or e-mail)", ShadowToast.getTextOfLatestToast());
        // A refused contact keeps the screen open, so the resend below goes through the same form.
        assertEquals(ActFeedBack.class, phone.current().getClass());

        send(phone, "The rider was very quick", "0123456789");
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void contentAndContactMustBeGivenAndAnEmailIsAContact() throws Exception {
        Phone phone = feedback();
        // Content is checked before contact: with both filled in except the content, the content
        // toast appears, and then the contact toast appears once content is given.
        send(phone, "", "0123456789");
        assertEquals("Feedback cannot be empty", ShadowToast.getTextOfLatestToast());
        send(phone, "Add more shops", "");
        assertEquals("Contact cannot be empty", ShadowToast.getTextOfLatestToast());
        send(phone, "Add more shops", "ali@example.com");
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }
}
