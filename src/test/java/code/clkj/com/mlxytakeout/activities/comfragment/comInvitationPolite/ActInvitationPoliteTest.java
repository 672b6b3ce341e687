/*
 * Checks the invitation screen's counts and the text it hands to sharing apps. The first test
 * registers a friend through the invitation link and the register flow, then grants a coupon. It
 * expects one invited friend, one coupon and a WhatsApp share intent carrying the invitation link.
 * The second test taps only the WeChat and Facebook share entries and checks that both handed-over
 * intents start with the same message.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comInvitationPolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActInvitationPoliteTest {
    @Test
    public void showsTheFriendsInvitedAndCouponsHeldAndSharesTheInvitationLink() throws Exception {
        Phone phone = Steps.start(true);
        String friend = "0111111111";
        // Opening the spread link with the friend's number before registering is what makes the
        // friend count later show one.
        new URL("http://app-server.example:8081/app/public/user/spread.do?museId=1&phone=" + friend).openStream().close();
        // Registration needs a code requested with the key fetched for the same number, and
        // BackendServer.lastCode then reads the code that request produced.
        Steps.API.registerCode(friend, Steps.API.privateKey(friend).toBlocking().first().getResult()).toBlocking().first();
        Steps.API.appUserRegister(friend, "654321", BackendServer.lastCode(friend), "1").toBlocking().first();
        Steps.API.saveReceiveCoupon("1", "1").toBlocking().first();

        phone.click("rbMine");
        phone.click("frag_mine_share");
        // Comparing the list's string form checks that each count view appears once and shows 1.
        assertEquals("[1]", phone.texts("number_share").toString());
        assertEquals("[1]", phone.texts("number_youhui").toString());

        phone.click("act_add_bank_bottom");
        phone.click("popup_WhatsAPP_layout");
        // The last handed-over intent is the one produced by the WhatsApp entry just tapped.
        Intent share = phone.handedOver.get(phone.handedOver.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("When Your Hungry Just Call Mama\n>>>>邀请网址>>>>\nhttp://app-server.example:8081/app/public/user/spread.do?museId=1&header=2",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** WeChat (the share button) and Facebook (the toolbar's menu) get the invitation's message line by line. */
    @Test
    public void weChatAndFacebookGetTheMessageLineByLine() throws Exception {
        Phone phone = Steps.start(true);
        phone.click("rbMine");
        phone.click("frag_mine_share");
        phone.click("act_add_bank_bottom");
        phone.click("popup_weiChat_layout");
        phone.click("share_view");
        phone.click("toolbar_menu");
        phone.click("popup_FaceBook_layout");
        // Exactly two intents must have been handed over, one per share target.
        assertEquals(2, phone.handedOver.size());
        for (Intent share : phone.handedOver) {
            String text = share.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith("饿了吗？放心有我TASTYDASH！\n\n目前Tastydash已经50++商家上线（陆续增加中）\n商家甲，商家乙，商家丙 等等。。。\n\n"));
        }
    }
}
