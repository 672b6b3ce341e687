/*
 * Runs on the IntentService worker thread. It fetches a GCM token, saves it and sends it to the
 * server, then records whether that worked and broadcasts completion locally.
 */
package code.clkj.com.mlxytakeout.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/**
 * 获取GCM推送token，保存并上传
 */
public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean sent = false;
        try {
            // The token call blocks, which is acceptable here because onHandleIntent runs off the
            // main thread.
            String token = InstanceID.getInstance(this).getToken(getPackageName(), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            TempLoginConfig.sf_saveGcm_token(token);
            GCMHelper.sendRegistrationToServer(token);
            // Becomes true only when saving and uploading both return without throwing.
            sent = true;
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
        }
        // The flag and the broadcast are written even on failure, so receivers always hear of
        // completion and can check SENT_TOKEN_TO_SERVER.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, sent).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(QuickstartPreferences.REGISTRATION_COMPLETE));
    }
}
