/*
 * Launches the place picker from a clicked view and hands the chosen Place to a
 * PlacesPickerOnCallBack. placePickerAction stores the request code, host and trigger view and
 * wires the click to startPlace. The host must forward its onActivityResult here, where the
 * request code is matched. A second path builds a GoogleApiClient and, once connected with
 * location permission granted, reports the most likely current place through the same callback.
 * The permission flag is set by getDeviceLocation or onRequestPermissionsResult and read in
 * onConnected.
 */
package code.clkj.com.mlxytakeout.helper.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.Gson;

/**
 * 谷歌地图调用帮助类
 */

public class PlacePickerHelper implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks{
    /**
     * Request code set by placePickerAction; it is used both to launch the picker and to recognise
     * its result in onActivityResult.
     */
    int REQUEST_PLACE_PICKER;
    private View action;
    private Activity activity;
    /**
     * When non-null, the picker is started from this fragment, so the result arrives at the
     * fragment's onActivityResult rather than the activity's.
     */
    private Fragment mFragment;
    private PlacesPickerOnCallBack mCallBack;
    private GoogleApiClient mGoogleApiClient;
    private final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 99;
    boolean mLocationPermissionGranted;
    private final int mMaxEntries = 5;
    /**
     * Holds at most mMaxEntries (5) frozen current-place guesses; slot 0 is the one passed to the
     * callback.
     */
    private Place[] mLikelyPlace = new Place[mMaxEntries];

    public PlacePickerHelper(PlacesPickerOnCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Must run before any startPlace call, because startPlace uses the stored action view.
     */
    public void placePickerAction(@Nullable Activity context, @Nullable int requestCode, @Nullable View actionView) {
        this.REQUEST_PLACE_PICKER = requestCode;
        this.activity = context;
        this.action = actionView;
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlace(activity);
            }
        });
    }

    public void startPlace(Fragment fragment) {
        this.mFragment = fragment;
        this.activity = fragment.getActivity();
        startPlace(activity);
    }

    public void startPlace(Activity activity) {
        try {
            // Disables the trigger while the picker is open so repeated taps cannot launch it
            // twice; both catch branches and onActivityResult enable it again.
            action.setClickable(false);
            PlacePicker.IntentBuilder intentBuilder = new PlacePicker.IntentBuilder();
            Intent intent = intentBuilder.build(activity);
            //启动Activity
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQUEST_PLACE_PICKER);
            } else {
                activity.startActivityForResult(intent, REQUEST_PLACE_PICKER);
            }
        } catch (GooglePlayServicesRepairableException e) {
            action.setClickable(true);
            GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), activity, 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            action.setClickable(true);
            Toast.makeText(activity, "Google Play Services is not available.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets mFragment before delegating, so later clicks launch the picker through the fragment.
     */
    public void placePickerAction(Fragment context, int requestCode, View actionView) {
        this.mFragment = context;
        placePickerAction(context.getActivity(), requestCode, actionView);

    }

    /**
     * Results with other request codes are ignored. The trigger is enabled again for any result,
     * cancel included, but only RESULT_OK reaches the callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PLACE_PICKER) {
            action.setClickable(true);
            if (resultCode == Activity.RESULT_OK) {
                final Place place = PlacePicker.getPlace(activity, data);
                PlacePicker.getStatus(activity, data);
                PlacePicker.getAttributions(data);
                if (mCallBack != null) {
                    mCallBack.OnCallBack(place);
                    Log.e("PlacePicker", new Gson().toJson(place));
                }
            }
        }
    }

    /**
     * When fine location is already granted, the flag is set here at once. Otherwise the system
     * asks the user, and the answer arrives through onRequestPermissionsResult.
     */
    private void getDeviceLocation() {
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Cleared first, so any other request code or an empty or denied result leaves it false;
        // only a first grant result of PERMISSION_GRANTED sets it true.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                }
            }
        }
    }

    /**
     * Builds and connects the API client used for current-place detection.
     */
    private void showCurrentPlace() {
        // enableAutoManage casts the stored activity, so it must be a FragmentActivity. This
        // helper receives the connection callbacks, and onConnected then queries the current
        // place.
        mGoogleApiClient = new GoogleApiClient
                .Builder(activity)
                .enableAutoManage((FragmentActivity) activity, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("PlacePickerHelper", "Play services connection failed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("PlacePickerHelper", "Play services connection suspended");
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without the permission flag nothing is queried and the callback is never called.
        if (mLocationPermissionGranted) {
            // Get the likely places - that is, the businesses and other points of interest that
            // are the best match for the device's current location.
            @SuppressWarnings("MissingPermission")
            PendingResult<PlaceLikelihoodBuffer> result = Places.PlaceDetectionApi
                    .getCurrentPlace(mGoogleApiClient, null);
            result.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
                @Override
                public void onResult(@NonNull PlaceLikelihoodBuffer likelyPlaces) {
                    int i = 0;
                    mLikelyPlace = new Place[mMaxEntries];
                    for (PlaceLikelihood placeLikelihood : likelyPlaces) {
                        // freeze() copies the place so it outlives the buffer released below. With
                        // 8 likelihoods, i reaches 5 after the fifth, 5 > 4 breaks, and slots 0 to
                        // 4 are filled. With 3, slots 3 and 4 stay null.
                        mLikelyPlace[i] = placeLikelihood.getPlace().freeze();
                        i++;
                        if (i > (mMaxEntries - 1)) {
                            break;
                        }
                    }
                    likelyPlaces.release();

                    // An empty buffer leaves slot 0 null, so nothing is reported; a first place
                    // with no address is also skipped.
                    if (mLikelyPlace[0] != null && mLikelyPlace[0].getAddress() != null) {
                        if (mCallBack != null) {
                            mCallBack.OnCallBack(mLikelyPlace[0]);
                        }
                    }
                }
            });
        }
    }
}
