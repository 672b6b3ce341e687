/*
 * Reads and switches the app's locale, and offers a dialog for choosing between Chinese and
 * English. changeLanguage updates the default locale and the resource configuration, then stores
 * whether Chinese was chosen. showDailog preselects a button from that stored flag and calls
 * changeLanguage when the selection changes.
 */
package code.clkj.com.mlxytakeout.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import code.clkj.com.mlxytakeout.R;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Locale;

/**
 * <pre>
 * 修改语言
 *
 * </pre>
 */
public class LanguageUtil {
    /**
     * 得到当前配置的语言
     */
    public static Locale getLocalLanguage(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /**
     * 点击切换语言
     */
    public static void changeLanguage(Context context, Locale appLocale) {
        // The JVM default locale is changed too, so Locale-based formatting elsewhere follows the
        // new choice.
        Locale.setDefault(appLocale);
        Configuration config = context.getResources().getConfiguration();
        config.locale = appLocale;
        // The configuration object is edited in place and then pushed back, so the new locale
        // applies to resources loaded after this call.
        context.getResources().updateConfiguration(config, context.getResources().
                getDisplayMetrics());
        // 改变了语言提示中文的sp保证都是更改的中文
        TempLoginConfig.sf_saveIsChinese(appLocale.equals(Locale.CHINESE));
    }

    /**
     * Compares only the language code, so en_US and en_GB both count as English.
     */
    public static boolean isLocalEnglish(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().equals(Locale.ENGLISH.getLanguage());
    }
    /**
     * 弹出切换语言的dailog
     */
    public static AlertDialog showDailog(final Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.frag_take_out_change_languages_dailog_layout, null);
        ImageView canale_img = (ImageView) v.findViewById(R.id.cancle_dailog_img);
        final RadioGroup select_languages_rg = (RadioGroup) v.findViewById(R.id.select_languages_rg);
        final AlertDialog mDailog = new AlertDialog.Builder(context).setView(v).create();
        mDailog.getWindow().setBackgroundDrawableResource(R.color.color_1);
        // The dialog is shown only when the context is an Activity that is not finishing.
        // Otherwise it is returned without being shown.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            mDailog.show();
        }

        // 进行勾选
        select_languages_rg.check(TempLoginConfig.sf_getIsChinese() ? R.id.chinese_rbn
                : R.id.english_btn);

        // 取消按钮
        canale_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDailog != null && mDailog.isShowing()) {
                    mDailog.dismiss();
                }
            }
        });
        // 点击切换语言
        select_languages_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.chinese_rbn:
                        // Locale.CHINESE has language zh and no country. changeLanguage saves the
                        // Chinese flag as true only for a locale equal to it.
                        changeLanguage(context, Locale.CHINESE);
                        if (mDailog != null && mDailog.isShowing()) {
                            mDailog.dismiss();
                        }
                        break;
                    case R.id.english_btn:
                        changeLanguage(context, Locale.ENGLISH);
                        if (mDailog != null && mDailog.isShowing()) {
                            mDailog.dismiss();
                        }
                        break;
                }
            }
        });
        return mDailog;
    }





}
