package code.clkj.com.mlxytakeout.activities.comFirmOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comPay.ActOnLinePay;
import code.clkj.com.mlxytakeout.response.ResponseMyCoupList;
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
    private static final String NASI = "Nasi Lemak Corner", TEA = "Bubble Tea Lab", SUBMIT = "frag_shop_detail_goods_settle_accounts";

    private static List<ResponseSendOrder.ResultEntity.DataEntity> orders() {
        return Steps.API.orderList(TempLoginConfig.sf_getSueid(), "1", "10").toBlocking().first().getResult().getData();
    }

    // the n-th shop's card: delivery method and diners
    private static void deliver(Phone phone, int shop, String method) throws InterruptedException {
        phone.click("act_firm_order_style", shop);
        phone.tap(method);
        phone.click("act_firm_order_eat_num", shop);
        phone.tap("1 person");
    }

    private static BigDecimal rm(String text) {
        return new BigDecimal(text.replace("RM", ""));
    }

    @Test
    public void twoShopsCheckOutIntoOrdersCostingThePagesTotal() throws Exception {
        Phone phone = Steps.start(true);
        Steps.address("Ali", "12 Jalan Wong Ah Fook", "1.46", "103.76");
        Steps.addToCart(phone, NASI, 2);
        Steps.addToCart(phone, TEA, 1);
        phone.click(SUBMIT);
        phone.click(SUBMIT);
        assertEquals("An order has no delivery method/time chosen", ShadowToast.getTextOfLatestToast());
        deliver(phone, 1, "Delivery by rider");
        deliver(phone, 2, "Delivery by rider");
        String total = phone.texts("total_price").get(0);
        phone.click(SUBMIT);
        assertEquals(ActOnLinePay.class, phone.current().getClass());
        assertEquals(total, phone.texts("act_pay_price").get(0));
        BigDecimal sum = BigDecimal.ZERO;
        for (ResponseSendOrder.ResultEntity.DataEntity o : orders()) sum = sum.add(new BigDecimal(o.getTotalPrice()));
        assertEquals(2, orders().size());
        assertEquals(0, sum.compareTo(rm(total)));
    }
}
