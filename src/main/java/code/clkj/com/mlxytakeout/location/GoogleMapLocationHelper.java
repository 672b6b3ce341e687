package code.clkj.com.mlxytakeout.location;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import code.clkj.com.mlxytakeout.R;

import com.code.clkj.temp_google_map.location.BaseLocationActivity;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description：谷歌地图坐标获取帮助类
 */

public class GoogleMapLocationHelper {
    /**
     * Only this code (34) is handled in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    private Activity mActivity;
    private static final String TAG = BaseLocationActivity.class.getSimpleName();
    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Represents a geographical location.
     */
    protected Location mLastLocation;
    Timer mTimer;
    /**
     * Polling interval in milliseconds: 1000 * 5 = 5000, once every five seconds.
     */
    private long addressTime = 1000 * 5;
    private LocationHelperCallBack mLocationHelperCallBack;

    public GoogleMapLocationHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void setLocationHelperCallBack(LocationHelperCallBack locationHelperCallBack) {
        this.mLocationHelperCallBack = locationHelperCallBack;
    }

    /**
     * Starts polling without a permission check. Exceptions are logged and swallowed.
     */
    public void onStart() {
        try {
            //启动获取坐标服务
            getLatlng(addressTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the callback to show the location dialog.
     *
     * @param mainTextStringId The id for the string resource for the dialog text.
     * @param actionStringId   The text of the action item.
     * @param listener         The listener associated with the dialog action.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              DialogInterface.OnClickListener listener) {
        if (mLocationHelperCallBack != null) {
            mLocationHelperCallBack.showLocationDialog(mainTextStringId, actionStringId, listener);
        }
    }

    /**
     * Return the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(mActivity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    /**
     * If a rationale is due, the dialog is shown first and the system prompt appears only after
     * the user taps its action.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            showSnackbar(R.string.permission_rationale, android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startLocationPermissionRequest();
                        }
                    });
        } else {
            Log.i(TAG, "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            startLocationPermissionRequest();
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                try {
                    //启动获取坐标服务
                    getLatlng(addressTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Permission denied.

                // Notify the user via a dialog that they have rejected a core permission, and
                // offer a way to the App settings screen.
                showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        mActivity.getPackageName(), null);
                                intent.setData(uri);
                                // NEW_TASK starts the settings screen in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(intent);
                            }
                        });
            }
        }
    }

    //获取经纬度 addressTime:获取时间间隔
    private void getLatlng(long addressTime) {
        // Cancels any earlier timer so only one polling task runs. A cancelled Timer cannot be
        // rescheduled, so a new one is created.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        final long time = addressTime;
        mTimer = new Timer();

        Date startDate = new Date(System.currentTimeMillis());

        // 初始化服务
        AlxLocationManager.onCreateGPS(mActivity.getApplication());
        // Ties the handler to the calling thread's Looper, so callbacks run on that thread. The
        // caller must have a Looper.
        final Handler handler = new Handler();
        // The first run fires at once, then repeats every time ms at a fixed rate.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        Log.e("ActHome" + time, "" + MyLocation.getInstance().latitude + MyLocation.getInstance().longitude);
                        //经纬度
                        if (AlxLocationManager.getInstance() != null) {
                            String dataJson = AlxLocationManager.getInstance().dataJson;
                            // A latitude of exactly 0 counts as no fix yet. The first nonzero fix
                            // is delivered once, then polling stops.
                            if (MyLocation.getInstance().latitude != 0) {
                                if (mLocationHelperCallBack != null) {
                                    mLocationHelperCallBack.locationSuccessful(MyLocation.getInstance());
                                }
                                // Drops runs already queued by earlier ticks so the fix is not
                                // delivered twice.
                                handler.removeCallbacksAndMessages(null);
                                if (mTimer != null) {
                                    mTimer.cancel();
                                    mTimer = null;
                                }
                            }
                        }
                    }
                });
            }
        }, startDate, time);
    }


    /**
     * The host must call this on destroy to stop both the timer and GPS.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        AlxLocationManager.stopGPS();
    }
}
