/*
 * The login profile round-trips through TempLoginConfig's static sf_ storage. A ResponseLoginInfo
 * is parsed by Gson from a login JSON and saved along with login state, password, language flag
 * and location, and each profile field is read back. sf_clearLoginInfo must then set login state
 * to false and every profile field and the password to "". The language flag, location status,
 * coordinates and location text must keep their values.
 */
package com.lf.tempcore.tempConfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TempLoginConfigTest {

    @Test
    public void loginSavesTheProfileTheMeTabShowsAndLogoutClearsItButKeepsLanguageAndPlace() {
        // The JSON keys are the ones Gson maps onto ResponseLoginInfo's result. museUserName is
        // read back through sf_getPhone.
        ResponseLoginInfo data = new Gson().fromJson("{\"flag\":1,\"msg\":\"ok\",\"result\":{\"museId\":\"12\","
                + "\"museUserName\":\"0123456789\",\"museNickName\":\"Ali\",\"museTrueName\":\"Ali bin Abu\","
                + "\"museImage\":\"/a.png\",\"museEmail\":\"a@b.c\",\"museOnlineTag\":\"tag-1\",\"museSex\":\"1\"}}",
                ResponseLoginInfo.class);
        TempLoginConfig.sf_saveLoginInfo(data);
        TempLoginConfig.sf_saveLoginState(true);
        TempLoginConfig.sf_savePwd("secret");
        TempLoginConfig.sf_saveIsChinese(true);
        TempLoginConfig.sf_saveLocation_status(true);
        // The two strings are stored as a pair and must come back in the same order.
        TempLoginConfig.sf_saveLocation_lat_lng(new String[]{"3.1", "101.6"});
        TempLoginConfig.sf_saveLocation_lat_lngadress("Jalan Ampang");

        assertEquals("12", TempLoginConfig.sf_getSueid());
        assertEquals("Ali", TempLoginConfig.sf_getNickName());
        assertEquals("Ali bin Abu", TempLoginConfig.sf_getTrueName());
        assertEquals("/a.png", TempLoginConfig.sf_getLoginImage());
        assertEquals("a@b.c", TempLoginConfig.sf_getEmail());
        assertEquals("0123456789", TempLoginConfig.sf_getPhone());
        assertEquals("tag-1", TempLoginConfig.sf_getOnlineTag());

        TempLoginConfig.sf_clearLoginInfo();
        assertFalse(TempLoginConfig.sf_getLoginState());
        // Each cleared getter must return an empty string rather than null.
        for (String value : new String[]{TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                TempLoginConfig.sf_getNickName(), TempLoginConfig.sf_getTrueName(), TempLoginConfig.sf_getLoginImage(),
                TempLoginConfig.sf_getEmail(), TempLoginConfig.sf_getPhone(), TempLoginConfig.sf_getOnlineTag()}) {
            assertEquals("", value);
        }
        // These settings are stored apart from the profile and must outlive a logout.
        assertTrue(TempLoginConfig.sf_getIsChinese());
        assertTrue(TempLoginConfig.getLocationStatus());
        assertArrayEquals(new String[]{"3.1", "101.6"}, TempLoginConfig.getLocationLatLng());
        assertEquals("Jalan Ampang", TempLoginConfig.StringgetLocationLa());
    }
}
