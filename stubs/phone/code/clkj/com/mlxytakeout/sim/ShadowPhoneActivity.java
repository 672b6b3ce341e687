// Stand-in for the phone's back key: Robolectric's Activity.onBackPressed marks the screen finished without running
// its own finish(); a phone closes a screen through it (so what the screen hands back from there reaches its caller).
package code.clkj.com.mlxytakeout.sim;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowPhoneActivity extends ShadowActivity {
    @RealObject private Activity activity;

    @Override
    @Implementation
    protected void onBackPressed() {
        // Unlike Android's Activity, this finishes at once and never pops a fragment back stack
        // first.
        activity.finish();
    }
}
