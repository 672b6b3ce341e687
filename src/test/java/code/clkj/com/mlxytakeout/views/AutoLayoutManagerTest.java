/*
 * AutoLayoutManager must lay fixed 40x20 items out in lines that wrap at the RecyclerView's width,
 * and report a height that covers all lines. In a 100 px width, two items take 80 px and a third
 * would end at 120. So there are two per line, and five items fill lines of 2, 2 and 1.
 */
package code.clkj.com.mlxytakeout.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoLayoutManagerTest {

    @Test
    public void chipsWrapToTheNextLine() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new AutoLayoutManager());
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View chip = new View(parent.getContext());
                chip.setLayoutParams(new RecyclerView.LayoutParams(40, 20));
                return new RecyclerView.ViewHolder(chip) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // Width is exactly 100. Height is at most 1000, so the manager reports its content height
        // instead of taking the whole bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        // Layout is needed so the children get real positions to assert on.
        rv.layout(0, 0, 100, rv.getMeasuredHeight());
        // two chips a line: 3 lines of 20px
        assertEquals(60, rv.getMeasuredHeight());
        // Child 1 follows child 0 on the first line, at 0 + 40.
        assertEquals(40, rv.getChildAt(1).getLeft());
        assertEquals(0, rv.getChildAt(2).getLeft());
        // Child 2 wraps to x=0 on the second line, at y=20. Child 4 opens the third line at y=40.
        assertEquals(20, rv.getChildAt(2).getTop());
        assertEquals(40, rv.getChildAt(4).getTop());
    }
}
