package code.clkj.com.mlxytakeout;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The screen tests' common first steps: a fresh backend, a place picked near its shops, the demo user signed in, the app started. */
public final class Steps {
    /**
     * Built from the app's own TempAction interface, so these helpers send the backend the same
     * requests the screens send.
     */
    public static final TempAction API = TempRemoteApiFactory.createRemoteApi(TempAction.class);
    /**
     * The demo user's credentials. Tests that change the password rely on Steps.backend()
     * restoring PASSWORD for the next test.
     */
    public static final String PHONE = "0123456789", PASSWORD = "123456";

    private Steps() { }

    /** The place the user picked (MainActivityTest picks it through the screens): Jalan Wong Ah Fook, by the backend's shops. */
    public static void place() {
        // The coordinates are saved as strings, latitude first. Steps.address(museId, type) uses
        // the same pair, so its address sits at the picked place.
        TempLoginConfig.sf_saveLocation_status(true);
        TempLoginConfig.sf_saveLocation_lat_lng(new String[]{"1.46", "103.76"});
        TempLoginConfig.sf_saveLocation_lat_lngadress("Jalan Wong Ah Fook");
    }

    /** The demo user signed in, saved as ActLogin saves it (ActLoginTest signs in through the screens). */
    public static ResponseLoginInfo logIn() {
        // toBlocking().first() waits for the answer, so everything is saved before the app is
        // started.
        ResponseLoginInfo r = API.userLogin("1", PHONE, PASSWORD, "1").toBlocking().first();
        TempLoginConfig.sf_saveLoginInfo(r);
        // The saved sueid is the museId that address, status and the tests read back. Any helper
        // that uses it needs logIn to have run first.
        TempLoginConfig.sf_saveSueid(r.getResult().getMuseId());
        TempLoginConfig.sf_saveLoginState(true);
        TempLoginConfig.sf_savePhone(PHONE);
        TempLoginConfig.sf_savePwd(PASSWORD);
        return r;
    }

    /** An address of the demo user, saved as ActNewShippingAddress saves it (ActNewShippingAddressTest adds one through the screens); the first is the default. */
    public static void address(String receiver, String addr, String lat, String lng) {
        // Reads the sueid saved by logIn, so the user must be signed in. It blocks until the
        // address is saved, so a checkout opened afterwards lists it.
        API.saveAddress(TempLoginConfig.sf_getSueid(), receiver, PHONE, addr, "3A", "1", addr, "80000", "Johor Bahru", lat, lng, "").toBlocking().first();
    }

    /** From the Stores tab, the shop's row and its n-th menu `+`; the shop's menu stays open with its Checkout. */
    public static void addToCart(Phone phone, String shop, int nth) throws InterruptedException {
        // Only one step back is taken, which leaves an open shop menu and returns to MainActivity.
        // A deeper stack is not unwound.
        if (!(phone.current() instanceof MainActivity)) phone.back();
        phone.click("rbShop");
        phone.tap(shop);
        phone.click("shop_detail_goods_rv_num_add", nth);
    }

    /** On checkout (ActFirmOrder), the n-th shop's delivery method and one diner. */
    public static void deliver(Phone phone, int shop, String method) throws InterruptedException {
        phone.click("act_firm_order_style", shop);
        phone.tap(method);
        phone.click("act_firm_order_eat_num", shop);
        phone.tap("1 person");
    }

    /** An order of the shop's n-th menu item, delivered by a rider to the default address, submitted: the payment screen opens. */
    public static void order(Phone phone, String shop, int nth) throws InterruptedException {
        addToCart(phone, shop, nth);
        // The same button id opens checkout from the menu here, and submits on ActFirmOrder two
        // lines below.
        phone.click("frag_shop_detail_goods_settle_accounts");
        // Only shop 1 gets a delivery method, so the cart must hold one shop's items. With two
        // shops the submit is refused.
        deliver(phone, 1, "Delivery by rider");
        phone.click("frag_shop_detail_goods_settle_accounts");
    }

