/*
 * Keeps one location listener per process. onCreateGPS creates and starts it, and start seeds the
 * last known fix from GPS and then network before subscribing to both. Every fix is copied into
 * the shared MyLocation singleton and formatted into dataJson. stopGPS unsubscribes and drops the
 * instance, so getInstance returns null until onCreateGPS runs again. A missing location
 * permission is reported to MyLocation instead of being thrown.
 */
package code.clkj.com.mlxytakeout.location;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Locale;

/**
 * 定位服务：GPS 和网络定位的结果写入 MyLocation；dataJson 为最近一次定位
 */
public class AlxLocationManager implements LocationListener {
    private static AlxLocationManager manager;
    /**
     * Latest fix as JSON. For example, lat 31.2, lng 121.5 and accuracy 10 give
     * {"location":{"lat":31.200000,"lng":121.500000},"accuracy":10.000000}. It stays null until
     * the first fix arrives.
     */
    public String dataJson;
    private final LocationManager locationManager;

    private AlxLocationManager(Application application) {
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    //初始化服务并开始定位
    public static void onCreateGPS(Application application) {
        // A second call while running is ignored, so listeners are never registered twice.
        if (manager != null) {
            return;
        }
        manager = new AlxLocationManager(application);
        manager.start();
    }

    public static AlxLocationManager getInstance() {
        return manager;
    }

    public static void stopGPS() {
        if (manager != null) {
            manager.locationManager.removeUpdates(manager);
            manager = null;
        }
    }

    private void start() {
        // GPS is handled first, so when both providers have a cached fix the network one is
        // applied last and wins.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                    // Asks for updates at most every 5000 ms, with no minimum distance.
                    locationManager.requestLocationUpdates(provider, 5000, 0, this);
                }
            } catch (SecurityException e) {
                MyLocation.getInstance().isNeedPermission = true;
                MyLocation.getInstance().needPermissionsCallback(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        MyLocation myLocation = MyLocation.getInstance();
        myLocation.latitude = location.getLatitude();
        myLocation.longitude = location.getLongitude();
        myLocation.accuracy = location.getAccuracy();
        myLocation.updateTime = location.getTime();
        // Locale.US keeps the decimal separator a dot in every device language, so the JSON stays
        // parseable.
        dataJson = String.format(Locale.US, "{\"location\":{\"lat\":%f,\"lng\":%f},\"accuracy\":%f}",
                myLocation.latitude, myLocation.longitude, myLocation.accuracy);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
