/*
 * Robolectric tests open a shop's menu on a simulated Phone through BrowseTest.shop and check
 * three refusals: adding a sold-out item, ordering from a closed shop, and opening or checking out
 * an empty cart. Each test clicks views by id, or taps them by their text, and then reads the
 * latest toast, the counters on the menu rows and the list that BrowseTest.cart returns. A refused
 * action must leave both the counters on screen and that cart list unchanged.
 */
package code.clkj.com.mlxytakeout;

import static code.clkj.com.mlxytakeout.BrowseTest.cart;
import static code.clkj.com.mlxytakeout.BrowseTest.shop;
import static code.clkj.com.mlxytakeout.BrowseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.sim.Phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the menu and the cart rest on: a sold-out item, a closed shop, an empty cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    /**
     * Adds one entry for each TextView on screen whose text equals text exactly, so the list's
     * length counts the rows showing that label; comparing it with a one-element list asserts that
     * exactly one row shows it.
     */
    private static List<String> rowsReading(Phone phone, String text) {
        List<String> out = new ArrayList<>();
        for (View v : phone.views()) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) out.add(text);
        return out;
    }

    @Test
    public void aSoldOutItemIsMarkedAndCannotBeAdded() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        // Tapping the Grill text narrows the menu to the two satay rows that the next line
        // asserts.
        phone.tap("Grill");
        assertEquals(Arrays.asList("Chicken satay (10 sticks)", "Beef satay (10 sticks)"), phone.texts("shop_detail_goods_rv_name"));
        // The sold-out label is read from the app's string resources rather than written out, so
        // the check holds whatever that resource says.
        String soldOut = phone.current().getString(R.string.l_sold_out);
        assertEquals(Arrays.asList(soldOut), rowsReading(phone, soldOut));
        // The index picks the second row's add button, the sold-out one; the toast and the
        // unchanged counters and cart show that the add was refused.
        phone.click("shop_detail_goods_rv_num_add", 2);
        assertEquals("This item is sold out", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("0", "0"), phone.texts("shop_detail_goods_rv_num"));
        assertEquals(new ArrayList<String>(), cart());
    }

    @Test
    public void aClosedShopShowsItsMenuButTakesNoOrder() throws Exception {
        Phone phone = shop("Kopitiam 88");
        // The refusal text comes from a string resource; it is compared with the toast that the
        // add click below raises.
        String closed = phone.current().getString(R.string.gdpydy);
        assertEquals(Arrays.asList("Closed"), phone.texts("frag_take_out_recommended_brand_ydy"));
        assertEquals(Arrays.asList("Wanton mee"), phone.texts("shop_detail_goods_rv_name"));
        // With no index the first add button is clicked, which is Wanton mee, the only row.
        phone.click("shop_detail_goods_rv_num_add");
        assertEquals(closed, ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("0"), phone.texts("shop_detail_goods_rv_num"));
        assertEquals(new ArrayList<String>(), cart());
        // The shop's detail tab still opens for a closed shop, and its state text matches the
        // too_busy resource.
        phone.click("act_shop_details_detail");
        assertEquals(Arrays.asList(phone.current().getString(R.string.too_busy)), phone.texts("frag_shop_details_detail_state_text"));
    }

    @Test
    public void anEmptyCartNeitherOpensNorChecksOutAndClearingEmptiesIt() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        // Checkout with nothing added raises one resource toast, and opening the cart raises
        // another; the cart popup never appears, so its clear button is not shown.
        phone.click("frag_shop_detail_goods_settle_accounts");
        assertEquals(phone.current().getString(R.string.qxznxygmdsp), ShadowToast.getTextOfLatestToast());
        phone.click("frag_shop_detail_goods_shopping_cart");
        assertEquals(phone.current().getString(R.string.gwcwk), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(phone, "shopping_cart_popup_clear"));

        // Once the second row's item is added, the popup lists it, and clear closes the popup and
        // empties the cart; both counters go back to 0 and the price reads RM0.
        phone.click("shop_detail_goods_rv_num_add", 2);
        phone.click("frag_shop_detail_goods_shopping_cart");
        assertEquals(Arrays.asList("Nasi lemak rendang"), phone.texts("shopping_cart_popup_recycler_name"));
        phone.click("shopping_cart_popup_clear");
        assertFalse(shown(phone, "shopping_cart_popup_clear"));
        assertEquals(new ArrayList<String>(), cart());
        assertEquals(Arrays.asList("0", "0"), phone.texts("shop_detail_goods_rv_num"));
        assertEquals(Arrays.asList("RM0"), phone.texts("frag_shop_detail_goods_settle_price"));
        // The toast is reset so that the assertion below sees a toast raised by this click and not
        // the identical one left from earlier.
        ShadowToast.reset();
        phone.click("frag_shop_detail_goods_settle_accounts");
        assertEquals(phone.current().getString(R.string.qxznxygmdsp), ShadowToast.getTextOfLatestToast());
        // The refused checkout leaves the phone on the shop details screen.
        assertTrue(phone.current() instanceof ActShopDetails);
    }
}
