/*
 * Checkout tests sign in, save delivery addresses through the API, add menu items with Steps, and
 * drive the order confirmation page. Each test checks the toasts and labels shown there, and then
 * the orders the backend holds, read through orderList. Totals are compared with BigDecimal so
 * that a page text such as "RM12.50" matches a backend total of 12.5.
 */
package code.clkj.com.mlxytakeout.activities.comFirmOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comPay.ActOnLinePay;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActFirmOrderTest {
    /**
     * SUBMIT is the id of both the menu's Checkout and the confirmation page's submit, so a first
     * click opens the page and a second click submits it.
     */
    private static final String NASI = "Nasi Lemak Corner", TEA = "Bubble Tea Lab", SUBMIT = "frag_shop_detail_goods_settle_accounts";

    /**
     * The first page of up to ten orders for the signed-in user.
     */
    private static List<ResponseSendOrder.ResultEntity.DataEntity> orders() {
        return Steps.API.orderList(TempLoginConfig.sf_getSueid(), "1", "10").toBlocking().first().getResult().getData();
    }

    /**
     * Strips the "RM" prefix: "RM12.50" becomes 12.50. compareTo then ignores scale, so 12.50 and
     * 12.5 compare equal where equals would not.
     */
    private static BigDecimal rm(String text) {
        return new BigDecimal(text.replace("RM", ""));
    }

    @Test
    public void twoShopsCheckOutIntoOrdersCostingThePagesTotal() throws Exception {
        Phone phone = Steps.start(true);
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        Steps.addToCart(phone, NASI, 2);
        Steps.addToCart(phone, TEA, 1);
        // The second click submits before any delivery method is chosen, which raises the toast
        // checked below.
        phone.click(SUBMIT);
        phone.click(SUBMIT);
        assertEquals("An order has no delivery method/time chosen", ShadowToast.getTextOfLatestToast());
        Steps.deliver(phone, 1, "Delivery by rider");
        Steps.deliver(phone, 2, "Delivery by rider");
        // The page's total is read before submitting, to compare with the pay screen and the
        // backend.
        String total = phone.texts("total_price").get(0);
        phone.click(SUBMIT);
        assertEquals(ActOnLinePay.class, phone.current().getClass());
        assertEquals(total, phone.texts("act_pay_price").get(0));
        BigDecimal sum = BigDecimal.ZERO;
        // Each shop becomes its own order, and the two orders' totals add up to the single total
        // shown on the page.
        for (ResponseSendOrder.ResultEntity.DataEntity o : orders()) sum = sum.add(new BigDecimal(o.getTotalPrice()));
        assertEquals(2, orders().size());
        assertEquals(0, sum.compareTo(rm(total)));
    }

    @Test
    public void anAddressChosenFromTheListGoesOnTheOrder() throws Exception {
        Phone phone = Steps.start(true);
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        Steps.address("Siti", "8 Jalan Trus", "1.458", "103.762");
        Steps.addToCart(phone, NASI, 2);
        phone.click(SUBMIT);
        phone.click("act_firm_address");
        phone.tap("8 Jalan Trus");
        assertEquals(ActFirmOrder.class, phone.current().getClass());
        assertEquals("[Siti]", phone.texts("user_name").toString());
        assertEquals("[8 Jalan Trus]", phone.texts("user_address").toString());
        Steps.deliver(phone, 1, "Delivery by rider");
        phone.click(SUBMIT);
        // The only order this test made, whose address is read back from the backend's order
        // details.
        String maorId = orders().get(0).getMaorId();
        assertEquals("8 Jalan Trus", Steps.API.currentOrderDetails(maorId, TempLoginConfig.sf_getSueid()).toBlocking().first().getResult().getMsadAddr().getMsadAddr());
    }

    // the user's code of a coupon claimed as ReceiveFragment claims it (ActMyCouponsTest claims one through the screens)
    private static String claim(String mcouId) {
        String museId = TempLoginConfig.sf_getSueid();
        Steps.API.saveReceiveCoupon(museId, mcouId).toBlocking().first();
        return Steps.API.findCouponFlow(museId).toBlocking().first().getResult().getList().get(0).getMcouCode();  // newest first
    }

    // the coupon row: a tap checks the order and opens the code dialog
    private static void couponDialog(Phone phone) throws InterruptedException {
        phone.click("act_firm_order_quan");
    }

    /**
     * Types the code into the dialog's field and confirms it.
     */
    private static void enterCoupon(Phone phone, String code) throws InterruptedException {
        phone.type("act_store_baodan_edit_price", code);
        phone.click("pop_notice_btn_ok");
    }

    @Test
    public void aValidCouponCodeTakesItsDeductionOffTheTotal() throws Exception {
        Phone phone = Steps.start(true);
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        String code = claim("1");  // RM5 off any order
        Steps.addToCart(phone, NASI, 2);
        phone.click(SUBMIT);
        Steps.deliver(phone, 1, "Delivery by rider");
        // Read after the delivery method is chosen, so the only change between this value and the
        // total below is the coupon's RM5.
        BigDecimal before = rm(phone.texts("total_price").get(0));
        couponDialog(phone);
        // An unknown code is refused with a toast before the valid code is tried.
        enterCoupon(phone, "NOSUCHCODE");
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast());
        enterCoupon(phone, code);
        assertEquals("[Deduction: RM5]", phone.texts("dingkou_price").toString());
        String total = phone.texts("total_price").get(0);
        assertEquals(0, before.subtract(new BigDecimal(5)).compareTo(rm(total)));
        phone.click(SUBMIT);
        // The order the backend saved costs the discounted total the page showed.
        assertEquals(0, rm(total).compareTo(new BigDecimal(orders().get(0).getTotalPrice())));
    }

    @Test
    public void couponsHoldOnlyInTheirScopeAndUntilTheyExpire() throws Exception {
        Phone phone = Steps.start(true);
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        // Two coupons are claimed; each variable holds the code of the newest coupon at the time
        // of its claim.
        String ramenOnly = claim("2"), deliveryVoucher = claim("3");
        Steps.addToCart(phone, NASI, 2);
        phone.click(SUBMIT);
        // Self pick-up, so a delivery voucher has nothing to take off.
        Steps.deliver(phone, 1, "Self pick-up");
        String total = phone.texts("total_price").get(0);
        couponDialog(phone);
        enterCoupon(phone, "NEWYEAR20");  // the demo user's, expired
        assertEquals("This coupon has expired", ShadowToast.getTextOfLatestToast());
        enterCoupon(phone, ramenOnly);
        assertEquals("This coupon cannot be used at these shops", ShadowToast.getTextOfLatestToast());
        enterCoupon(phone, deliveryVoucher);  // accepted, but this order is not delivered
        // The label and the total stay as they were, so the accepted voucher changes nothing on a
        // pick-up order.
        assertEquals("[Use a coupon]", phone.texts("dingkou_price").toString());
        assertEquals(total, phone.texts("total_price").get(0));
    }

    @Test
    public void aSecondCouponTakesThePlaceOfTheFirst() throws Exception {
        Phone phone = Steps.start(true);
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        // The delivery voucher is entered first and the RM5 coupon second; the dialog is opened
        // again for each code.
        String deliveryVoucher = claim("3"), rm5 = claim("1");
        Steps.addToCart(phone, NASI, 2);
        Steps.addToCart(phone, TEA, 1);
        phone.click(SUBMIT);
        Steps.deliver(phone, 1, "Delivery by rider");
        Steps.deliver(phone, 2, "Delivery by rider");
        couponDialog(phone);
        enterCoupon(phone, deliveryVoucher);
        couponDialog(phone);
        enterCoupon(phone, rm5);
        // Only RM5 is shown as the deduction, so the second code replaces the first instead of
        // adding to it.
        assertEquals("[Deduction: RM5]", phone.texts("dingkou_price").toString());
        String total = phone.texts("total_price").get(0);
        phone.click(SUBMIT);
        assertEquals(total, phone.texts("act_pay_price").get(0));
    }

    @Test
    public void riderDeliveryIsRefusedOutsideTheShopsRange() throws Exception {
        Phone phone = Steps.start(true);
        // This address lies well away from the shops around the picked place, which puts rider
        // delivery out of range.
        Steps.address("Ali", "Jalan Kota Tinggi", "1.73", "103.90");
        Steps.addToCart(phone, NASI, 2);
        phone.click(SUBMIT);
        // The method is chosen by hand rather than through Steps.deliver, so the toast raised by
        // the choice itself can be checked.
        phone.click("act_firm_order_style", 1);
        phone.tap("Delivery by rider");
        assertEquals("This address is outside the delivery area", ShadowToast.getTextOfLatestToast());
        assertEquals("[Outside the delivery area]", phone.texts("act_firm_order_time_text").toString());
        phone.click("act_firm_order_eat_num", 1);
        phone.tap("1 person");
        // Submitting is refused with a toast, and the backend holds no order.
        phone.click(SUBMIT);
        assertEquals("Outside the delivery area", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
    }
}
