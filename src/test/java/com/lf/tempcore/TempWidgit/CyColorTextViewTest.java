/*
 * CyColorTextView.setString_rules must put a ForegroundColorSpan on every occurrence of the rule
 * in the current text. A null or empty rule must leave the text as it is.
 */
package com.lf.tempcore.TempWidgit;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CyColorTextViewTest {

    @Test
    public void highlightsEveryOccurrenceOfTheRuleAndToleratesNoRule() {
        CyColorTextView view = new CyColorTextView(RuntimeEnvironment.getApplication());
        view.setText("Tom, your order for Tom is here");
        view.setString_rules("Tom");
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        // "Tom, your order for " has 20 characters, so the second occurrence starts at index 20.
        assertEquals(20, text.getSpanStart(spans[1]));

        view.setText("plain");
        // A null rule, then an empty rule, must not throw and must leave the text as "plain".
        view.setString_rules(null);
        view.setString_rules("");
        assertEquals("plain", view.getText().toString());
    }
}
