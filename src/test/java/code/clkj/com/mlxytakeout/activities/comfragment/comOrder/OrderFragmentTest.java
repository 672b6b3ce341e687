/*
 * Checks which action buttons each order card shows for each order status. The cards helper walks
 * every view on screen, starts a new entry at each status label and appends the text of any known
 * button that follows it. The second test creates six orders and moves each through status codes
 * with Steps.orderStatus, then checks the cards. It then moves the orders on and switches tabs
 * away and back before checking again.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    /**
     * Ids of every order-card button the cards helper recognises. A button whose id is not listed
     * is left out of the summary.
     */
    private static final List<String> BUTTONS = Arrays.asList("order_list_detail_food_cancel_order", "order_list_detail_food_pay",
            "order_list_detail_food_write", "order_list_detail_food_ewm", "order_list_detail_food_pay_re", "order_list_detail_food_exit",
            "order_list_detail_confirm_receipt");

    // each card's state and the buttons it shows, newest order first
    private static List<String> cards(Phone phone) {
        List<String> cards = new ArrayList<>();
        for (View v : phone.views()) {
            // Only TextViews that have an id can be a status label or a button, so every other
            // view is skipped.
            if (!(v instanceof TextView) || v.getId() == View.NO_ID) continue;
            String id = v.getResources().getResourceEntryName(v.getId()), text = ((TextView) v).getText().toString();
            if (id.equals("order_list_detail_state")) cards.add(text + ":");
            else if (BUTTONS.contains(id)) cards.set(cards.size() - 1, cards.get(cards.size() - 1) + " " + text);
        }
        return cards;
    }

    @Test
    public void buyAgainOpensTheShop() throws Exception {
        Phone phone = Steps.start(true);
        String me = TempLoginConfig.sf_getSueid();
        // A pick-up order moved through statuses up to 8, the state whose card offers Buy again.
        Steps.orderStatus(Steps.order(me, "\"distributionType\":\"2\""), "2", "4", "7", "8");
        phone.click("rbMessage");
        phone.click("order_list_detail_food_pay_re");
        assertEquals(ActShopDetails.class, phone.current().getClass());
        assertEquals(Arrays.asList("Nasi Lemak Corner"), phone.texts("act_shop_detail_title"));
    }

    @Test
    @Config(qualifiers = "+h2400dp")  // six cards without scrolling
    public void eachOrderStatusShowsItsButtons() throws Exception {
        Phone phone = Steps.start(true);
        String me = TempLoginConfig.sf_getSueid();
        // Six orders are created in this order and the list shows the newest first, which is why
        // the expected cards run from cod back to unpaid.
        String unpaid = Steps.delivery(me), pickUp = Steps.order(me, "\"distributionType\":\"2\""), cooking = Steps.delivery(me),
                delivered = Steps.delivery(me), done = Steps.delivery(me), cod = Steps.delivery(me);
        Steps.orderStatus(pickUp, "2", "4");
        Steps.orderStatus(cooking, "2", "3", "4");
        Steps.orderStatus(delivered, "2", "3", "4", "5", "6", "7");
        Steps.orderStatus(done, "2", "3", "4", "5", "6", "7", "8");
        // Paying this one as cash on delivery gives its card the COD- label, while unpaid is never
        // moved and stays pending payment.
        Steps.API.savePayOrder(cod).toBlocking().first();
        phone.click("rbMessage");
        assertEquals(Arrays.asList("COD-Awaiting acceptance: Apply for refund", "To be reviewed: Write a review Buy again",
                "Delivered: Confirm receipt", "Preparing:", "Preparing: QR pick-up", "Pending payment: Cancel order Pay"), cards(phone));

        // In the second round each order gets a further code. For example, unpaid at 10 shows
        // Cancelled with no buttons, and pickUp at 8 then 9 shows Reviewed with only Buy again.
        Steps.orderStatus(unpaid, "10");
        Steps.orderStatus(pickUp, "8", "9");
        Steps.orderStatus(cooking, "12");
        Steps.orderStatus(delivered, "15");
        Steps.orderStatus(cod, "12");
        // Leaving and re-entering the orders tab is what brings the new statuses onto the cards.
        phone.click("rbMine");
        phone.click("rbMessage");
        assertEquals(Arrays.asList("COD-Rejected by the shop:", "To be reviewed: Write a review Buy again",
                "Refund requested:", "Rejected by the shop: Apply for refund", "Reviewed: Buy again", "Cancelled:"), cards(phone));
    }
}
