/*
 * Drives the settings screen through a simulated phone and checks the version label, the update
 * check, cache clearing and log-out. Each test reaches the screen through the settings helper,
 * which taps the Mine tab and then the settings entry, so the screen is always opened from the
 * Mine fragment of a freshly started app. The update tests turn on how the installed version code
 * compares with the one the backend reports. The cache test turns on the main looper being
 * advanced two seconds before the toast is read.
 */
package code.clkj.com.mlxytakeout.activities.comSettings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempConfig.TempSdCardConfig;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActSettingActivityTest {
    /**
     * Starts the app in the given sign-in state and opens settings, then returns the same Phone so
     * the caller keeps tapping on the settings screen.
     */
    private static Phone settings(boolean signedIn) throws InterruptedException {
        Phone phone = Steps.start(signedIn);
        phone.click("rbMine");
        phone.click("frag_mine_setting");
        return phone;
    }

    @Test
    public void settingsShowTheVersionAndLogOutOnlyWhenLoggedIn() throws Exception {
        Phone phone = settings(false);
        assertEquals(Collections.singletonList("1.0"), phone.texts("act_setting_version_number"));
        // An empty text list means no view with that id is on screen, so a signed-out user sees no
        // log-out entry.
        assertTrue(phone.texts("act_setting_logout").isEmpty());

        // Back returns to the Mine fragment. Logging in there and reopening settings proves the
        // entry appears once a session exists.
        phone.back();
        phone.click("frag_mine_login_text");
        phone.type("act_login_phone", Steps.PHONE);
        phone.type("act_login_password", Steps.PASSWORD);
        phone.click("act_login_loginButton");
        phone.click("frag_mine_setting");
        assertEquals(Collections.singletonList("Log out"), phone.texts("act_setting_logout"));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed version code to zero makes any higher reported version count as
        // newer, which is what makes the update prompt appear.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;  // the backend has 1
        Phone phone = settings(false);
        phone.tap("Check for updates");
        assertEquals(Collections.singletonList("A new version is available. Update now?"), phone.texts("android:message"));
        // button1 is the dialog's positive button. Confirming starts the download, and the last
        // intent handed over is expected to be the installer view of the saved APK.
        phone.click("android:button1");
        Intent installer = phone.handedOver.get(phone.handedOver.size() - 1);
        assertEquals(Uri.fromFile(new File(TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH)), installer.getData());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // A non-empty file proves the download actually wrote bytes, not just that the intent
        // points at the path.
        assertTrue(new File(TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH).length() > 0);
    }

    @Test
    public void theLatestVersionInstalledIsToldSo() throws Exception {
        // Without the version code override, the installed version is not older than the reported
        // one, so the dialog says it is up to date.
        Phone phone = settings(false);
        phone.tap("Check for updates");
        assertEquals(Collections.singletonList("You already have the latest version"), phone.texts("android:message"));
        phone.click("android:button1");
        // Confirming that dialog must start no service, so no download begins.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Phone phone = settings(false);
        File sdCache = new File(TempSdCardConfig.SDCARD_CACHE_PATH, "img/a.jpg"), appCache = new File(phone.current().getCacheDir(), "b.tmp");
        // Seeds one file in the SD card cache tree and one in the app cache folder, and the &&
        // chain fails the test if any step fails. Because mkdirs returns false when the folders
        // already exist, the img folder must be absent beforehand.
        assertTrue(sdCache.getParentFile().mkdirs() && sdCache.createNewFile() && appCache.createNewFile());
        phone.tap("Clear cache");
        phone.click("dialog_clear_cache_commit");
        // Running two seconds of main looper time lets the clearing finish and its toast be posted
        // before the assertions read them.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
        // The whole SD cache root is expected to be gone, not just emptied, while the app cache
        // file is checked on its own.
        assertFalse(new File(TempSdCardConfig.SDCARD_CACHE_PATH).exists());
        assertFalse(appCache.exists());
    }

    @Test
    public void logOutForgetsTheUserAndOpensLogInToExit() throws Exception {
        Phone phone = settings(true);
        // Kept so its finishing state can be checked after navigation has moved current() on to
        // the login screen.
        Activity settings = phone.current();
        phone.tap("Log out");
        assertTrue(settings.isFinishing());
        assertEquals(ActLogin.class, phone.current().getClass());
        // The isExitLogin extra marks the login screen as opened by a log-out. The stored login
        // state and user id must then read false and an empty string.
        assertTrue(phone.current().getIntent().getBooleanExtra("isExitLogin", false));
        assertFalse(TempLoginConfig.sf_getLoginState());
        assertEquals("", TempLoginConfig.sf_getSueid());
    }
}
