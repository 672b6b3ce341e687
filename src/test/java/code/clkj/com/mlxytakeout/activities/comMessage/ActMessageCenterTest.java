/*
 * Places an order through the API so that a message appears in the message center, then checks its
 * list entry, its detail page and its read state. Read state is checked two ways: by counting
 * unread markers among the views on screen and by asking the server for the message's isRead
 * value. The detail page has to be opened and left before the list shows it as read.
 */
package code.clkj.com.mlxytakeout.activities.comMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comMessage.comDetail.ActMessageCenterDetail;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActMessageCenterTest {
    /**
     * Counts the views whose id is the unread marker; one marker per unread message, so 0 means
     * every listed message is read.
     */
    private static int newDots(Phone phone) {
        int n = 0;
        for (View v : phone.views()) if (v.getId() == R.id.item_act_msg_center_new) n++;
        return n;
    }

    @Test
    public void anOrdersMessageIsListedReadInItsDetailAndMarkedRead() throws Exception {
        Phone phone = Steps.start(true);
        String museId = TempLoginConfig.sf_getSueid();
        // A cart item has to exist before addOrder, whose JSON body names the user, store "1" and
        // distributionType "2".
        Steps.API.addCart(museId, "1", "2", "1").toBlocking().first();
        Steps.API.addOrder("[{\"museId\":\"" + museId + "\",\"mstoId\":\"1\",\"distributionType\":\"2\"}]").toBlocking().first();
        phone.click("rbMine");
        phone.click("farg_mine_envelope");
        // The order's message is the only one, so the first title is the one to open; its exact
        // text is not fixed and only its "Order " prefix is checked.
        String title = phone.texts("item_act_msg_center_title").get(0);
        assertTrue(title.startsWith("Order "));
        assertEquals(Collections.singletonList("Order placed, waiting for payment"), phone.texts("item_act_msg_center_content"));
        assertEquals(1, newDots(phone));

        phone.tap(title);
        assertEquals(ActMessageCenterDetail.class, phone.current().getClass());
        assertEquals(Collections.singletonList(title), phone.texts("act_message_center_detail_title"));
        assertEquals(Collections.singletonList("Order placed, waiting for payment"), phone.texts("act_message_center_detail_content"));

        phone.back();
        assertEquals(ActMessageCenter.class, phone.current().getClass());
        // Coming back from the detail page must already have cleared the marker in the list.
        assertEquals(0, newDots(phone));
        // Page "1" of size "1" returns just the newest message; isRead "2" is the server's read
        // value.
        assertEquals("2", Steps.API.queryMessage(museId, TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), "1", "1")
                .toBlocking().first().getResult().getList().get(0).getIsRead());
    }
}
