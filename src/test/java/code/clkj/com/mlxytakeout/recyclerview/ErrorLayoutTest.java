/*
 * ErrorLayout is stepped through its error types while the test reads its visibility, the text in
 * temp_error_text and how many taps reach the click listener. It starts visible in state 2 and
 * ignores taps there. Type 1 shows the network message and passes taps on, and type 4 hides the
 * layout. Type 3 shows the no-data text, and type 6 is stored as given and passes taps on.
 */
package code.clkj.com.mlxytakeout.recyclerview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorLayoutTest {

    @Test
    public void statesAsTempRecyclerViewSwitchesThem() {
        ErrorLayout layout = new ErrorLayout(RuntimeEnvironment.getApplication());
        TextView text = (TextView) layout.findViewById(R.id.temp_error_text);
        // A one-element array lets the anonymous listener change the count, because it can only
        // capture effectively final locals.
        final int[] clicks = {0};
        layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        // shown as loading until the first answer; a tap while loading does nothing
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(2, layout.getErrorState());
        layout.performClick();
        assertEquals(0, clicks[0]);

        layout.setErrorType(1);
        assertEquals("Network error, tap to try again", text.getText().toString());
        layout.performClick();
        assertEquals(1, clicks[0]);

        layout.setErrorType(4);
        assertEquals(View.GONE, layout.getVisibility());

        // An empty custom no-data text is expected to fall back to the default "No data" instead
        // of showing a blank line.
        layout.setNoDataContent("");
        layout.setErrorType(3);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals("No data", text.getText().toString());
        layout.setNoDataContent("No coupons");
        layout.setErrorType(3);
        assertEquals("No coupons", text.getText().toString());

        // The tap count going from 1 to 2 shows that state 6, like state 1, forwards taps, unlike
        // the loading state.
        layout.setErrorType(6);
        assertEquals(6, layout.getErrorState());
        layout.performClick();
        assertEquals(2, clicks[0]);
    }
}
