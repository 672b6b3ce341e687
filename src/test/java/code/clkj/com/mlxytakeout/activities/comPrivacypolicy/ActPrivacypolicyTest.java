/*
 * Opens the privacy policy from the settings of the Mine tab and checks the HTML loaded into its
 * WebView, converted to plain text.
 */
package code.clkj.com.mlxytakeout.activities.comPrivacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.webkit.WebView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.Steps;
import code.clkj.com.mlxytakeout.sim.Phone;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActPrivacypolicyTest {
    @Test
    public void privacyPolicyPageIsShown() throws Exception {
        Phone phone = Steps.start(false);
        phone.click("rbMine");
        phone.click("frag_mine_setting");
        phone.tap("Privacy policy");
        assertEquals(Collections.singletonList("Privacy policy"), phone.texts("toolbar1_title"));
        // The HTML passed to loadDataWithBaseURL is turned into text; non-breaking spaces become
        // ordinary ones so that headings such as "1. Introduction" match.
        String page = Html.fromHtml(shadowOf((WebView) phone.current().findViewById(R.id.act_web)).getLastLoadDataWithBaseURL().data).toString().replace('\u00a0', ' ');
        assertTrue(page.startsWith("Privacy policy"));
        assertTrue(page.contains("1. Introduction"));
        assertTrue(page.contains("9. Contact"));
    }
}
