/*
 * Saves the personal data screen and checks the server's record: a new nickname with an avatar
 * from the album, and the eighteen-or-older flag worked out from the age typed in. Saving returns
 * to MainActivity, so the age loop opens the screen again from the Mine tab each time.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActPersonalDataTest {
    @Test
    public void personalDataSavedWithANewAvatar() throws Exception {
        Phone phone = Steps.personalData();
        phone.answer(true);
        phone.click("act_personal_data_header");
        phone.tap("Album");
        phone.type("act_personal_data_user_name", "Ali Abu");
        phone.click("act_personal_data_save_data");
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof MainActivity);
        Map<?, ?> saved = Steps.user("1");
        assertEquals("Ali Abu", saved.get("museNickName"));
        // The uploaded avatar is stored as a path starting "upload/"; on failure the message shows
        // the whole record.
        assertTrue(saved.toString(), saved.get("museImage").toString().startsWith("upload/"));
        // The login config must keep the same image path the server saved.
        assertEquals(saved.get("museImage"), TempLoginConfig.sf_getLoginImage());
    }

    @Test
    public void eighteenOrOlderFollowsTheAgeGiven() throws Exception {
        Phone phone = Steps.start(true);
        phone.click("rbMine");
        // 17 is just under the limit and 18 just on it, so the pair checks both sides of the
        // boundary.
        for (String[] ageAndAnswer : new String[][]{{"17", "1"}, {"18", "0"}}) {  // museIsEighteen: "0" yes, "1" no
            phone.click("frag_mine_head");
            phone.type("act_personal_data_user_age", ageAndAnswer[0]);
            phone.click("act_personal_data_save_data");
            assertEquals(ageAndAnswer[1], Steps.user("1").get("museIsEighteen"));
        }
    }
}
