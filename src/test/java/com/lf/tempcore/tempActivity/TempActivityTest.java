/*
 * TempActivity must call setContentView(Bundle), then findViews, setListeners and bindValues, once
 * each in that order, and bind views with ButterKnife before findViews. HookActivity logs each
 * hook. sLate chooses whether the layout is set inside the setContentView(Bundle) hook or only
 * after super.onCreate returns, and the same log is expected in both cases. The nested class
 * $ViewBinder has the binary name HookActivity$$ViewBinder, the name ButterKnife looks up for a
 * target class.
 */
package com.lf.tempcore.tempActivity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lf.tempcore.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    public static class HookActivity extends TempActivity {
        /**
         * sLate is static because it has to be set before Robolectric builds the activity. The
         * test sets it anew on each pass, since static state outlives one activity.
         */
        static boolean sLate;
        public final List<String> calls = new ArrayList<>();
        View bound;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // In the late case, the layout only exists after super.onCreate has returned. The test
            // still expects the hooks to run once, after binding.
            if (sLate) {
                setContentView(R.layout.temp_progress_dialog);
            }
        }

        @Override
        protected void setContentView(Bundle savedInstanceState) {
            calls.add("content");
            if (!sLate) {
                setContentView(R.layout.temp_progress_dialog);
            }
        }

        @Override
        protected void findViews() {
            // This entry records whether binding had already filled bound when findViews ran.
            calls.add(bound != null ? "findViews(bound)" : "findViews");
        }

        @Override
        protected void setListeners() {
            calls.add("setListeners");
        }

        @Override
        protected void bindValues() {
            calls.add("bindValues");
        }

        @Override
        protected void OnViewClicked(View v) {
        }

        @Override
        public void frag2ActRefreshing() {
            calls.add("frag2ActRefreshing");
        }

        // what ButterKnife's processor would generate for @Bind(R.id.temp_progress_text) View bound
        public static class $ViewBinder implements ButterKnife.ViewBinder<HookActivity> {
            @Override
            public void bind(ButterKnife.Finder finder, HookActivity target, Object source) {
                // findRequiredView finds temp_progress_text in the source, which works only once
                // the temp_progress_dialog layout is set.
                target.bound = finder.findRequiredView(source, R.id.temp_progress_text, "field 'bound'");
            }

            @Override
            public void unbind(HookActivity target) {
                target.bound = null;
            }
        }
    }

    @Test
    public void hooksRunOnceInOrderAfterBindingAlsoWhenTheLayoutIsSetAfterSuperOnCreate() {
        for (boolean late : new boolean[]{false, true}) {
            HookActivity.sLate = late;
            HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
            // An exact list also catches a hook run twice, for example once from each
            // setContentView path.
            assertEquals(Arrays.asList("content", "findViews(bound)", "setListeners", "bindValues"), activity.calls);
        }
    }
}
