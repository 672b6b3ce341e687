/*
 * Connects HelpCenterActivity's annotated fields and its return-button click handler to views in
 * the inflated layout, and clears those fields again on unbind.
 */
package code.clkj.com.mlxytakeout.activities.comHelpCenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field in its
        // message, so every id here must exist in the layout the activity inflates; castView then
        // converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.act_help_center_recyclerview, "field 'act_help_center_recyclerview'");
        target.act_help_center_recyclerview = finder.castView(view, R.id.act_help_center_recyclerview, "field 'act_help_center_recyclerview'");
        // The return button is only wired to OnViewClicked, not stored in a field; ButterKnife's
        // debouncing listener drops a second click that arrives before the first has been handled.
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar_top = null;
        target.toolbar1_title = null;
        target.act_help_center_recyclerview = null;
    }
}
