/*
 * Checks that the page shown after a cash-on-delivery submission opens the tracking page for the
 * new order. The phone is bound ahead through the API, so checkout needs no code dialog.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting.ActOrderWaitingForDispatching;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActPaySuccessFulTest {
    @Test
    public void theResultPageOpensTheOrder() throws Exception {
        Phone phone = Steps.start(true);
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        // A code is requested first, so that lastCode has one to return for saveAddressExtend.
        Steps.API.obtainVerificationCode("0198765432").toBlocking().first();
        Steps.API.saveAddressExtend(TempLoginConfig.sf_getSueid(), "0198765432", BackendServer.lastCode("0198765432")).toBlocking().first();  // bound as cash on delivery binds it
        Steps.order(phone, "Nasi Lemak Corner", 2);
        phone.click("huodong_pay");
        phone.click("act_online_pay_sure");
        assertEquals("[Submitted successfully]", phone.texts("order").toString());
        phone.click("act_pay_successful_order_detail");
        assertEquals(ActOrderWaitingForDispatching.class, phone.current().getClass());
        // The user's first listed order is the one just submitted; its id must reach the tracking
        // page as the "orderId" extra.
        String maorId = Steps.API.orderList(TempLoginConfig.sf_getSueid(), "1", "10").toBlocking().first().getResult().getData().get(0).getMaorId();
        assertEquals(maorId, phone.current().getIntent().getStringExtra("orderId"));
        // Newest first: the cash-on-delivery step above the placing.
        assertEquals("[Cash on delivery, waiting for the merchant to accept the order, Order placed, waiting for payment]",
                phone.texts("fragment_order_state_content").toString());
    }
}
