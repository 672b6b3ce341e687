/*
 * Wires the views of AboutUsActivity's layout onto its fields and sends clicks to its
 * OnViewClicked method. bind looks up each id in the source view tree, casts it to the field's
 * type and stores it on the target. The service phone view and the toolbar return button both get
 * a debouncing click listener that calls target.OnViewClicked with the clicked view. unbind clears
 * the five view fields again, so the activity must not touch them after unbinding.
 */
package code.clkj.com.mlxytakeout.activities.comAboutUs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every id used here must exist in the inflated view tree.
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");

        view = finder.findRequiredView(source, R.id.act_about_us_company_address, "field 'act_about_us_company_address'");
        target.act_about_us_company_address = finder.castView(view, R.id.act_about_us_company_address, "field 'act_about_us_company_address'");

        view = finder.findRequiredView(source, R.id.act_about_us_service_phone, "field 'act_about_us_service_phone' and method 'OnViewClicked'");
        target.act_about_us_service_phone = finder.castView(view, R.id.act_about_us_service_phone, "field 'act_about_us_service_phone'");
        // DebouncingOnClickListener ignores further clicks until a runnable it posts re-enables
        // clicking. This sits in front of the activity's own QuickClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.act_about_us_content, "field 'act_about_us_content'");
        target.act_about_us_content = finder.castView(view, R.id.act_about_us_content, "field 'act_about_us_content'");

        view = finder.findRequiredView(source, R.id.act_about_us_icon, "field 'act_about_us_icon'");
        target.act_about_us_icon = finder.castView(view, R.id.act_about_us_icon, "field 'act_about_us_icon'");

        // The return button has no field, so only its listener is set here and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });


    }

    @Override
    public void unbind(T target) {
        target.toolbar1_title = null;
        target.act_about_us_company_address = null;
        target.act_about_us_service_phone = null;
        target.act_about_us_content = null;
        target.act_about_us_icon = null;

    }
}
