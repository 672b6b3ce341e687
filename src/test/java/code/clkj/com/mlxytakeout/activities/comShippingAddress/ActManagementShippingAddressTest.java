/*
 * Seeds two addresses for the signed-in user, one through Steps.address and one through the
 * save-address API. It then checks that the list screen shows names, phones and roads in insertion
 * order, with exactly one Default label.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import static org.junit.Assert.assertEquals;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActManagementShippingAddressTest {
    @Test
    public void addressListShowsTheUsersAddressesAndTheDefault() throws Exception {
        Phone phone = Steps.start(true);
        String me = TempLoginConfig.sf_getSueid();
        Steps.address(me, "2");
        // Blocking on first() makes sure the second address is stored before the list screen loads
        // and queries it.
        Steps.API.saveAddress(me, "Ahmad", "0198765432", "Jalan Dhoby", "3", "1", "", "", "", "1.465", "103.759", "0").toBlocking().first();
        phone.click("rbMine");
        phone.click("frag_mine_shipping_address");
        assertEquals(Arrays.asList("Siti", "Ahmad"), phone.texts("act_mine_adress_name"));
        assertEquals(Arrays.asList("0123456789", "0198765432"), phone.texts("act_mine_adress_tellnumber1"));
        assertEquals(Arrays.asList("Jalan Wong Ah Fook", "Jalan Dhoby"), phone.texts("act_mine_adress1"));
        assertEquals(Arrays.asList("Default"), phone.texts("act_mine_adress_name_1"));
    }
}
