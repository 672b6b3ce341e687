/*
 * Switches the app's language at runtime: it builds a Locale from a language code, makes it the
 * JVM default, and applies it to the context's resources.
 */
package code.clkj.com.mlxytakeout.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class AppLanguageUtils {

    /**
     * 修改应用程序的语言 newLanguage: ConstantLanguages 中的 "zh"/"en"
     */
    public static void changeAppLanguage(Context context, String newLanguage) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(newLanguage);
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        // Changes only this Resources object's configuration; screens already showing text keep it
        // until they are recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
