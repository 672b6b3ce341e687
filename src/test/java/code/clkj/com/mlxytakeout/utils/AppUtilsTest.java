/*
 * DataClearManger.cleanApplicationData must delete a file nested under the cache directory and
 * keep one in the files directory. AppLanguageUtils.changeAppLanguage must switch the locale of
 * the resources configuration, checked through the language codes "zh" and "en".
 */
package code.clkj.com.mlxytakeout.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    @Test
    public void clearCacheRemovesCachedFilesOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = new File(context.getCacheDir(), "img/a.png");
        // The img directory must exist before createNewFile. Asserting creation makes a later
        // exists() of false prove deletion rather than absence.
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        File kept = new File(context.getFilesDir(), "keep.txt");
        assertTrue(kept.createNewFile());
        DataClearManger.cleanApplicationData(context);
        assertFalse(cached.exists());
        // The file in getFilesDir must survive, so the clean is limited to cached data.
        assertTrue(kept.exists());
    }

    @Test
    public void changeAppLanguageSwitchesTheResourcesLocale() {
        Context context = RuntimeEnvironment.getApplication();
        AppLanguageUtils.changeAppLanguage(context, ConstantLanguages.SIMPLIFIED_CHINESE);
        assertEquals("zh", context.getResources().getConfiguration().locale.getLanguage());
        // Switching back to English on the same context shows that the change also works from a
        // non-default locale.
        AppLanguageUtils.changeAppLanguage(context, ConstantLanguages.ENGLISH);
        assertEquals("en", context.getResources().getConfiguration().locale.getLanguage());
    }
}
