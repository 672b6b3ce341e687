/*
 * An LRecyclerView of 40 rows, wrapped in an LRecyclerViewAdapter inside a Robolectric activity,
 * is driven while refresh and load-more callbacks are counted. setUp attaches the list and idles
 * the main looper so layout has run and view holders exist. scrollToEndAndStop scrolls to the last
 * adapter position, which is the footer, and then reports an idle scroll state, which is what
 * triggers load-more here. One test walks the load-more gates: busy until refreshComplete,
 * setNoMore, a refresh in progress, and the network-error retry. The other drags the header down
 * and checks that it opens and later collapses.
 */
package code.clkj.com.mlxytakeout.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnLoadMoreListener;
import com.lf.tempcore.tempBase.interfaces.OnNetWorkErrorListener;
import com.lf.tempcore.tempBase.interfaces.OnRefreshListener;
import com.lf.tempcore.tempBase.recyclerview.LRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LRecyclerViewTest {
    private LRecyclerView list;
    private LRecyclerViewAdapter adapter;
    /**
     * Final arrays let the listeners increment the counts. JUnit 4 builds a new test instance for
     * each test method, so both counts start at 0 in each test.
     */
    private final int[] refreshes = {0};
    private final int[] loads = {0};

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListBaseAdapter<String> inner = new ListBaseAdapter<String>(activity) {
            @Override
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                holder.setText(android.R.id.text1, getDataList().get(position));
            }
        };
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        inner.setDataList(rows);
        list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LRecyclerViewAdapter(inner);
        list.setAdapter(adapter);
        list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }
        });
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        activity.setContentView(list);
        // Idling runs the posted layout passes, so findViewHolderForAdapterPosition can return
        // holders in the tests.
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToEndAndStop() {
        // getItemCount includes the refresh header and the footer. With 40 rows that is 42 items,
        // so this scrolls to index 41, the footer.
        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        // The idle state is reported directly because the load-more check in these tests runs from
        // onScrollStateChanged.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private String footerText(LoadingFooter footer) {
        return ((TextView) footer.findViewById(R.id.temp_footer_text)).getText().toString();
    }

    @Test
    public void asksForMoreAtTheEndOnlyWhenNotBusyAndNotNoMore() {
        // Stopping at the top of the list must not ask for more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loads[0]);
        scrollToEndAndStop();
        assertEquals(1, loads[0]);
        // The footer is the last adapter position. This reference is reused for every later footer
        // text check.
        LoadingFooter footer = (LoadingFooter) list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
        assertEquals("Loading…", footerText(footer));
        // Stopping at the end again while the first request is still open must not fire a second
        // load.
        scrollToEndAndStop();
        assertEquals(1, loads[0]);

        // refreshComplete ends the busy state, so the next stop at the end counts a second load.
        list.refreshComplete(10);
        scrollToEndAndStop();
        assertEquals(2, loads[0]);

        // setNoMore(true) changes the footer text at once and blocks further loads until it is
        // cleared.
        list.setNoMore(true);
        assertEquals("No more", footerText(footer));
        scrollToEndAndStop();
        assertEquals(2, loads[0]);

        list.setNoMore(false);
        // The second forceToRefresh during a refresh is ignored, so only one refresh is counted.
        // While that refresh is open, stopping at the end loads nothing until refreshComplete.
        list.forceToRefresh();
        list.forceToRefresh();
        assertEquals(1, refreshes[0]);
        scrollToEndAndStop();
        assertEquals(2, loads[0]);
        list.refreshComplete(10);
        scrollToEndAndStop();
        assertEquals(3, loads[0]);

        // a failed page: the footer offers a retry that reloads
        list.refreshComplete(10);
        // Setting the network-error listener is what puts the footer into its error text here. A
        // footer tap then calls reload once and sets the text back to loading.
        final int[] reloads = {0};
        list.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                reloads[0]++;
            }
        });
        assertEquals("Network error, tap to try again", footerText(footer));
        footer.performClick();
        assertEquals(1, reloads[0]);
        assertEquals("Loading…", footerText(footer));
    }

    @Test
    public void pullingTheHeaderDownRefreshesOnce() {
        // The refresh header sits at adapter position 0 and starts fully collapsed.
        RefreshHeader header = (RefreshHeader) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(0, header.getVisibleHeight());
        long t = SystemClock.uptimeMillis();
        // One down event, five moves 10 ms apart carrying the finger 400 px down from y=100 to
        // y=500, and then the release.
        float[] ys = {100, 120, 200, 300, 400, 500};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
        assertEquals(1, refreshes[0]);
        // A forced refresh during the pulled refresh is ignored, so the count stays at 1.
        list.forceToRefresh();
        assertEquals(1, refreshes[0]);
        // Idling one second lets the header animation settle. While refreshing, the header stays
        // partly open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(header.getVisibleHeight() > 0);

        // After refreshComplete, the header is expected to animate back to a height of 0.
        list.refreshComplete(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, header.getVisibleHeight());
    }
}
