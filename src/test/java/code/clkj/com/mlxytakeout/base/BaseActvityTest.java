/*
 * Builds ActAddBank on a plain Application and checks three things: the layout's toolbar shows the
 * screen's title, a positive height is reported, and the toolbar back button finishes the
 * activity.
 */
package code.clkj.com.mlxytakeout.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comAddBank.ActAddBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActvityTest {

    @Test
    public void layoutToolbarIsHandedToTheScreenAndBackFinishes() {
        ActAddBank activity = Robolectric.buildActivity(ActAddBank.class).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.toolbar_top).findViewById(R.id.toolbar_title);
        // The expected title is read from the sqtk string through the activity, so it matches
        // whatever resource set the screen itself uses.
        assertEquals(activity.getString(R.string.sqtk), title.getText().toString());
        assertTrue(activity.getHeight() > 0);
        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