    /** The backend's record of a user, every field userCenterData answers (the app's response class keeps only some). */
    public static Map<?, ?> user(String museId) throws IOException {
        URL url = new URL("http://api.takeout.example:8081/app/public/user/userCenterData.do?museId=" + museId);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // Only the "result" object is returned, or null if the answer has none. Gson reads
            // JSON numbers in a Map as Double, so a field sent as 2 comes back as 2.0.
            return (Map<?, ?>) new Gson().fromJson(in, Map.class).get("result");
        }
    }

    /** A fresh backend; the app's double-tap guard forgets the last test's taps (the phone's clock starts anew each test, the app's statics stay). */
    public static void backend() {
        BackendServer.start();
        QuickClickUtils.checkClick();
    }

    /** A fresh backend, the place picked, the demo user signed in if asked, and the app started from its launcher. */
    public static Phone start(boolean signedIn) throws InterruptedException {
        // The backend comes first because logIn talks to it. The app starts last so that it reads
        // the saved place and login state at launch.
        backend();
        place();
        if (signedIn) logIn();
        Phone phone = new Phone();
        phone.start(MainActivity.class, null);
        return phone;
    }

    /** Signed out, the app started, Me → "Tap to log in": the login screen. */
    public static Phone loginScreen() throws InterruptedException {
        Phone phone = start(false);
        phone.click("rbMine");
        phone.click("frag_mine_login_text");
        return phone;
    }

    /** The demo user signed in, the app started, Me → the avatar: the personal data screen. */
    public static Phone personalData() throws InterruptedException {
        Phone phone = start(true);
        phone.click("rbMine");
        phone.click("frag_mine_head");
        return phone;
    }

    /** A delivery address of the user's (ActNewShippingAddressTest adds one through the screens), at the place picked; its msadId. */
    public static String address(String museId, String type) {
        // The new address uses the same coordinates as place(), so it lies within the shops'
        // range.
        API.saveAddress(museId, "Siti", "0123456789", "Jalan Wong Ah Fook", "12", type, "", "", "", "1.46", "103.76", "1").toBlocking().first();
        List<ResponseAddressList.ResultBean> all = API.addressList(museId).toBlocking().first().getResult();
        // Takes the last entry as the one just saved, which relies on the backend listing
        // addresses oldest first. An empty list throws.
        return all.get(all.size() - 1).getMsadId();
    }

    /** An order of two Nasi lemak ayam at Nasi Lemak Corner, as checkout makes it (ActFirmOrderTest makes one through the screens), with these
     *  BodyAddOrder fields (e.g. "\"distributionType\":\"2\""); its maorId. */
    public static String order(String museId, String fields) {
        // The item must be in the cart before addOrder builds the order from it.
        API.addCart(museId, "1", "2", "1").toBlocking().first();
        // fields are pasted in as raw JSON members: whole "key":"value" pairs, no leading comma.
        // For example, museId 7 with "\"distributionType\":\"2\"" sends
        // [{"museId":"7","mstoId":"1","distributionType":"2"}].
        return API.addOrder("[{\"museId\":\"" + museId + "\",\"mstoId\":\"1\"," + fields + "}]").toBlocking().first()
                .getResult().getData().get(0).getMaorId();
    }

    /** An order delivered by a rider ("distributionType" 1) to a new address of the user's; its maorId. */
    public static String delivery(String museId) {
        // Every call saves one more address before the order is placed.
        return order(museId, "\"distributionType\":\"1\",\"msadId\":\"" + address(museId, "1") + "\"");
    }

    /** The merchant's and rider's steps, which no app call makes: each step a status, with its own "&lat=..&lng=.." if any (POST /stub/orderStatus). */
    public static void orderStatus(String maorId, String... steps) throws IOException {
        // Each step is one POST, sent in the order given. A step that fails stops the rest.
        for (String step : steps) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.takeout.example:8081/stub/orderStatus").openConnection();
            c.setDoOutput(true);
            // A step carrying coordinates makes a body such as
            // maorId=9&status=6&lat=1.4615&lng=103.7612.
            try (OutputStream out = c.getOutputStream()) { out.write(("maorId=" + maorId + "&status=" + step).getBytes(StandardCharsets.UTF_8)); }
            try (InputStream in = c.getInputStream()) {
                // "\\A" as the delimiter makes next() read the whole body at once.
                String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // Any answer without "flag":1 fails the test, and the backend's answer becomes the
                // message.
                if (!answer.contains("\"flag\":1")) throw new IllegalStateException(answer);
            }
        }
    }

    /** The order's status in the backend, from the user's order list. */
    public static String status(String maorId) {
        // Searches only the signed-in user's first page of 50 orders. It returns null when the
        // order is not among them.
        for (ResponseSendOrder.ResultEntity.DataEntity o : API.orderList(TempLoginConfig.sf_getSueid(), "1", "50").toBlocking().first().getResult().getData())
            if (o.getMaorId().equals(maorId)) return o.getMaorStatus();
        return null;
    }
}
