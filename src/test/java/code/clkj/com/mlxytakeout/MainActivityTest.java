/*
 * Robolectric tests of MainActivity's tabs, its language switch and its back handling, mostly
 * driving views directly with findViewById and performClick. The expected lists are computed by
 * calling the same API the screens use, so each test checks that the screen shows what the backend
 * returns. backend() runs before every test, and start and click settle the main looper after each
 * step. texts walks the view tree depth first, collecting the visible TextViews with one id.
 */
package code.clkj.com.mlxytakeout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.action.TempAction;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.response.ResponseAddOrder;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;
import code.clkj.com.mlxytakeout.response.ResponseRecommendShop;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.google.android.gms.location.places.ui.PlacePickerActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final TempAction api = Steps.API;

    @Before
    public void backend() {
        // Runs before each test, so every test starts from the state Steps.backend sets up.
        Steps.backend();
    }

    // idles the main looper until the background work (rx io threads) has been quiet for a while, as the phone does
    private static void settle() throws InterruptedException {
        Phone.waitForBackground();
    }

    private static void click(View v) throws InterruptedException {
        // Advances the paused main looper's clock by a second, so delayed posts run before the
        // click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        settle();
    }

    private static MainActivity start() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible; settle then waits
        // for its first loads.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return a;
    }


    // texts of the shown TextViews with this id, in screen order
    private static List<String> texts(View v, int id, List<String> out) {
        // isShown leaves out views in hidden tabs or under hidden parents; children are visited in
        // index order, which gives screen order for lists.
        if (v.isShown() && v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }

    private static List<String> titles(Activity a) {
        return texts(a.findViewById(R.id.content), R.id.frag_take_out_recommended_brand_recyclerview_title, new ArrayList<String>());
    }

    private List<String> shops(String queryType) {
        List<String> names = new ArrayList<>();
        // queryType picks the sort: "2" matches the Stores tab's first list, and "1" matches the
        // list shown after choosing highest sales.
        for (ResponseQueryShopList.ResultEntity.DataEntity d : api.queryShopList(null, "1.46", "103.76", queryType, "1", "10").toBlocking().first().getResult().getData())
            names.add(d.getMstoName());
        return names;
    }

    @Test
    public void takeoutTabShowsTheShopsNearThePlacePicked() throws Exception {
        MainActivity a = start();
        // The first start asks for a place with a result; the test fills the picker in and
        // delivers its result to the activity itself through receiveResult.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
        ((TextView) picker.findViewById(R.id.pp_address)).setText("Jalan Wong Ah Fook");
        ((TextView) picker.findViewById(R.id.pp_latitude)).setText("1.46");
        ((TextView) picker.findViewById(R.id.pp_longitude)).setText("103.76");
        picker.findViewById(R.id.pp_select).performClick();
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        List<String> want = new ArrayList<>();
        for (ResponseRecommendShop.ResultEntity.DataEntity d : api.recommendShop("10", "1", null, "103.76", "1.46").toBlocking().first().getResult().getData())
            want.add(d.getMstoName());
        // A non-empty expectation keeps the next check from passing on two empty lists.
        assertFalse(want.isEmpty());
        assertEquals(want, titles(a));
        assertEquals("Jalan Wong Ah Fook", TempLoginConfig.StringgetLocationLa());
    }

    @Test
    public void storesTabSortsAsAsked() throws Exception {
        Steps.place();
        MainActivity a = start();
        click(a.findViewById(R.id.rbShop));
        assertEquals(shops("2"), titles(a));
        click(a.findViewById(R.id.act_food_highest_sales));
        // Makes sure the two sorts differ, so the following check proves the list was re-sorted.
        assertNotEquals(shops("2"), shops("1"));
        assertEquals(shops("1"), titles(a));
    }

    @Test
    public void ordersTabAsksToLogInThenListsTheUsersOrders() throws Exception {
        Steps.place();
        MainActivity a = start();
        click(a.findViewById(R.id.rbMessage));
        View list = a.orderFragment.getView();
        TextView prompt = (TextView) list.findViewById(R.id.temp_error_text);
        assertEquals(a.getString(R.string.temp_error_no_login), prompt.getText().toString());
        // The tap goes to the prompt's parent, which is where the click is handled.
        click((View) prompt.getParent());
        Intent toLogin = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ActLogin.class.getName(), toLogin.getComponent().getClassName());

        // Signs in, fills the cart and places an order through the API, then reports a successful
        // login to the activity, which must reload the list.
        String museId = Steps.logIn().getResult().getMuseId();
        api.addCart(museId, "1", "2", "1").toBlocking().first();
        ResponseAddOrder order = api.addOrder("[{\"museId\":\"" + museId + "\",\"mstoId\":\"1\",\"distributionType\":\"2\"}]").toBlocking().first();
        shadowOf(a).receiveResult(toLogin, Activity.RESULT_OK, null);
        settle();
        assertEquals(Arrays.asList("Nasi Lemak Corner"), texts(list, R.id.order_list_detail_title, new ArrayList<String>()));
        // The shown total is "RM" followed by the server's totalPayPrice as returned.
        assertEquals(Arrays.asList("RM" + order.getResult().getTotalPayPrice()), texts(list, R.id.order_list_detail_food_combined, new ArrayList<String>()));
    }

    @Test
    public void meTabShowsTheSignedInUsersName() throws Exception {
        ResponseLoginInfo user = Steps.logIn();
        MainActivity a = start();
        click(a.findViewById(R.id.rbMine));
        assertEquals(user.getResult().getMuseTrueName(), ((TextView) a.findViewById(R.id.frag_mine_login_text)).getText().toString());
    }

    @Test
    public void choosingChineseRestartsTheAppInChinese() throws Exception {
        Phone phone = Steps.start(false);
        Activity english = phone.current();
        phone.click("frag_take_out_language_change");
        phone.click("chinese_rbn");
        // Switching language finishes the current activity and brings up a new one, whose texts
        // are then in Chinese.
        assertTrue(english.isFinishing());
        assertNotSame(english, phone.current());
        assertEquals(Arrays.asList("中文"), phone.texts("frag_take_out_language_change"));
        assertEquals(Arrays.asList("推荐商家"), phone.texts("shangjia"));
        assertEquals(Arrays.asList("我的"), phone.texts("rbMine"));
    }

    private static void back(Activity a) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(down);
        // A full back press needs both the down and the up event; changeAction copies the down
        // event with the new action.
        a.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
    }

    @Test
    public void backWarnsOnceThenASecondPressWithinTwoSecondsExits() throws Exception {
        MainActivity a = start();
        back(a);
        assertEquals(a.getString(R.string.zayctcdl), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);  // MainActivity times the presses on the real clock
        // Resetting the toasts makes the next check see a new warning, not the first one.
        ShadowToast.reset();
        back(a);
        // More than two seconds after the first press, this press counts as a first press again
        // and warns instead of exiting.
        assertEquals(a.getString(R.string.zayctcdl), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // An immediate third press falls within two seconds of the second and finishes the
        // activity.
        back(a);
        assertTrue(a.isFinishing());
    }
}
