/*
 * Completes the profile of an account first signed in with WeChat and checks that it is then
 * logged in. The WeChat profile must be set before the login screen's WeChat button is clicked,
 * and the @After method clears it. Both questions must be answered before the final confirmation
 * is accepted, and the saved name, e-mail and answers are read back from the server record.
 */
package code.clkj.com.mlxytakeout.activities.comRegisterNext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActRegisterNextTest {
    @After
    public void signOutOfWeChat() {
        // Removes the WeChat profile so later tests do not sign in with it.
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void weChatAccountCompletesItsProfileAndIsLoggedIn() throws Exception {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-ahmad");
        profile.put("name", "Ahmad");
        // Set before the login screen opens, so the WeChat click finds it.
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, profile);
        Phone phone = Steps.loginScreen();
        phone.click("act_login_weixin");
        phone.type("act_registernext_name", "Ahmad bin Ismail");
        phone.type("act_registernext_email", "ahmad@mail.example.com");
        phone.click("act_registernext_send_check");
        // The code the backend issued for the typed e-mail.
        phone.type("act_registernext_check", BackendServer.lastCode("ahmad@mail.example.com"));
        phone.click("act_registernext_register");
        phone.click("act_register_finish_age_no");
        phone.click("act_registernext_surer");  // ignored until both questions are answered
        phone.click("act_register_finish_muslim_yes");
        phone.click("act_registernext_surer");

        assertTrue(phone.current() instanceof MainActivity);
        phone.click("rbMine");
        assertEquals("[Ahmad bin Ismail]", phone.texts("frag_mine_login_text").toString());
        Map<?, ?> saved = Steps.user(TempLoginConfig.sf_getSueid());
        assertEquals("ahmad@mail.example.com", saved.get("museEmail"));
        assertEquals("1", saved.get("museIsEighteen"));  // "0" yes, "1" no
        // Yes on the Muslim question is stored as "0", the same as the age answer's yes.
        assertEquals("0", saved.get("museIsMuslim"));
        // Registering the same openid again now answers museIsRegister "1", as this test has just
        // completed the account.
        assertEquals("1", Steps.API.thirdpartyRegister("1", "wx-ahmad", null, null, null, "Ahmad", null, null, null, null)
                .toBlocking().first().getResult().getMuseIsRegister());
    }
}
