/*
 * Edits an existing address from the address list and checks, through the address-list API, that
 * the typed fields were saved. It then checks that deleting removes the address both from the
 * screen and from the server. Steps.address seeds one address for the signed-in user before the
 * list opens, so the edit and the delete both act on that single entry.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActEditShippingAddressTest {
    @Test
    public void editKeepsTheTitleAndSavesWhatWasTypedThenDeleteRemovesTheAddress() throws Exception {
        Phone phone = Steps.start(true);
        String me = TempLoginConfig.sf_getSueid();
        // The second argument becomes the saved address type, and the read-back below expects "2"
        // to survive the edit unchanged.
        Steps.address(me, "2");
        phone.click("rbMine");
        phone.click("frag_mine_shipping_address");
        phone.click("act_mine_write_name1");
        phone.type("act_new_address_doorplate", "15B");
        phone.type("act_new_address_name", "Jalan Segget");
        phone.type("act_new_address_postcode", "80000");
        phone.type("act_new_address_state", "Johor");
        phone.click("act_edit_address_save_address");
        // Reads back through the API with a blocking wait, so the check sees the server's state
        // rather than what the screen shows.
        ResponseAddressList.ResultBean saved = Steps.API.addressList(me).toBlocking().first().getResult().get(0);
        assertEquals(Arrays.asList("15B", "2"), Arrays.asList(saved.getMsadDoorNo(), saved.getMsadType()));
        assertEquals(Arrays.asList("Jalan Segget", "80000", "Johor"), Arrays.asList(saved.getMsadRoadName(), saved.getMsadPostalNo(), saved.getMsadAreaValue()));
        phone.click("act_mine_write_name1");
        phone.tap("Delete");
        assertTrue(phone.texts("act_mine_adress_name").isEmpty());
        // After the delete both the list views and the server list must be empty, proving the
        // delete reached the backend.
        assertTrue(Steps.API.addressList(me).toBlocking().first().getResult().isEmpty());
    }
}
