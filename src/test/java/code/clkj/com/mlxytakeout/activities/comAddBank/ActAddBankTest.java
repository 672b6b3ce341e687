/*
 * A signed-in user has a rider-delivered order that the backend stub moves to status "2", and asks
 * for a refund from the Message tab. The bank form refuses an empty submit. Once filled in, it
 * marks the order as refund requested on screen, and the backend reports status "15" for it.
 */
package code.clkj.com.mlxytakeout.activities.comAddBank;

import static org.junit.Assert.assertEquals;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActAddBankTest {
    @Test
    public void refundAsksForTheBankThenIsRequested() throws Exception {
        Phone phone = Steps.start(true);
        String id = Steps.delivery(TempLoginConfig.sf_getSueid());
        // The stub posts the status step that no app call makes, so the order reaches a state
        // where the refund button shows.
        Steps.orderStatus(id, "2");
        phone.click("rbMessage");
        phone.click("order_list_detail_food_exit");
        // Submitting the empty form first shows that the bank name is the first field checked.
        phone.click("act_add_bank_bottom");
        assertEquals("Please enter the bank name", ShadowToast.getTextOfLatestToast());
        phone.type("act_add_bank_bank", "Maybank");
        phone.type("act_add_bank_num", "1234567890");
        phone.type("act_add_bank_name", "Ali bin Abu");
        phone.type("act_add_bank_self_no", "900101-01-1234");
        phone.click("act_add_bank_bottom");
        assertEquals(Arrays.asList("Refund requested"), phone.texts("order_list_detail_state"));
        assertEquals("15", Steps.status(id));
    }
}
