/*
 * RatingBar gets single ACTION_DOWN touches at chosen x positions while the ratings its listener
 * receives are recorded. With no listener, onTouchEvent returns false, so the touch is not
 * consumed. With a listener, each touch gives a whole number of stars. Touches at x=100, 1 and 500
 * give 3, 1 and 5.
 */
package code.clkj.com.mlxytakeout.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingBarTest {

    @Test
    public void touchGivesWholeStarsOnlyWhenListened() {
        RatingBar bar = new RatingBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(230, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 230, 30);
        final List<Float> ratings = new ArrayList<>();
        // 5 stars of 30px, 39px apart: x=100 is in the 3rd star
        assertEquals(false, touch(bar, 100));
        bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(RatingBar ratingBar, float ratingCount) {
                ratings.add(ratingCount);
            }
        });
        touch(bar, 100);
        touch(bar, 1);
        // x=500 lies past the 230 px width and is expected to give the full 5 rather than a larger
        // value.
        touch(bar, 500);
        assertEquals(3f, ratings.get(0), 0);
        assertEquals(1f, ratings.get(1), 0);
        assertEquals(5f, ratings.get(2), 0);
    }

    /**
     * The touch is at y=10, inside the 30 px height. onTouchEvent is called directly, so the
     * result is the bar's own answer.
     */
    private static boolean touch(View view, float x) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0);
        return view.onTouchEvent(e);
    }
}
