/*
 * Fills the new-address form in two passes. The first save, without a house or unit number, must
 * be refused with a toast. The second save comes after the unit number, road, postcode, state and
 * a map pick are filled in, and must go through. The saved record is then read back through the
 * address-list API to check that each typed value landed in its own field.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import static org.junit.Assert.assertEquals;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActNewShippingAddressTest {
    @Test
    public void newAddressNeedsItsUnitNumberThenIsListedWithWhatWasTyped() throws Exception {
        Phone phone = Steps.start(true);
        phone.click("rbMine");
        phone.click("frag_mine_shipping_address");
        phone.tap("New address");
        phone.type("act_new_address_consignee", "Siti");
        phone.type("act_new_address_contact_phone", "0123456789");
        // Choosing this category is what makes the saved type "2", as the read-back below checks.
        phone.click("act_new_address_category_lady");
        phone.click("act_new_address_save_address");
        // The refusal leaves the form open with its typed values, so the second pass only adds the
        // missing fields.
        assertEquals("Please fill in the house/unit number", ShadowToast.getTextOfLatestToast());
        phone.type("act_new_address_doorplate", "12A");
        phone.type("act_new_address_name", "Jalan Segget");
        phone.type("act_new_address_postcode", "80000");
        phone.type("act_new_address_state", "Johor");
        // Opens the location picker, whose address, latitude and longitude fields are typed and
        // then confirmed with pp_select. The picked address is what ends up as msadAddr.
        phone.click("act_new_address_detail");
        phone.type("pp_address", "Jalan Wong Ah Fook");
        phone.type("pp_latitude", "1.46");
        phone.type("pp_longitude", "103.76");
        phone.click("pp_select");
        phone.click("act_new_address_save_address");
        assertEquals(Arrays.asList("Siti"), phone.texts("act_mine_adress_name"));
        // Index 0 is taken as the new address because the user had none before this test.
        ResponseAddressList.ResultBean saved = Steps.API.addressList(TempLoginConfig.sf_getSueid()).toBlocking().first().getResult().get(0);
        assertEquals(Arrays.asList("Jalan Wong Ah Fook", "12A", "2"), Arrays.asList(saved.getMsadAddr(), saved.getMsadDoorNo(), saved.getMsadType()));
        assertEquals(Arrays.asList("Jalan Segget", "80000", "Johor"), Arrays.asList(saved.getMsadRoadName(), saved.getMsadPostalNo(), saved.getMsadAreaValue()));
    }
}
