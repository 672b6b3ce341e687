/*
 * Connects ActChangeMobilePhone to its layout. bind looks up each view by id, casts it into the
 * matching field and attaches click handlers that all call target.OnViewClicked. unbind clears the
 * fields again. The send-code view is stored in a field and also gets a handler, while the back
 * and confirm views only get handlers, so unbind has nothing to clear for them.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPhone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActChangeMobilePhone$$ViewBinder<T extends ActChangeMobilePhone> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; the string passed with it names the field or method
        // for the error raised when a required view is missing.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.act_change_mobile_phone, "field 'act_change_mobile_phone'");
        target.act_change_mobile_phone = finder.castView(view, R.id.act_change_mobile_phone, "field 'act_change_mobile_phone'");
        view = finder.findRequiredView(source, R.id.act_change_mobile_check, "field 'act_change_mobile_check'");
        target.act_change_mobile_check = finder.castView(view, R.id.act_change_mobile_check, "field 'act_change_mobile_check'");
        view = finder.findRequiredView(source, R.id.act_change_mobile_send_check, "field 'act_change_mobile_send_check' and method 'OnViewClicked'");
        target.act_change_mobile_send_check = finder.castView(view, R.id.act_change_mobile_send_check, "field 'act_change_mobile_send_check'");
        // DebouncingOnClickListener hands the click to doClick, and OnViewClicked then tells the
        // source apart by view id.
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
        view = finder.findRequiredView(source, R.id.act_change_mobile_sure, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five bound fields are cleared; the click listeners set in bind stay on their
        // views.
        target.toolbar_top = null;
        target.toolbar1_title = null;
        target.act_change_mobile_phone = null;
        target.act_change_mobile_check = null;
        target.act_change_mobile_send_check = null;
    }
}
