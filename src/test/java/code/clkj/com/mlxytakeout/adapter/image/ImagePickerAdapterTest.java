/*
 * Drives ImagePickerAdapter directly, without the app, to check its add cell and its delete
 * callback. With a limit of two, the item count is the image count plus one add cell while under
 * the limit, and just the images once full. Clicks are reported through the listener: the add cell
 * with the IMAGE_ITEM_ADD constant, and a delete with the removed item. The events list records
 * both kinds in order, so its indexes tie each assertion to one click.
 */
package code.clkj.com.mlxytakeout.adapter.image;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import code.clkj.com.mlxytakeout.helper.ImagePickerHelper;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerAdapterTest {

    /**
     * Builds an ImageItem carrying only a path, which is all the adapter needs here to tell the
     * items apart.
     */
    private static ImageItem item(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }

    @Test
    public void addCellUntilFullAndDeleteReportsTheImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageItem a = item("/a.png");
        ImageItem b = item("/b.png");
        // The third argument acts as the image limit, as the counts below show: with no images
        // there is just the add cell, and with two images the count stops at two.
        ImagePickerAdapter adapter = new ImagePickerAdapter(activity, new ArrayList<ImageItem>(), 2, 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals(0, adapter.getImages().size());

        final List<Object> events = new ArrayList<>();
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                events.add(position);
            }

            @Override
            public void ondetele(ImageItem image, int position) {
                events.add(image);
            }
        });
        adapter.setImages(Arrays.asList(a));
        assertEquals(2, adapter.getItemCount());
        ImagePickerAdapter.SelectedPicViewHolder add = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 1 while one image is set makes this holder the add cell, so its click
        // reports IMAGE_ITEM_ADD.
        adapter.onBindViewHolder(add, 1);
        add.itemView.performClick();
        assertEquals(Arrays.<Object>asList(ImagePickerHelper.IMAGE_ITEM_ADD), events);

        adapter.setImages(Arrays.asList(a, b));
        assertEquals(2, adapter.getItemCount());
        assertEquals(Arrays.asList(a, b), adapter.getImages());

        ImagePickerAdapter.SelectedPicViewHolder first = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(first, 0);
        ((FrameLayout) first.itemView).getChildAt(1).performClick();
        assertEquals(a, events.get(1));
        assertEquals(Arrays.asList(b), adapter.getImages());
        assertEquals(2, adapter.getItemCount());
    }
}
