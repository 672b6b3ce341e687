/*
 * Coupon tests go from the Me tab to My coupons, either with a coupon claimed beforehand through
 * the API or by claiming one on the claim list. Each reads what the user holds back through
 * findCouponFlow, the newest first.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.response.ResponseMyCoupList;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActMyCouponsTest {
    // the coupons the user holds, newest first: "code: rules"
    private static List<String> mine() {
        List<String> out = new ArrayList<>();
        for (ResponseMyCoupList.ResultEntity.ListEntity c : Steps.API.findCouponFlow(TempLoginConfig.sf_getSueid()).toBlocking().first().getResult().getList())
            out.add(c.getMcouCode() + ": " + c.getMcouRules());
        return out;
    }

    @Test
    public void myCouponsShowTheUnusedCodeAndCopyIt() throws Exception {
        Phone phone = Steps.start(true);
        Steps.API.saveReceiveCoupon(TempLoginConfig.sf_getSueid(), "1").toBlocking().first();
        // The code is the part of the newest coupon's "code: rules" entry before the first colon.
        String code = mine().get(0).split(":")[0];
        phone.click("rbMine");
        phone.click("frag_mine_coupons");
        // The coupon rows reuse address-layout ids; one row shows the claimed voucher's name and
        // its title.
        assertEquals(Arrays.asList("Cash voucher"), phone.texts("red_act_mine_adress_name"));
        assertEquals(Arrays.asList("New year RM10 off"), phone.texts("act_mine_adress_tellnumber1"));
        // Tapping the row's code text copies it, and the clipboard is read from Robolectric's
        // application to check the exact code.
        phone.tap(code);
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getText().toString());
    }

    @Test
    public void claimACoupon() throws Exception {
        Phone phone = Steps.start(true);
        phone.click("rbMine");
        phone.click("frag_mine_coupons");
        // act_sell opens the list of coupons that can still be claimed, three of them in this
        // order.
        phone.click("act_sell");
        assertEquals(Arrays.asList("Cash voucher", "Discount coupon", "Delivery voucher"), phone.texts("red_act_mine_adress_name"));
        // After Get is tapped, Cash voucher leaves the claim list, and the user's newest coupon is
        // the one whose rules end "RM5 off any order".
        phone.tap("Get");
        assertEquals(Arrays.asList("Discount coupon", "Delivery voucher"), phone.texts("red_act_mine_adress_name"));
        assertTrue(mine().get(0), mine().get(0).endsWith(": RM5 off any order"));
    }
}
