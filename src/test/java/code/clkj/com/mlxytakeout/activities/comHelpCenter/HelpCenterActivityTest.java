/*
 * Signed out, the user goes from the Me tab through settings to the help center. The test checks
 * that the questions are listed in order and that tapping one opens a detail screen with its title
 * and answer.
 */
package code.clkj.com.mlxytakeout.activities.comHelpCenter;

import static org.junit.Assert.assertEquals;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comHelpDetail.HelpCenterDetailActivity;
import code.clkj.com.mlxytakeout.sim.Phone;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    @Test
    public void helpListsTheQuestionsAndOpensAnAnswer() throws Exception {
        Phone phone = Steps.start(false);
        phone.click("rbMine");
        phone.click("frag_mine_setting");
        phone.tap("Help center");
        // The three questions are expected in exactly this order.
        assertEquals(Arrays.asList("How do I pay?", "Can I cancel an order?", "How do coupons work?"), phone.texts("act_help_center_recyclerview_title"));

        // Tapping the question's text opens HelpCenterDetailActivity, which shows one title row
        // and one content row for that question.
        phone.tap("How do coupons work?");
        assertEquals(HelpCenterDetailActivity.class, phone.current().getClass());
        assertEquals(Collections.singletonList("How do coupons work?"), phone.texts("act_help_center_detail_title"));
        assertEquals(Collections.singletonList("Claim a coupon under My coupons, then enter its code on the order confirmation page."),
                phone.texts("act_help_center_detail_content"));
    }
}
