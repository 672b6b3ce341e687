/*
 * TempGoogleLoginUtils is run through its lifecycle in a Robolectric FragmentActivity where
 * GooglePlayHelper.isShouldUse reports false. The test expects onStart, loginout and login to run
 * without failing, and login to still start an activity for result with request code 1000. A
 * cancelled result for that code must give null.
 */
package com.code.clkj.temp_google_map.google_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.code.clkj.temp_google_map.helper.GooglePlayHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TempGoogleLoginUtilsTest {

    @Test
    public void withoutPlayServicesSignInReportsItAndStillAsksForTheSignInScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(GooglePlayHelper.isShouldUse(activity));

        TempGoogleLoginUtils utils = new TempGoogleLoginUtils(activity);
        utils.onStart();
        // Idling runs anything onStart posted before the logout and login calls.
        shadowOf(Looper.getMainLooper()).idle();
        utils.loginout(activity);
        utils.login(activity);
        assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(utils.onActivityResult(1000, Activity.RESULT_CANCELED, null));
        // onStop comes last, matching the activity lifecycle order.
        utils.onStop();
    }
}
