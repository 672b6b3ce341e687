/*
 * Connects HelpCenterDetailActivity's title and two text fields, and its return-button click
 * handler, to views in the inflated layout, and clears the fields on unbind.
 */
package code.clkj.com.mlxytakeout.activities.comHelpDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class HelpCenterDetailActivity$$ViewBinder<T extends HelpCenterDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws when the id is missing from the layout, naming the field or
        // method in the message; castView converts the view to the field type.
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.act_help_center_detail_title, "field 'act_help_center_detail_title'");
        target.act_help_center_detail_title = finder.castView(view, R.id.act_help_center_detail_title, "field 'act_help_center_detail_title'");
        view = finder.findRequiredView(source, R.id.act_help_center_detail_content, "field 'act_help_center_detail_content'");
        target.act_help_center_detail_content = finder.castView(view, R.id.act_help_center_detail_content, "field 'act_help_center_detail_content'");
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        // Clicks are debounced by ButterKnife's listener before they reach OnViewClicked; the
        // button itself is not kept in a field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three bound fields are cleared; the activity's other fields are left as they
        // are.
        target.toolbar1_title = null;
        target.act_help_center_detail_title = null;
        target.act_help_center_detail_content = null;
    }
}
