/*
 * Opens the rider map for a delivery order and checks the map URL loaded into the WebView before
 * and after a refresh. The rider's position reaches the server as lat and lng parameters appended
 * to an order status step.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActDeliverStaffPositionWebTest {
    @Test
    public void riderMapShowsTheRidersPositionAndRefreshesIt() throws Exception {
        Phone phone = Steps.start(true);
        String id = Steps.delivery(TempLoginConfig.sf_getSueid());
        // The final step "6" carries the rider's coordinates in the same string, so they arrive
        // with that status change.
        Steps.orderStatus(id, "2", "3", "4", "5", "6&lat=1.4615&lng=103.7612");
        phone.click("rbMessage");
        phone.tap("Nasi Lemak Corner");
        phone.click("fragment_order_status_item_map_click");
        // The two %s take the rider's latitude and longitude; the second point and the order id
        // stay fixed for both checks.
        String map = "WebView#map_web page: http://mapserver.example:8081/app/public/googleMap.do?oneLat=%s&oneLng=%s&twoLat=1.46&twoLng=103.76&mapType=2&orderId=" + id + "\n";
        assertTrue(phone.screen(), phone.screen().contains(String.format(map, "1.4615", "103.7612")));
        // Status "7" sends a new position, and only the dispatch_refresh click makes the page load
        // the map again with it.
        Steps.orderStatus(id, "7&lat=1.4602&lng=103.7601");
        phone.click("dispatch_refresh");
        assertTrue(phone.screen(), phone.screen().contains(String.format(map, "1.4602", "103.7601")));
    }
}
