/*
 * Checks that AlxLocationManager, once started, writes a GPS fix into the MyLocation singleton and
 * fills its dataJson field. It also checks that stopping the manager clears its instance.
 * Permissions are granted and the GPS provider enabled on Robolectric's shadows before onCreateGPS
 * is called, so the manager starts with both already in place.
 */
package code.clkj.com.mlxytakeout.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlxLocationManagerTest {

    @Test
    public void gpsFixIsWrittenToMyLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        AlxLocationManager.onCreateGPS(app);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.4927);
        fix.setLongitude(103.7414);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix is posted to the main looper, so idling the looper is what delivers it
        // to the listener before the assertions run.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // The tolerance is tiny, so the stored coordinates must match the fix's exactly.
        assertEquals(1.4927, MyLocation.getInstance().latitude, 1e-9);
        assertEquals(103.7414, MyLocation.getInstance().longitude, 1e-9);
        assertNotNull(AlxLocationManager.getInstance().dataJson);
        AlxLocationManager.stopGPS();
        // After stopGPS the static instance must be null, so any later call has to start the
        // manager again.
        assertNull(AlxLocationManager.getInstance());
    }
}
