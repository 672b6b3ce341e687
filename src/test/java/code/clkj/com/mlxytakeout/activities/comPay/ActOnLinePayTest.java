/*
 * Checks the two ways to pay at checkout: online through a payment page and cash on delivery after
 * binding a phone with a code. atPayment submits an order and leaves the phone on the payment
 * screen; order fetches the user's first order in the server's list so each result can be compared
 * with what the server holds.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.obsaria.sdk.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActOnLinePayTest {
    private static ResponseSendOrder.ResultEntity.DataEntity order() {
        // Reads page "1" with "10" per page and takes its first entry; after atPayment the user
        // has just the one order.
        return Steps.API.orderList(TempLoginConfig.sf_getSueid(), "1", "10").toBlocking().first().getResult().getData().get(0);
    }

    // an order submitted at checkout: this screen
    private static Phone atPayment() throws InterruptedException {
        Phone phone = Steps.start(true);
        // A delivery address has to exist before Steps.order can submit the order.
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        Steps.order(phone, "Nasi Lemak Corner", 2);
        return phone;
    }

    @Test
    public void eghlGetsTheOrdersAmountAndReturnUrlAndCancellingLeavesItUnpaid() throws Exception {
        Phone phone = atPayment();
        phone.click("act_online_pay_sure");
        // The payment page's last loaded URL is parsed so its query values can be compared one by
        // one.
        Uri page = Uri.parse(shadowOf(((PaymentActivity) phone.current()).getWebView()).getLastLoadedUrl());
        // The amount and payment id sent must equal the server's totalPrice and payNo for the
        // order.
        assertEquals(order().getTotalPrice(), page.getQueryParameter("Amount"));
        assertEquals(order().getMaorPayNo(), page.getQueryParameter("PaymentID"));
        assertEquals("http://pay.example:8081/app/public/userOrder/payCallback.do", page.getQueryParameter("MerchantReturnURL"));
        phone.back();
        // Leaving the payment page asks for confirmation; button1 confirms, and a second alert
        // then reports the cancellation.
        phone.click("android:button1");  // Exit the payment page
        assertEquals("[Payment cancelled!]", phone.texts("android:alertTitle").toString());
        phone.click("android:button1");
        assertEquals("1", order().getMaorStatus());  // placed, waiting for payment
    }

    @Test
    public void cashOnDeliveryWithAPhoneBoundByItsCode() throws Exception {
        Phone phone = atPayment();
        phone.click("huodong_pay");
        phone.type("act_store_baodan_edit_phone", "0198765432");
        phone.click("act_forget_password_send_check");
        phone.type("act_store_baodan_edit_code", "12345");  // mistyped: binds no phone
        phone.click("pop_notice_btn_ok");
        assertEquals("The verification code is wrong or has expired", ShadowToast.getTextOfLatestToast());
        // No bound phone is shown after the failed bind.
        assertEquals("[]", phone.texts("phone").toString());
        // The code the backend really issued for the number.
        phone.type("act_store_baodan_edit_code", BackendServer.lastCode("0198765432"));
        phone.click("pop_notice_btn_ok");
        // The bound number appears in brackets.
        assertEquals("[(0198765432)]", phone.texts("phone").toString());
        phone.click("act_online_pay_sure");
        assertEquals(ActPaySuccessFul.class, phone.current().getClass());
        assertEquals("[Submitted successfully]", phone.texts("order").toString());
        // Status "2" is set at submission, without any online payment.
        assertEquals("2", order().getMaorStatus());
    }
}
