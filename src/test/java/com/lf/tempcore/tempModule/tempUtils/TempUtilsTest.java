/*
 * Exercises form helpers directly under Robolectric: phone, e-mail and number checks, the
 * send-code countdown that disables its TextView while running, recursive cache deletion and
 * decimal formatting.
 */
package com.lf.tempcore.tempModule.tempUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TempUtilsTest {

    @Test
    public void phoneAndEmailChecksOfTheLoginRegisterAndFeedbackForms() {
        TempRegexUtil regex = new TempRegexUtil();
        assertTrue(regex.checkMobile("0123456789"));
        assertTrue(regex.checkMobile("+60123456789"));
        assertFalse(regex.checkMobile("01234"));
        assertFalse(regex.checkMobile("012-3456789"));
        assertTrue(regex.checkEmail("ali.abu@mail.example.com", 100));
        assertFalse(regex.checkEmail("ali@mail", 100));
        // A well-formed address fails here only because of the second argument, so the test
        // expects it to cap the length: this address has 20 characters against a limit of 10.
        assertFalse(regex.checkEmail("ali@mail.example.com", 10));
        assertTrue(regex.isNumeric("12"));
        assertFalse(regex.isNumeric("12A"));
    }

    @Test
    public void sendCodeCountdownBlocksTheViewUntilFinished() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TempTimeUtil timer = new TempTimeUtil(60000, 1000, view);
        timer.setTickString("s");
        timer.setFinishString("Get code");
        timer.start();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tick may report just under 60000 ms, so either 60 or 59 is allowed.
        assertTrue(view.getText().toString().matches("(60|59)s"));
        assertFalse(view.isClickable());
        timer.cancel();
        // cancel stops the timer, so onFinish is called by hand to reach the finished state
        // without advancing the clock 60 s.
        timer.onFinish();
        assertEquals("Get code", view.getText().toString());
        assertTrue(view.isClickable());
        // screens that build it before their views are bound
        new TempTimeUtil(60000, 1000, null).setClickable(false);
    }

    @Test
    public void clearingTheCacheDeletesTheTreeAndAMissingOneCountsAsCleared() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clean");
        new File(dir, "a/b").mkdirs();
        new File(dir, "a/b/c.txt").createNewFile();
        TempDataCleanManager manager = new TempDataCleanManager();
        assertTrue(manager.deleteDir(dir));
        assertFalse(dir.exists());
        assertTrue(manager.deleteDir(dir));
        // 2.675 is held in binary slightly below 2.675, so expecting 2.68 requires rounding half
        // up on the decimal value as written; 3 with one place must keep its trailing zero.
        assertEquals("2.68", TempFormatUtil.doubleToString(2.675, 2));
        assertEquals("3.0", TempFormatUtil.doubleToString(3, 1));
    }
}
