/*
 * Application entry point: initialises Fresco, then applies the saved language choice. It also
 * holds a GCMHelper that other code sets and reads.
 */
package code.clkj.com.mlxytakeout.app;

import android.content.Context;

import code.clkj.com.mlxytakeout.gcm.GCMHelper;
import code.clkj.com.mlxytakeout.utils.AppLanguageUtils;
import code.clkj.com.mlxytakeout.utils.ConstantLanguages;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempConfig.TempLoginConfig;

public class App extends TempApplication {
    private GCMHelper gcmHelper;

    public static App getInstance() {
        return (App) TempApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco has to be initialised before any of its image views are inflated, so it runs at
        // process start.
        Fresco.initialize(this);
        AppLanguageUtils.changeAppLanguage(this, getAppLanguage(this));
    }

    /**
     * 用户选择的语言: ConstantLanguages 中的 "zh"/"en"
     */
    public String getAppLanguage(Context context) {
        // The stored flag selects Simplified Chinese when set, and English otherwise.
        return TempLoginConfig.sf_getIsChinese() ? ConstantLanguages.SIMPLIFIED_CHINESE : ConstantLanguages.ENGLISH;
    }

    public GCMHelper getGcmHelper() {
        return gcmHelper;
    }

    public void setGcmHelper(GCMHelper gcmHelper) {
        this.gcmHelper = gcmHelper;
    }
}
