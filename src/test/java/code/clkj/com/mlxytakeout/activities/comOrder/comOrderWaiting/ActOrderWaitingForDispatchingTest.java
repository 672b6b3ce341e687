/*
 * Follows a delivery order on its tracking page: the steps listed, cancelling it and confirming
 * receipt. The helper track creates the order, applies the given statuses and opens it from the
 * Orders tab; it also records the order id in orderId for the server checks.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActOrderWaitingForDispatchingTest {
    /**
     * Set by each call to track, so it holds only the order of the running test.
     */
    private String orderId;

    // a delivery order moved through these steps, opened from the Orders tab
    private Phone track(String... steps) throws Exception {
        // Each call starts the app afresh, so a test calls track once.
        Phone phone = Steps.start(true);
        orderId = Steps.delivery(TempLoginConfig.sf_getSueid());
        Steps.orderStatus(orderId, steps);
        phone.click("rbMessage");
        phone.tap("Nasi Lemak Corner");
        return phone;
    }

    @Test
    public void trackingShowsTheMerchantsAndRidersSteps() throws Exception {
        Phone phone = track("2", "3", "4");
        // Steps are listed newest first: status "4" shows first and the placed order last.
        assertEquals(Arrays.asList("The merchant is preparing the order", "A rider has accepted the order",
                "Paid, waiting for the merchant to accept the order", "Order placed, waiting for payment"), phone.texts("fragment_order_state_content"));
        assertEquals(Arrays.asList("Nasi Lemak Corner 07-2231234", "Rider Abu Bakar 0129999999"), phone.texts("fragment_order_state_data"));
    }

    @Test
    public void cancelShowsTheCancelledOrderOnce() throws Exception {
        // With no steps the order stays just placed.
        Phone phone = track();
        phone.click("order_list_detail_food_cancel_order");
        phone.click("english_btn");
        // The cancelled order appears once, above its placing, and the server holds status "10".
        assertEquals(Arrays.asList("Order cancelled", "Order placed, waiting for payment"), phone.texts("fragment_order_state_content"));
        assertEquals("10", Steps.status(orderId));
    }

    @Test
    public void confirmReceiptClosesTheTrackingPage() throws Exception {
        // Steps up to "7" are needed before receipt can be confirmed; the server then holds "8".
        Phone phone = track("2", "3", "4", "5", "6", "7");
        phone.click("order_list_detail_confirm_receipt");
        assertEquals("Receipt confirmed, enjoy your meal", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("8", Steps.status(orderId));
    }
}
