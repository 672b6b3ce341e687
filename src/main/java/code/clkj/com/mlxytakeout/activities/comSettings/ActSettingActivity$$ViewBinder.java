/*
 * Wires the settings screen's views to an ActSettingActivity through ButterKnife. bind looks up
 * four views by id and stores them in the activity's fields. It also gives eight views a click
 * listener, and each listener forwards to the activity's single OnViewClicked handler. unbind
 * clears only the four stored fields, and the listeners stay attached to their views.
 */
package code.clkj.com.mlxytakeout.activities.comSettings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

/**
 * The bound T lets bind write the activity's package-visible fields directly, since this class
 * sits in the same package.
 */
public class ActSettingActivity$$ViewBinder<T extends ActSettingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // missing from the layout, so every id used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.act_setting_version_number, "field 'act_setting_version_number'");
        target.act_setting_version_number = finder.castView(view, R.id.act_setting_version_number, "field 'act_setting_version_number'");
        // The logout view is the only one that is both stored in a field and made clickable, which
        // is why its description names both the field and the method.
        view = finder.findRequiredView(source, R.id.act_setting_logout, "field 'act_setting_logout' and method 'OnViewClicked'");
        target.act_setting_logout = finder.castView(view, R.id.act_setting_logout, "field 'act_setting_logout'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. p0 is passed through so that OnViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // From here on the views are only made clickable and are not stored, so the activity holds
        // no reference to them.
        view = finder.findRequiredView(source, R.id.act_setting_help_center, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_setting_clear_cache, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_setting_check_update, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_setting_about_us, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_setting_agreement, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_setting_privacy, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields drops the activity's view references, but it does not remove the
        // click listeners set in bind.
        target.toolbar_top = null;
        target.toolbar1_title = null;
        target.act_setting_version_number = null;
        target.act_setting_logout = null;
    }
}
