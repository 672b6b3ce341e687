package code.clkj.com.mlxytakeout;

import backend.BackendServer;
import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The job tests' common first steps: a fresh backend, a place picked near its shops, the demo user signed in, the app started. */
public final class Steps {
    public static final TempAction API = TempRemoteApiFactory.createRemoteApi(TempAction.class);
    public static final String PHONE = "0123456789", PASSWORD = "123456";

    private Steps() { }

    /** The place the user picked (job 3 picks it through the screens): Jalan Wong Ah Fook, by the backend's shops. */
    public static void place() {
        TempLoginConfig.sf_saveLocation_status(true);
        TempLoginConfig.sf_saveLocation_lat_lng(new String[]{"1.46", "103.76"});
        TempLoginConfig.sf_saveLocation_lat_lngadress("Jalan Wong Ah Fook");
    }

    /** The demo user signed in, saved as ActLogin saves it (job 33 signs in through the screens). */
    public static ResponseLoginInfo logIn() {
        ResponseLoginInfo r = API.userLogin("1", PHONE, PASSWORD, "1").toBlocking().first();
        TempLoginConfig.sf_saveLoginInfo(r);
        TempLoginConfig.sf_saveSueid(r.getResult().getMuseId());
        TempLoginConfig.sf_saveLoginState(true);
        TempLoginConfig.sf_savePhone(PHONE);
        TempLoginConfig.sf_savePwd(PASSWORD);
        return r;
    }

    /** The backend's record of a user, every field userCenterData answers (the app's response class keeps only some). */
    public static Map<?, ?> user(String museId) throws IOException {
        URL url = new URL("http://api.takeout.example:8081/app/public/user/userCenterData.do?museId=" + museId);
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return (Map<?, ?>) new Gson().fromJson(in, Map.class).get("result");
        }
    }

    /** A fresh backend, the place picked, the demo user signed in if asked, and the app started from its launcher. */
    public static Phone start(boolean signedIn) throws InterruptedException {
        BackendServer.start();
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
}
