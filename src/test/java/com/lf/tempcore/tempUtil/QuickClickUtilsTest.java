/*
 * checkClick returns true for a click to ignore, with time advanced on the main looper clock:
 * after 10 s idle a click is accepted, one 100 ms later is refused, and one 450 ms after that is
 * accepted because 550 ms have passed since the last accepted click.
 */
package com.lf.tempcore.tempUtil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickClickUtilsTest {

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aClickWithinHalfASecondOfTheLastAcceptedOneIsIgnored() {
        wait(10000);
        assertFalse(QuickClickUtils.checkClick());
        wait(100);
        assertTrue(QuickClickUtils.checkClick());
        wait(450);
        assertFalse(QuickClickUtils.checkClick());
    }
}
