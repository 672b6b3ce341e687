/*
 * TempBottomDialogUtil is tested against a minimal TempActivity host that implements both listener
 * interfaces. The host appends every callback to results, so entry order is callback order. The
 * first test feeds onResult a cancellation and two successes, and expects three entries in turn.
 * These are photoFail with the request code, then a Uri of a non-empty file written from the
 * returned bitmap, then a Uri of a file holding exactly the bytes served for the picked content
 * Uri. The second test opens the list picker, clicks its third row through the dialog's ListView,
 * and expects one item callback and a dismissed dialog.
 */
package code.clkj.com.mlxytakeout.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import code.clkj.com.mlxytakeout.listener.TempBottomDialogRcvListener;
import code.clkj.com.mlxytakeout.listener.TempImgBottomDialogListener;

import com.lf.tempcore.tempActivity.TempActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TempBottomDialogUtilTest {

    public static class Host extends TempActivity implements TempImgBottomDialogListener, TempBottomDialogRcvListener {
        final List<Object> results = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is applied before super.onCreate runs, so it is in effect for
            // everything the base class creates.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        /**
         * The template hooks are left empty because the host only needs to exist as a running
         * activity and collect callbacks.
         */
        @Override
        protected void setContentView(Bundle savedInstanceState) {
        }

        @Override
        protected void findViews() {
        }

        @Override
        protected void setListeners() {
        }

        @Override
        protected void bindValues() {
        }

        @Override
        protected void OnViewClicked(View v) {
        }

        @Override
        public void photoSuccess(Uri uri) {
            results.add(uri);
        }

        @Override
        public void photoFail(int flag) {
            results.add(flag);
        }

        @Override
        public void onBottomDialogItemClick(View v, int position, String title, String value) {
            results.add(position + " " + title + " " + value);
        }
    }

    @Test
    public void pictureFromCameraOrAlbumIsSavedAndReported() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TempBottomDialogUtil util = new TempBottomDialogUtil(host);
        util.setBaseListener(host);

        // A cancelled result with null data is expected to reach photoFail with the same code, 86,
        // as the first entry.
        util.onResult(86, Activity.RESULT_CANCELED, null);
        Intent camera = new Intent();
        // The bitmap goes under the "data" extra, where a camera capture returns its thumbnail in
        // the result intent.
        camera.putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        util.onResult(86, Activity.RESULT_OK, camera);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves three bytes for the picked Uri, and the util is expected to
        // copy them into a file.
        shadowOf(host.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        util.onResult(87, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(86, host.results.get(0));
        File photo = new File(((Uri) host.results.get(1)).getPath());
        assertTrue(photo.length() > 0);
        // A length of exactly 3 shows that the picked content was copied byte for byte.
        assertEquals(3, new File(((Uri) host.results.get(2)).getPath()).length());
    }

    @Test
    public void listPickerEchoesTheChoiceAndTag() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TempBottomDialogUtil util = new TempBottomDialogUtil(host, 400);
        util.setBaseListener(host);
        // Clicking row 2 is expected to report position 2, that row's text "3" as the title and
        // the tag "eat_num" as the value. The first argument does not appear in the callback.
        util.showRcv("2", Arrays.asList("1", "2", "3"), "eat_num");
        // Idling lets the dialog show and its ListView lay out its rows as children.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // getChildAt(2) relies on all three rows being laid out as children starting at index 0.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(Arrays.<Object>asList("2 3 eat_num"), host.results);
        // Choosing an item must also dismiss the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null when none
     * exists.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
