/*
 * Writes a review from the order list and checks that it reaches the shop's review list, and that
 * a second review of the same order is refused. Orders are first moved up to status 8, the state
 * whose card offers Write a review. A successful review moves the order to 9.
 */
package code.clkj.com.mlxytakeout.activities.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopCommentList;
import code.clkj.com.mlxytakeout.sim.Phone;

import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActCommentTest {
    @Test
    public void reviewWithAPhotoReachesTheShopsReviews() throws Exception {
        Phone phone = Steps.start(true);
        String me = TempLoginConfig.sf_getSueid();
        String id = Steps.delivery(me);
        Steps.orderStatus(id, "2", "3", "4", "5", "6", "7", "8");
        phone.click("rbMessage");
        phone.click("order_list_detail_food_write");
        // Accepts the prompt shown when the review screen opens, before any field is typed.
        phone.answer(true);
        phone.type("act_comment_merchants_edittext1", "Hot and tasty");
        phone.rate("act_comment_merchants_ratingbar", 4);
        phone.rate("act_comment_distribution_ratingbar", 2);
        // The score label next to a rating bar shows its value as a float string, so 2 stars reads
        // 2.0.
        assertEquals(Collections.singletonList("2.0"), phone.texts("act_comment_distribution_ratingbar_score"));
        phone.item("act_comment_picture_recyclerview", 1);
        // Picks the camera entry of the picture menu, so the review is sent with one photo
        // attached.
        phone.tap("拍照");
        phone.click("act_commemt_bottom");
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        // Reads the shop's reviews through the API, and the review just sent is expected at index
        // 0.
        ResponseQueryShopCommentList.ResultEntity.DataEntity review = Steps.API.queryShopCommentList("1", me, "1", "10").toBlocking().first()
                .getResult().getData().get(0);
        assertEquals("Hot and tasty", review.getMocoSellerContent());
        assertEquals("4.0", review.getMocoStoreScore());
        // The stored photo name is checked against a pattern, upload/ followed by digits and .jpg,
        // because the exact number is not known in advance.
        assertTrue(review.getMocoSellerImage(), review.getMocoSellerImage().matches("upload/\\d+\\.jpg"));
        // Status 9 is what the order shows once its review is accepted.
        assertEquals("9", Steps.status(id));
    }

    @Test
    public void aRefusedReviewCanBeSentAgain() throws Exception {
        Phone phone = Steps.start(true);
        Steps.orderStatus(Steps.delivery(TempLoginConfig.sf_getSueid()), "2", "3", "4", "5", "6", "7", "8");
        phone.click("rbMessage");
        // Opens the order's tracking page by tapping the shop name on its card, so the second
        // attempt is made from that page rather than from the list.
        phone.tap("Nasi Lemak Corner");
        phone.click("order_list_detail_food_write");
        phone.answer(true);
        phone.type("act_comment_merchants_edittext1", "Hot and tasty");
        phone.click("act_commemt_bottom");
        phone.click("order_list_detail_food_write");  // the tracking page still offers it
        phone.type("act_comment_merchants_edittext1", "Hot and tasty");
        phone.click("act_commemt_bottom");
        // The server refuses a second review of the same order, and the toast carries that
        // refusal.
        assertEquals("This order cannot be reviewed", ShadowToast.getTextOfLatestToast());
        // Reset clears the recorded toasts, so the next assertion proves a fresh toast was shown
        // for the repeated tap rather than reading the earlier one.
        ShadowToast.reset();
        phone.click("act_commemt_bottom");
        assertEquals("This order cannot be reviewed", ShadowToast.getTextOfLatestToast());
    }
}
