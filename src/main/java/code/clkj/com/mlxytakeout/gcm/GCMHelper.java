/*
 * Registers the device for push messages and sends the stored push token to the app's server for
 * the logged-in user. A single shared instance is created by init, whose constructor builds a
 * local broadcast receiver, registers it, and starts RegistrationIntentService only when Google
 * Play Services is available. Each later init call runs onResume, which re-registers the receiver
 * if needed and uploads the token again. onPause unregisters the receiver, so a host should pair
 * onResume and onPause to keep the isReceiverRegistered flag accurate.
 */
package code.clkj.com.mlxytakeout.gcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.action.TempAction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class GCMHelper {
    private BroadcastReceiver                                   mRegistrationBroadcastReceiver;
    public static final String                                  TAG  = GCMHelper.class.getSimpleName();
    private Context                                             context;
    private static final int                                    PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Shared instance; it keeps the Context from the first init call, and later calls reuse that
     * Context.
     */
    public static           GCMHelper                           gcmHelper;

    /**
     * The first call constructs the helper, which already registers the receiver, so the onResume
     * that follows skips registering and only uploads the saved token.
     */
    public static GCMHelper init(Context context) {
        if (gcmHelper == null) {
            gcmHelper = new GCMHelper(context);
        }
        gcmHelper.onResume();
        return gcmHelper;
    }


    public GCMHelper(Context context) {
        this.context = context;
        // initReceiver must run before registerReceiver, because registration passes
        // mRegistrationBroadcastReceiver and would otherwise pass null.
        initReceiver();
        registerReceiver();
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(context, RegistrationIntentService.class);
            context.startService(intent);
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int                   resultCode      = apiAvailability.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS returns false, so the registration service is not started;
        // both branches cast context to Activity, so the context must be an Activity on devices
        // without Play Services.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog((Activity) context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                    .show();
            } else {
                Log.i(TAG, "This device is not supported.");
                ((Activity) context).finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Guards against registering the same receiver twice; onPause clears it so the next onResume
     * registers again.
     */
    private boolean isReceiverRegistered;

    private void registerReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(mRegistrationBroadcastReceiver,
                                      new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
            isReceiverRegistered = true;
        }
    }

    private void initReceiver(){
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferences  sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Fires on the REGISTRATION_COMPLETE broadcast and only logs when the
                // SENT_TOKEN_TO_SERVER preference is still false, defaulting to false when the key
                // is absent.
                boolean            sentToken         = sharedPreferences.getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false);
                if (!sentToken) {
                    Log.i(TAG, "onReceive: " + context.getString(R.string.token_error_message));
                }
            }
        };
    }


    public void onResume() {
        registerReceiver();
        String token = TempLoginConfig.sf_getGcm_token();
        // The token comes from the login config store, so an empty or null value makes
        // sendRegistrationToServer do nothing.
        sendRegistrationToServer(token);
    }

    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mRegistrationBroadcastReceiver);
        isReceiverRegistered = false;
    }

    public static void sendRegistrationToServer(String token) {
        // The upload only happens when the user is logged in and the token is non-null and
        // non-empty.
        if(TempLoginConfig.sf_getLoginState()    &&   token != null  &&  !token.equals("")) {
            // The token is prefixed with a platform tag, so a token "abc" is sent as "android,abc"
            // together with the user id and the fixed value "1".
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).uploadToken(TempLoginConfig.sf_getSueid(),"1","android,"+token),  new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                @Override
                public void onSucceed(TempResponse data) {
                    // Both outcomes are only logged; a failed upload is not retried here.
                    Log.i("uploadToken","onSucceed: " + new Gson().toJson(data));
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.i("uploadToken","onError: " + e.getMessage());
                }
            });
        }
    }
}
