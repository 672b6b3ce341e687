/*
 * Checks how orders picked up at a chosen time (pre-orders) are listed apart from ordinary orders.
 * Orders come from Steps.order with PRE_ORDER's fields, are moved through statuses with
 * Steps.orderStatus, and are then viewed in the pre-order list reached from the Orders tab's
 * toolbar.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comBookingOrder;

import static org.junit.Assert.assertEquals;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActBookingOrderTest {
    /** BodyAddOrder fields of an order picked up at a time the user chose (a pre-order). */
    private static final String PRE_ORDER = "\"distributionType\":\"2\",\"maorDistributionType\":\"2\",\"maorDistributionDay\":\"2099-01-01 12:00:00\"";

    @Test
    public void preOrdersListTheScheduledOrderWithItsTime() throws Exception {
        Phone phone = Steps.start(true);
        String me = TempLoginConfig.sf_getSueid();
        // An ordinary order placed first must not be counted, so the badge's "1" below counts only
        // the pre-order.
        Steps.order(me, "\"distributionType\":\"2\"");
        String id = Steps.order(me, PRE_ORDER);
        Steps.orderStatus(id, "2");
        phone.click("rbMessage");
        assertEquals(Arrays.asList("1"), phone.texts("order_toolbar_image_num"));
        phone.click("order_toolbar_image_frame");
        assertEquals(Arrays.asList("Awaiting acceptance"), phone.texts("order_list_detail_state"));
        phone.tap("Nasi Lemak Corner");
        // The stored "2099-01-01 12:00:00" shows as the date, a line break and the hour and
        // minute, without seconds.
        assertEquals(Arrays.asList("2099-01-01\n12:00"), phone.texts("act_order_waiting_time"));
        assertEquals(Arrays.asList("Pre-orders"), phone.texts("act_order_waiting_time_text"));
    }

    @Test
    public void aPreOrderReviewedFromTheListLeavesItOnReturn() throws Exception {
        Phone phone = Steps.start(true);
        String id = Steps.order(TempLoginConfig.sf_getSueid(), PRE_ORDER);
        // Steps 2 through 8 bring the order to the state where a review can be written.
        Steps.orderStatus(id, "2", "3", "4", "5", "6", "7", "8");
        phone.click("rbMessage");
        phone.click("order_toolbar_image_frame");
        assertEquals(Arrays.asList("To be reviewed"), phone.texts("order_list_detail_state"));
        phone.tap("Write a review");
        phone.type("act_comment_merchants_edittext1", "Good");
        phone.click("act_commemt_bottom");
        // Once reviewed, the order leaves the pre-order list, leaving it empty with "No data".
        assertEquals(Arrays.asList("No data"), phone.texts("temp_error_text"));
    }
}
