/*
 * Wraps a GoogleApiClient set up for Google sign-in that asks for id, email and profile. The owner
 * calls onStart and onStop to connect and disconnect with its lifecycle, and login opens the
 * sign-in screen with request code 1000. The owner then passes its onActivityResult arguments to
 * onActivityResult to get the GoogleSignInResult. Connection failures are only logged.
 */
package com.code.clkj.temp_google_map.google_login;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Google sign-in; the result comes back to the activity's onActivityResult with request code 1000
 */
public class TempGoogleLoginUtils implements GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "TempGoogleLoginUtils";
    private static final int RC_SIGN_IN = 1000;
    /**
     * Built once in the constructor; every other method works through this client.
     */
    private GoogleApiClient mClient;

    public TempGoogleLoginUtils(FragmentActivity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId().requestEmail().requestProfile().build();
        // The activity only serves as the builder's context; connecting is left to onStart.
        mClient = new GoogleApiClient.Builder(activity)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }

    public void onStart() {
        mClient.connect();
    }

    public void onStop() {
        mClient.disconnect();
    }

    public void login(Activity activity) {
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mClient), RC_SIGN_IN);
    }

    /**
     * signs the last account out, so that the account chooser shows again
     */
    public void loginout(Activity activity) {
        // Sign-out is only attempted while connected, so before onStart or after onStop nothing is
        // signed out.
        if (mClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mClient);
        }
    }

    public GoogleSignInResult onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code yields null, so a caller can pass every result through and check
        // for null. resultCode is not used; success has to be read from the returned result.
        return requestCode == RC_SIGN_IN ? Auth.GoogleSignInApi.getSignInResultFromIntent(data) : null;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Log.e(TAG, "Google Play services unavailable: " + result);
    }
}
