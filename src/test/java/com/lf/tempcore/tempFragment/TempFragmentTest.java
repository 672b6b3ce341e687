/*
 * TempFragment's template is checked inside HookActivity. When the fragment is added, initViews
 * runs first, then ButterKnife binding, then setListeners and bundleValues, once each. The nested
 * class $ViewBinder has the binary name HookFragment$$ViewBinder, the name ButterKnife looks up.
 * Refresh requests are then expected to cross in both directions: the activity's
 * Act2FragRefreshing reaches the fragment's hook, and the fragment's frag2ActRefreshing reaches
 * the activity's.
 */
package com.lf.tempcore.tempFragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lf.tempcore.R;
import com.lf.tempcore.tempActivity.TempActivityTest.HookActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TempFragmentTest {

    public static class HookFragment extends TempFragment {
        final List<String> calls = new ArrayList<>();
        View bound;

        @Override
        protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            calls.add("initViews");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.temp_progress_dialog, container, false);
        }

        @Override
        protected void setListeners() {
            // A non-null bound here shows that binding ran on the view from initViews before
            // setListeners.
            calls.add(bound != null ? "setListeners(bound)" : "setListeners");
        }

        @Override
        protected void bundleValues() {
            calls.add("bundleValues");
        }

        @Override
        protected void OnViewClicked(View v) {
        }

        @Override
        public void Act2FragRefreshing() {
            calls.add("Act2FragRefreshing");
        }

        public static class $ViewBinder implements ButterKnife.ViewBinder<HookFragment> {
            @Override
            public void bind(ButterKnife.Finder finder, HookFragment target, Object source) {
                target.bound = finder.findRequiredView(source, R.id.temp_progress_text, "field 'bound'");
            }

            @Override
            public void unbind(HookFragment target) {
                target.bound = null;
            }
        }
    }

    @Test
    public void hooksRunInOrderAfterBindingAndRefreshRequestsPassBetweenActivityAndFragment() {
        // HookActivity is reused as the host because it logs frag2ActRefreshing calls.
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        HookFragment fragment = new HookFragment();
        // commitNow runs the transaction synchronously, so the fragment's hooks have run before
        // the assertion.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Arrays.asList("initViews", "setListeners(bound)", "bundleValues"), fragment.calls);

        activity.Act2FragRefreshing();
        fragment.frag2ActRefreshing();
        // Index 3 is the first entry after the three creation hooks, so the activity's call
        // reached this fragment.
        assertEquals("Act2FragRefreshing", fragment.calls.get(3));
        // The last entry of the activity's log follows its own creation hooks, so the fragment's
        // request reached its host.
        assertEquals("frag2ActRefreshing", activity.calls.get(activity.calls.size() - 1));
    }
}
