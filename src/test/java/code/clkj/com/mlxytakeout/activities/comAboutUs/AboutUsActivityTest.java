/*
 * Goes from the Me tab through settings to About us, checks the service number shown, and checks
 * that tapping it hands the system a dial intent carrying that number.
 */
package code.clkj.com.mlxytakeout.activities.comAboutUs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void aboutUsShowsTheServicePhoneAndDialsIt() throws Exception {
        Phone phone = Steps.start(false);
        phone.click("rbMine");
        phone.click("frag_mine_setting");
        phone.tap("About us");
        // The list of texts is compared in its toString form, so a single row reads as
        // "[07-2200000]".
        assertEquals("[07-2200000]", phone.texts("act_about_us_service_phone").toString());
        phone.click("act_about_us_service_phone");
        // The last intent the phone recorded as handed over is the one the tap just produced.
        Intent dial = phone.handedOver.get(phone.handedOver.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:07-2200000", dial.getData().toString());
    }
}
