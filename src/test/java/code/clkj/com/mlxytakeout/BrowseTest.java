/*
 * Robolectric tests that drive the take-out app's screens through a Phone obtained from Steps,
 * reading the visible texts by view id name. Most tests begin with Steps.start or with shop(),
 * which opens a named shop's page from the Stores tab. For the cart and favourites, the checks
 * also call Steps.API directly, so server-side state is compared with what the screen shows. cart,
 * favourites and shown are query helpers, and pickPlace drives the address bar's picker the way a
 * user fills it in.
 */
package code.clkj.com.mlxytakeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import code.clkj.com.mlxytakeout.activities.comGoodDetail.ActGoodDetail;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseRecommendShop;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing (home tab, categories, brands, search, a shop's page, its menu and the cart, favourites) through the screens against the backend replacement. The Stores tab is in MainActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * View id names for a shop row's name and distance, shared by every list check below; Phone
     * looks views up by these names.
     */
    static final String SHOP_NAME = "frag_take_out_recommended_brand_recyclerview_title", DISTANCE = "frag_take_out_recommended_brand_recyclerview_distance";

    /** The demo user signed in at Jalan Wong Ah Fook, on the page of the shop with this name (Stores tab, then the row). */
    static Phone shop(String name) throws InterruptedException {
        Phone phone = Steps.start(true);
        phone.click("rbShop");
        phone.tap(name);
        // Confirms the tap reached the intended shop before any caller relies on the page; a
        // one-element list also shows the title appears once.
        assertEquals(Arrays.asList(name), phone.texts("act_shop_detail_title"));
        return phone;
    }

    /** The user's cart, from the backend: "name xcount" per line. */
    static List<String> cart() {
        List<String> out = new ArrayList<>();
        // Flattens the cart, which is grouped by shop, into one line per item for the signed-in
        // user's id. toBlocking().first() waits for the rx reply, so the result reflects every
        // earlier call. Example: two of one dish gives ["Nasi lemak rendang x2"].
        for (ResponseCartList.ResultEntity.CartListEntity shop : Steps.API.cartList(TempLoginConfig.sf_getSueid()).toBlocking().first().getResult().getCartList())
            for (ResponseCartList.ResultEntity.CartListEntity.GoodsEntity g : shop.getGoods()) out.add(g.getMgooName() + " x" + g.getMcdeCount());
        return out;
    }

    static boolean shown(Phone phone, String id) {
        try {
            // Relies on find(id, 1) throwing IllegalArgumentException when it has no such view;
            // the catch turns that into false.
            phone.find(id, 1);
            return true;
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    /** The address bar's place picker, as the user fills it in. */
    static void pickPlace(Phone phone, String address, String lat, String lng) throws InterruptedException {
        // The three fields take plain text, so lat and lng are passed as the strings the picker
        // reads; pp_select returns the choice to the home tab.
        phone.click("frag_take_out_address");
        phone.type("pp_address", address);
        phone.type("pp_latitude", lat);
        phone.type("pp_longitude", lng);
        phone.click("pp_select");
    }

    @Test
    public void homeTabShowsCategoriesBrandsAndTheShopsNearbyWithTheirDistance() throws Exception {
        Phone phone = Steps.start(false);
        assertEquals(Arrays.asList("Malay food", "Japanese", "Drinks", "Chinese food"), phone.texts("item_frag_take_out_type_title"));
        assertEquals(Arrays.asList("Nasi Lemak Corner", "Bubble Tea Lab"), phone.texts("item_text"));
        // Distances below are rounded metres, in the same order as these names.
        assertEquals(Arrays.asList("Nasi Lemak Corner", "Ramen House"), phone.texts(SHOP_NAME));
        assertEquals(Arrays.asList("338m", "567m"), phone.texts(DISTANCE));
        assertEquals(Arrays.asList("Min. order RM10.00", "Min. order RM20.00"), phone.texts("frag_take_out_recommended_brand_recyclerview_uptosend"));
    }

    /** The seed's banners link a shop, a product and an outside page. */
    @Test
    public void bannersOpenTheirShopTheirProductOrTheirPageInTheBrowser() throws Exception {
        Phone phone = Steps.start(true);
        // page(id, n) selects banner n of the seed: 0 links a shop, 1 a product and 2 an outside
        // page.
        phone.page("convenientBanner", 0);
        assertEquals(Arrays.asList("Nasi Lemak Corner"), phone.texts("act_shop_detail_title"));
        phone.back();
        phone.page("convenientBanner", 1);
        assertTrue(phone.current() instanceof ActGoodDetail);
        assertEquals(Arrays.asList("Tonkotsu ramen"), phone.texts("act_good_detail_name"));
        phone.back();
        phone.page("convenientBanner", 2);
        assertTrue(phone.current() instanceof MainActivity);
        // The outside page leaves the app, so the last intent handed to another app is the one the
        // third banner sent.
        Intent browser = phone.handedOver.get(phone.handedOver.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://takeout.example:8081/app/public/user/spread.do?museId=&header=2", browser.getDataString());
    }

    /** A new place from the address bar (the first start's picker is MainActivityTest's). */
    @Test
    public void aNewPlaceFromTheAddressBarReloadsTheShopsAroundIt() throws Exception {
        Phone phone = Steps.start(false);
        pickPlace(phone, "Jalan Dhoby", "1.4655", "103.7585");
        assertEquals(Arrays.asList("Jalan Dhoby"), phone.texts("frag_take_out_address_text"));
        // The new point changes the order: the ramen shop is now nearest at 79m, and the other
        // shop is at 448m.
        assertEquals(Arrays.asList("Ramen House", "Nasi Lemak Corner"), phone.texts(SHOP_NAME));
        assertEquals(Arrays.asList("79m", "448m"), phone.texts(DISTANCE));
        // The picked latitude is kept as index 0 of getLocationLatLng for later requests.
        assertEquals("1.4655", TempLoginConfig.getLocationLatLng()[0]);
    }

    @Test
    public void aCategoryListsItsShopsAndASubTypeNarrowsThem() throws Exception {
        Phone phone = Steps.start(true);
        phone.tap("Drinks");
        assertEquals(Arrays.asList("Drinks"), phone.texts("toolbar1_title"));
        assertEquals(Arrays.asList("Kopitiam 88", "Bubble Tea Lab"), phone.texts(SHOP_NAME));
        // Each sub-type tap filters the category's shops anew: after one sub-type narrows to one
        // shop, the next shows both again.
        phone.tap("Bubble tea");
        assertEquals(Arrays.asList("Bubble Tea Lab"), phone.texts(SHOP_NAME));
        phone.tap("Coffee");
        assertEquals(Arrays.asList("Kopitiam 88", "Bubble Tea Lab"), phone.texts(SHOP_NAME));
    }

    /** By Bubble Tea Lab, the nearest brand is not the most reviewed one. */
    @Test
    public void brandsAreSortedNearestFirstOrByTheirReviews() throws Exception {
        Phone phone = Steps.start(true);
        // This point puts the nearest brand and the most reviewed brand apart, so the two sort
        // orders differ.
        pickPlace(phone, "City Square", "1.4610", "103.7640");
        phone.tap("More");
        assertEquals(Arrays.asList("Popular brands"), phone.texts("toolbar1_title"));
        assertEquals(Arrays.asList("Bubble Tea Lab", "Nasi Lemak Corner"), phone.texts(SHOP_NAME));
        phone.click("act_brand_most_comment");
        // Sorting by reviews reverses the nearest-first order seen above.
        assertEquals(Arrays.asList("Nasi Lemak Corner", "Bubble Tea Lab"), phone.texts(SHOP_NAME));
        phone.tap("Bubble Tea Lab");
        assertEquals(Arrays.asList("Bubble Tea Lab"), phone.texts("act_shop_detail_title"));
    }

    /** A dish's name finds its shop; no keyword lists every shop. */
    @Test
    public void shopSearchFindsShopsByTheirDishesOrListsThemAllWithoutAKeyword() throws Exception {
        Phone phone = Steps.start(true);
        phone.click("frag_home_index_search_layout");
        // Before any search the result list is empty.
        assertEquals(new ArrayList<String>(), phone.texts(SHOP_NAME));
        phone.type("search_address_edit", "satay");
        phone.click("toolbar2_right_title");
        assertEquals(Arrays.asList("Nasi Lemak Corner"), phone.texts(SHOP_NAME));
        // An empty keyword lists all four seeded shops.
        phone.type("search_address_edit", "");
        phone.click("toolbar2_right_title");
        assertEquals(4, phone.texts(SHOP_NAME).size());
        phone.click("act_food_closest");
        // act_food_closest re-sorts the whole result list by distance.
        assertEquals(Arrays.asList("Kopitiam 88", "Nasi Lemak Corner", "Bubble Tea Lab", "Ramen House"), phone.texts(SHOP_NAME));
    }

    @Test
    public void shopPageShowsItsMenuItsReviewsAndItsInfoInThreeTabs() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        // The header joins the minimum order, the delivery fee, the time and the distance with " |
        // ".
        assertEquals(Arrays.asList("Min. order RM10.00 | Delivery fee RM3.00 | 30 min | 338m"), phone.texts("act_shop_detail_content"));
        assertEquals(Arrays.asList("Rice", "Grill"), phone.texts("item_store_detail_left_text"));
        assertEquals(Arrays.asList("Nasi lemak ayam", "Nasi lemak rendang"), phone.texts("shop_detail_goods_rv_name"));
        phone.click("act_shop_details_comments");
        assertEquals(Arrays.asList("Mei Ling", "Raj"), phone.texts("frag_shop_details_comments_rv_customer_name"));
        // The tabs replace each other: once the reviews tab is chosen, the menu's rows are no
        // longer shown.
        assertFalse(shown(phone, "shop_detail_goods_rv_name"));
        phone.click("act_shop_details_detail");
        assertEquals(Arrays.asList("12 Jalan Wong Ah Fook, 80000 Johor Bahru"), phone.texts("frag_shop_details_detail_address"));
        assertEquals(Arrays.asList("07:00-22:00"), phone.texts("frag_shop_details_detail_time"));
        assertFalse(shown(phone, "frag_shop_details_comments_rv_customer_name"));
        phone.click("act_shop_details_goods");
        assertEquals(Arrays.asList("Nasi lemak ayam", "Nasi lemak rendang"), phone.texts("shop_detail_goods_rv_name"));
    }

    /** The dialer gets the number once the user lets the app make calls. */
    @Test
    public void shopInfoCallsTheShopAfterConfirmingAndAllowingCalls() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.click("act_shop_details_detail");
        assertEquals(Arrays.asList("Open"), phone.texts("frag_shop_details_detail_state_text"));
        phone.click("frag_shop_details_detail_phone_layout");
        // The phone row opens a confirm dialog that shows the number before any call is made.
        assertEquals(Arrays.asList("07-2231234"), phone.texts("phone"));
        phone.click("making_a_call_sure");
        assertTrue(phone.handedOver.isEmpty());  // asks for the permission first
        // Granting the permission does not place the call by itself; the confirm must be pressed
        // again.
        phone.answer(true);
        phone.click("making_a_call_sure");
        Intent call = phone.handedOver.get(0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:07-2231234", call.getDataString());
    }

    /** +/- in the menu, the minimum order, and the menu following a change made on the product page. */
    @Test
    public void menuAddsAndRemovesHoldsTheMinimumOrderAndFollowsTheProductPage() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.click("shop_detail_goods_rv_num_add", 1);  // ayam, RM8.50: under the RM10 minimum
        assertEquals(Arrays.asList("1", "0"), phone.texts("shop_detail_goods_rv_num"));
        // The settle price is the items' total times 1.06 in this data: 8.50 × 1.06 = 9.01.
        assertEquals(Arrays.asList("RM9.01"), phone.texts("frag_shop_detail_goods_settle_price"));
        // The shortfall uses the plain item total: 10 - 8.50 = 1.5.
        assertEquals(Arrays.asList("RM1.5 short of the minimum order"), phone.texts("frag_shop_detail_goods_worse"));
        // While the order is short of the minimum, the checkout button is not shown.
        assertFalse(shown(phone, "frag_shop_detail_goods_settle_accounts"));

        // A change made on the product page must reach the menu's counts when the user comes back.
        phone.tap("Nasi lemak rendang");
        phone.click("shopping_cart_popup_recycler_add2");
        phone.back();
        assertTrue(phone.current() instanceof ActShopDetails);
        assertEquals(Arrays.asList("1", "1"), phone.texts("shop_detail_goods_rv_num"));
        // (8.50 + 10.00) × 1.06 = 19.61, so the second dish is RM10.00 here. At or above the
        // minimum, the shortfall hides and Checkout shows.
        assertEquals(Arrays.asList("RM19.61"), phone.texts("frag_shop_detail_goods_settle_price"));
        assertEquals(Arrays.asList("Checkout"), phone.texts("frag_shop_detail_goods_settle_accounts"));
        assertFalse(shown(phone, "frag_shop_detail_goods_worse"));

        phone.click("shop_detail_goods_rv_num_add", 2);  // the count the product page left: 2, not a stale 1
        // The row index counts from 1, so this reduces the first dish to 0.
        phone.click("shop_detail_goods_rv_num_reduce", 1);
        assertEquals(Arrays.asList("0", "2"), phone.texts("shop_detail_goods_rv_num"));
        // 2 × 10.00 × 1.06 = 21.20; cart() then confirms that the backend holds the same item and
        // count.
        assertEquals(Arrays.asList("RM21.20"), phone.texts("frag_shop_detail_goods_settle_price"));
        assertEquals(Arrays.asList("Nasi lemak rendang x2"), cart());
    }

    @Test
    public void productPageAddsTheChosenOptionToTheCart() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.tap("Nasi lemak ayam");
        assertEquals(Arrays.asList("RM8.50"), phone.texts("act_good_detail_price"));
        assertEquals(Arrays.asList("Regular", "Large"), phone.texts("item_act_good_detail_spec_text"));
        phone.tap("Large");
        phone.click("shopping_cart_popup_recycler_add2");
        assertEquals(Arrays.asList("1"), phone.texts("shopping_cart_popup_recycler_num2"));
        // This is the same RM9.01 as one plain order in the menu test, so the Large option adds
        // nothing to the price in this data.
        assertEquals(Arrays.asList("RM9.01"), phone.texts("frag_shop_detail_goods_settle_price"));
        // The chosen option is part of the cart item's name, in brackets.
        assertEquals(Arrays.asList("Nasi lemak ayam (Large) x1"), cart());
        phone.click("frag_shop_detail_goods_shopping_cart");
        assertEquals(Arrays.asList("Nasi lemak ayam (Large)"), phone.texts("shopping_cart_popup_recycler_name"));
    }

    /** The keyboard's search key shows the results, as the search button does. */
    @Test
    public void productSearchInTheShopAnswersTheKeyboardsSearchKey() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.click("act_shop_details_search");
        phone.type("search_goods_edit", "satay");
        // Uses the keyboard's action instead of the search button.
        phone.enter("search_goods_edit");
        assertEquals(Arrays.asList("Chicken satay (10 sticks)", "Beef satay (10 sticks)"), phone.texts("shop_detail_goods_rv_name"));
        phone.click("shop_detail_goods_rv_num_add", 1);
        // One beef satay: 12.00 × 1.06 = 12.72, by the same ratio as the menu test.
        assertEquals(Arrays.asList("RM12.72"), phone.texts("frag_shop_detail_goods_settle_price"));
        phone.back();
        // Going back from the search keeps the shop page's settle bar in step with what was added
        // there.
        assertEquals(Arrays.asList("RM12.72"), phone.texts("frag_shop_detail_goods_settle_price"));
    }

    @Test
    public void reviewsTabShowsTheScoresAndTheReviewsWithTheMerchantsReply() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.click("act_shop_details_comments");
        assertEquals(Arrays.asList("4.5"), phone.texts("frag_shop_deatil_pf1"));
        assertEquals(Arrays.asList("4.5"), phone.texts("frag_shop_deatil_pf2"));
        // Each review's own score is listed in review order, separate from the shop-wide scores
        // above.
        assertEquals(Arrays.asList("5", "4"), phone.texts("frag_shop_details_comments_rv_ratingbar_score"));
        assertEquals(Arrays.asList("Best nasi lemak in JB, the sambal is perfect!", "Rendang was tender, a little too spicy for me."),
                phone.texts("frag_shop_details_comments_rv_customer_comments"));
        // The reply line starts with a label string, so the expected text is built from
        // R.string.sjfh_1 as the current activity resolves it.
        assertEquals(Arrays.asList(phone.current().getString(R.string.sjfh_1) + "Thank you Mei Ling, see you again soon!"),
                phone.texts("frag_shop_details_comments_rv_business_reply"));
    }

    @Test
    public void aReviewPhotoOpensThePreviewAtThatPhoto() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.click("act_shop_details_comments");
        // As in the menu test, click's index counts from 1, so this opens the second photo.
        phone.click("item_img1", 2);
        assertTrue(phone.current() instanceof ActImagePreview);
        @SuppressWarnings("unchecked")
        List<ImageInfo> images = (List<ImageInfo>) phone.current().getIntent().getSerializableExtra("data");
        assertEquals(2, images.size());
        assertTrue(images.get(1).url, images.get(1).url.endsWith("review_2.png"));
        ViewPager pager = null;
        for (View v : phone.views()) if (v instanceof ViewPager) pager = (ViewPager) v;
        // The pager's index counts from 0, so 1 means the second photo, the one tapped.
        assertEquals(1, pager.getCurrentItem());
        phone.back();
        assertTrue(phone.current() instanceof ActShopDetails);
    }

    private static List<String> favourites() {
        List<String> names = new ArrayList<>();
        // Asks the backend for the signed-in user's favourite shops with fixed location and paging
        // strings, and returns their names in the order given.
        for (ResponseRecommendShop.ResultEntity.DataEntity d : Steps.API.collectionList(TempLoginConfig.sf_getSueid(), "103.76", "1.46", "10", "1")
                .toBlocking().first().getResult().getData()) names.add(d.getMstoName());
        return names;
    }

    @Test
    public void heartFavouritesTheShopAndASecondTapTakesItBack() throws Exception {
        Phone phone = shop("Ramen House");
        phone.click("act_shop_details_peach");
        // The first tap shows the success layout and the backend then lists the shop; the second
        // shows the cancel layout and the list empties.
        assertTrue(shown(phone, "collection_success_layout"));
        assertFalse(shown(phone, "cancel_collection_layout"));
        assertEquals(Arrays.asList("Ramen House"), favourites());
        phone.click("act_shop_details_peach");
        assertTrue(shown(phone, "cancel_collection_layout"));
        assertEquals(new ArrayList<String>(), favourites());
    }

    /** WhatsApp gets the share link; tapping outside closes the share panel. */
    @Test
    public void shareHandsTheLinkToTheChosenAppAndClosesWhenTappedOutside() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.click("act_shop_details_share");
        phone.tap("WhatsApp");
        Intent sent = phone.handedOver.get(0);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared link carries the signed-in user's id and the value buildUserIdentify returns
        // as its header parameter.
        assertEquals("http://takeout.example:8081/app/public/user/spread.do?museId=" + TempLoginConfig.sf_getSueid()
                + "&header=" + TempRemoteApiFactory.buildUserIdentify(), sent.getStringExtra(Intent.EXTRA_TEXT));
        // share_view is the area outside the panel; clicking it dismisses the panel without
        // leaving the shop page.
        phone.click("share_view");
        assertFalse(shown(phone, "popup_WhatsAPP_layout"));
        assertTrue(phone.current() instanceof ActShopDetails);
    }

    /** WeChat gets the shop's and the product's message line by line. */
    @Test
    public void weChatGetsTheMessageOfTheShopAndOfTheProductLineByLine() throws Exception {
        Phone phone = shop("Nasi Lemak Corner");
        phone.click("act_shop_details_share");
        phone.click("popup_weiChat_layout");
        // The first share comes from the shop page; closing the panel lets the test move on to a
        // product's page.
        phone.click("share_view");
        phone.tap("Nasi lemak ayam");
        // toolbar_menu opens the product page's own share panel.
        phone.click("toolbar_menu");
        phone.click("popup_weiChat_layout");
        // Exactly two intents, in order: the shop's, then the product's. Only the opening lines of
        // each text are compared.
        assertEquals(2, phone.handedOver.size());
        assertTrue(phone.handedOver.get(0).getStringExtra(Intent.EXTRA_TEXT).startsWith("饿了吗？放心有我DEMOEATS！\n\n目前DemoEats已经50++商家上线（陆续增加中）\n"));
        assertTrue(phone.handedOver.get(1).getStringExtra(Intent.EXTRA_TEXT).startsWith("饿了吗？放心有我YUMMYBOX！\n\n目前Yummybox已经50++商家上线（陆续增加中）\n"));
    }

    @Test
    public void myFavouritesListsTheShopsTheUserFavouritedAndOpensThem() throws Exception {
        Phone phone = Steps.start(true);
        // Favourites are added straight through the API for shop ids 3 and 2, then the Me tab's
        // list is read.
        for (String shopId : new String[]{"3", "2"}) Steps.API.addCollection("1", "", TempLoginConfig.sf_getSueid(), shopId).toBlocking().first();
        phone.click("rbMine");
        phone.click("frag_mine_my_collection");
        assertEquals(Arrays.asList("Bubble Tea Lab", "Ramen House"), phone.texts(SHOP_NAME));
        phone.tap("Ramen House");
        assertEquals(Arrays.asList("Ramen House"), phone.texts("act_shop_detail_title"));
    }
}
