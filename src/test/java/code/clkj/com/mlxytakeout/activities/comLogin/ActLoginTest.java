/*
 * Drives the login screen through its three ways in: phone number and password, a WeChat profile
 * and Google sign-in, checking the screen reached, the toasts and the stored login state. Each
 * test starts at the login screen from Steps.loginScreen. The WeChat test sets a profile with
 * UMShareAPI.setProfile before each WeChat click, and the @After method clears it so that no
 * profile carries over into the next test.
 */
package code.clkj.com.mlxytakeout.activities.comLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comRegisterNext.ActRegisterNext;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActLoginTest {
    @After
    public void signOutOfWeChat() {
        // Clearing the profile here means a test that never calls weChat still runs with no WeChat
        // profile set.
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        Phone phone = Steps.loginScreen();
        phone.type("act_login_phone", Steps.PHONE);
        phone.type("act_login_password", "654321");
        phone.click("act_login_loginButton");
        // The wrong password must leave the stored login state false, not merely show the toast,
        // or the retry below would prove nothing.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(TempLoginConfig.sf_getLoginState());
        phone.type("act_login_password", Steps.PASSWORD);
        phone.click("act_login_loginButton");
        assertTrue(phone.current() instanceof MainActivity);
        // texts gives one entry per matching view, so "[Ali bin Abu]" means exactly one name label
        // showing the account's nickname.
        assertEquals("[Ali bin Abu]", phone.texts("frag_mine_login_text").toString());
    }

    /**
     * Builds the profile the WeChat click will read; openid identifies the account and also names
     * the icon file, so "wx-new" gives ".../wx-new.png".
     */
    private static void weChat(String openid, String name) {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("name", name);
        profile.put("iconurl", "http://wx.example/" + openid + ".png");
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, profile);
    }

    @Test
    public void weChatSignInCompletesTheProfileOfANewAccountAndLogsInAKnownOne() throws Exception {
        Phone phone = Steps.loginScreen();
        // Registers an account for openid "wx-siti" on the server first, so that one of the two
        // WeChat sign-ins below is for an existing account.
        String known = Steps.API.thirdpartyRegister("1", "wx-siti", null, null, null, "Siti", null, null, null, null)
                .toBlocking().first().getResult().getMuseId();  // an account whose profile is completed
        // Setting the name "Siti Aminah" is what completes the profile; after the second click the
        // page shows this name, not the profile's "Siti".
        Steps.API.updateMemberUser(known, "Siti Aminah", null, null, null, "Siti", "2", "0", "0", null, null).toBlocking().first();
        weChat("wx-new", "Ahmad");
        phone.click("act_login_weixin");
        assertTrue(phone.current() instanceof ActRegisterNext);
        // The unknown openid lands on the profile-completion screen with loginType "2".
        assertEquals("2", phone.current().getIntent().getStringExtra("loginType"));
        phone.back();
        weChat("wx-siti", "Siti");
        phone.click("act_login_weixin");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("[Siti Aminah]", phone.texts("frag_mine_login_text").toString());
    }

    @Test
    public void googleSignInWithoutPlayServicesLeavesTheUserOnTheLoginScreen() throws Exception {
        Phone phone = Steps.loginScreen();
        phone.click("act_login_google_framelayout");
        assertTrue(phone.current() instanceof SignInHubActivity);
        // handedOver keeps the intents handed out, and its last entry must be the Google sign-in
        // request.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", phone.handedOver.get(phone.handedOver.size() - 1).getAction());
        phone.back();  // nothing answers without Play services
        assertTrue(phone.current() instanceof ActLogin);
        assertFalse(TempLoginConfig.sf_getLoginState());
        assertEquals("", TempLoginConfig.sf_getSueid());
    }
}
