/*
 * Static get and save methods over one private SharedPreferences file named temp_login_config. The
 * file is reached through TempApplication, so these methods work only after the application's
 * onCreate has run. Missing strings read back as empty, and missing booleans as false, except the
 * language flag, which falls back to the system locale. Every write uses apply, so the next read
 * sees the new value at once while the disk write happens in the background.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import java.util.Locale;

/**
 * login state, user profile, language and chosen location, kept in SharedPreferences
 */
public class TempLoginConfig {
    /**
     * These strings are the stored keys; renaming one loses whatever was saved under the old name.
     */
    private static final String SUEID = "sueid", LOGIN_STATE = "login_state", PWD = "pwd", PHONE = "phone",
            ONLINE_TAG = "online_tag", NICK_NAME = "nick_name", TRUE_NAME = "true_name", IMAGE = "image",
            EMAIL = "email", IS_CHINESE = "is_chinese", LOCATION_STATUS = "location_status", LAT = "lat",
            LNG = "lng", ADDRESS = "address", JPUSH_ALIAS = "jpush_alias", JPUSH_ALIAS_SET = "jpush_alias_set",
            GCM_TOKEN = "gcm_token";
    /**
     * Only these keys are removed on logout. The language choice, location, push alias and token
     * survive it.
     */
    private static final String[] LOGIN_KEYS = {SUEID, LOGIN_STATE, PWD, PHONE, ONLINE_TAG, NICK_NAME, TRUE_NAME, IMAGE, EMAIL};

    private static SharedPreferences sp() {
        // Looked up on every call. If the application instance is not set yet, this throws a
        // NullPointerException.
        return TempApplication.getInstance().getSharedPreferences("temp_login_config", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, "");
    }

    private static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String sf_getSueid() {
        return get(SUEID);
    }

    public static void sf_saveSueid(String sueid) {
        put(SUEID, sueid);
    }

    public static boolean sf_getLoginState() {
        return sp().getBoolean(LOGIN_STATE, false);
    }

    public static void sf_saveLoginState(boolean login) {
        sp().edit().putBoolean(LOGIN_STATE, login).apply();
    }

    /**
     * Saves the fields from the login result in one edit. The password and login state are saved
     * separately, and both data and its result must be non-null.
     */
    public static void sf_saveLoginInfo(ResponseLoginInfo data) {
        ResponseLoginInfo.ResultEntity r = data.getResult();
        sp().edit().putString(SUEID, r.getMuseId()).putString(PHONE, r.getMuseUserName())
                .putString(NICK_NAME, r.getMuseNickName()).putString(TRUE_NAME, r.getMuseTrueName())
                .putString(IMAGE, r.getMuseImage()).putString(EMAIL, r.getMuseEmail())
                .putString(ONLINE_TAG, r.getMuseOnlineTag()).apply();
    }

    public static void sf_clearLoginInfo() {
        SharedPreferences.Editor editor = sp().edit();
        // All removals go into one editor with a single apply, so logout is one write.
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static String sf_getPwd() {
        return get(PWD);
    }

    public static void sf_savePwd(String pwd) {
        put(PWD, pwd);
    }

    public static String sf_getPhone() {
        return get(PHONE);
    }

    public static void sf_savePhone(String phone) {
        put(PHONE, phone);
    }

    public static String sf_getOnlineTag() {
        return get(ONLINE_TAG);
    }

    public static String sf_getNickName() {
        return get(NICK_NAME);
    }

    public static void sf_saveNickName(String nickName) {
        put(NICK_NAME, nickName);
    }

    public static String sf_getTrueName() {
        return get(TRUE_NAME);
    }

    public static void sf_saveTrueName(String trueName) {
        put(TRUE_NAME, trueName);
    }

    public static String sf_getLoginImage() {
        return get(IMAGE);
    }

    public static void sf_saveLoginImage(String image) {
        put(IMAGE, image);
    }

    public static String sf_getEmail() {
        return get(EMAIL);
    }

    public static void sf_saveEmail(String email) {
        put(EMAIL, email);
    }

    // until the user picks a language, the system's
    public static boolean sf_getIsChinese() {
        // Until a choice is saved, this follows the system language: a "zh" locale gives true, and
        // any other language gives false.
        return sp().getBoolean(IS_CHINESE, Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()));
    }

    public static void sf_saveIsChinese(boolean isChinese) {
        sp().edit().putBoolean(IS_CHINESE, isChinese).apply();
    }

    public static boolean getLocationStatus() {
        return sp().getBoolean(LOCATION_STATUS, false);
    }

    public static void sf_saveLocation_status(boolean located) {
        sp().edit().putBoolean(LOCATION_STATUS, located).apply();
    }

    /**
     * @return {latitude, longitude}
     */
    public static String[] getLocationLatLng() {
        // Index 0 is latitude and index 1 is longitude, each read as its own string key.
        return new String[]{get(LAT), get(LNG)};
    }

    public static void sf_saveLocation_lat_lng(String[] latLng) {
        // The array must have at least two elements: [0] is stored as latitude and [1] as
        // longitude, in one edit.
        sp().edit().putString(LAT, latLng[0]).putString(LNG, latLng[1]).apply();
    }

    public static void sf_saveLocation_lat_lngadress(String address) {
        put(ADDRESS, address);
    }

    /**
     * @return the address text of the chosen location
     */
    public static String StringgetLocationLa() {
        return get(ADDRESS);
    }

    public static void setJpshAlias(String alias, boolean isSet) {
        // The alias and its set flag are written in the same edit, so they always change together.
        sp().edit().putString(JPUSH_ALIAS, alias).putBoolean(JPUSH_ALIAS_SET, isSet).apply();
    }

    public static String sf_getGcm_token() {
        return get(GCM_TOKEN);
    }

    public static void sf_saveGcm_token(String token) {
        put(GCM_TOKEN, token);
    }
}
