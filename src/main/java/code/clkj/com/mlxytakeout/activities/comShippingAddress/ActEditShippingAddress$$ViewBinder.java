/*
 * Connects the views of the edit-address layout to ActEditShippingAddress. bind finds each view by
 * id inside source, casts it to the field's type and stores it on the target. It also gives six
 * views a click listener that calls the target's single OnViewClicked handler, and unbind clears
 * the fields again. Sixteen fields are bound, while the return arrow and the save button only get
 * listeners. Binding must happen before the activity reads any of these fields, since they start
 * out null.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

/**
 * Typed to ActEditShippingAddress or a subclass, so it can write the package-private view fields
 * and call the protected OnViewClicked directly. Both classes sit in the same package.
 */
public class ActEditShippingAddress$$ViewBinder<T extends ActEditShippingAddress> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes by resource id inside source through the finder. The quoted text names the
     * field or method for the error findRequiredView reports when the id is absent, so a layout
     * change that drops one of these ids breaks binding.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below attaches to whichever view
        // was looked up just before it.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.toolbar1_right_title, "field 'toolbar1_right_title' and method 'OnViewClicked'");
        target.toolbar1_right_title = finder.castView(view, R.id.toolbar1_right_title, "field 'toolbar1_right_title'");
        // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on
        // the main thread. It then hands the view to OnViewClicked, which switches on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_new_address_consignee, "field 'act_new_address_consignee'");
        target.act_new_address_consignee = finder.castView(view, R.id.act_new_address_consignee, "field 'act_new_address_consignee'");
        view = finder.findRequiredView(source, R.id.act_new_address_contact_phone, "field 'act_new_address_contact_phone'");
        target.act_new_address_contact_phone = finder.castView(view, R.id.act_new_address_contact_phone, "field 'act_new_address_contact_phone'");
        view = finder.findRequiredView(source, R.id.act_new_address_postcode, "field 'act_new_address_postcode'");
        target.act_new_address_postcode = finder.castView(view, R.id.act_new_address_postcode, "field 'act_new_address_postcode'");
        view = finder.findRequiredView(source, R.id.act_new_address_state, "field 'act_new_address_state'");
        target.act_new_address_state = finder.castView(view, R.id.act_new_address_state, "field 'act_new_address_state'");
        view = finder.findRequiredView(source, R.id.act_new_address_name, "field 'act_new_address_name'");
        target.act_new_address_name = finder.castView(view, R.id.act_new_address_name, "field 'act_new_address_name'");
        view = finder.findRequiredView(source, R.id.act_new_address_doorplate, "field 'act_new_address_doorplate'");
        target.act_new_address_doorplate = finder.castView(view, R.id.act_new_address_doorplate, "field 'act_new_address_doorplate'");
        view = finder.findRequiredView(source, R.id.act_edit_address_category, "field 'act_edit_address_category'");
        target.act_edit_address_category = finder.castView(view, R.id.act_edit_address_category, "field 'act_edit_address_category'");
        // The three category radio buttons get both a field and a click listener. The click
        // updates the selected type in the activity, and the field is used to check a button when
        // the details load.
        view = finder.findRequiredView(source, R.id.act_edit_address_category_sir, "field 'act_edit_address_category_sir' and method 'OnViewClicked'");
        target.act_edit_address_category_sir = finder.castView(view, R.id.act_edit_address_category_sir, "field 'act_edit_address_category_sir'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_edit_address_category_lady, "field 'act_edit_address_category_lady' and method 'OnViewClicked'");
        target.act_edit_address_category_lady = finder.castView(view, R.id.act_edit_address_category_lady, "field 'act_edit_address_category_lady'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_edit_address_category_company, "field 'act_edit_address_category_company' and method 'OnViewClicked'");
        target.act_edit_address_category_company = finder.castView(view, R.id.act_edit_address_category_company, "field 'act_edit_address_category_company'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_new_address_detail, "field 'act_new_address_detail'");
        target.act_new_address_detail = finder.castView(view, R.id.act_new_address_detail, "field 'act_new_address_detail'");
        view = finder.findRequiredView(source, R.id.act_new_address_detail_text, "field 'act_new_address_detail_text'");
        target.act_new_address_detail_text = finder.castView(view, R.id.act_new_address_detail_text, "field 'act_new_address_detail_text'");
        view = finder.findRequiredView(source, R.id.act_new_address_def, "field 'act_new_address_def'");
        target.act_new_address_def = finder.castView(view, R.id.act_new_address_def, "field 'act_new_address_def'");
        // The return arrow and the save button are bound only for clicks, so no field receives
        // them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_edit_address_save_address, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the sixteen bound fields in the same order as bind; the click listeners set in bind
     * are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.toolbar_top = null;
        target.toolbar1_title = null;
        target.toolbar1_right_title = null;
        target.act_new_address_consignee = null;
        target.act_new_address_contact_phone = null;
        target.act_new_address_postcode = null;
        target.act_new_address_state = null;
        target.act_new_address_name = null;
        target.act_new_address_doorplate = null;
        target.act_edit_address_category = null;
        target.act_edit_address_category_sir = null;
        target.act_edit_address_category_lady = null;
        target.act_edit_address_category_company = null;
        target.act_new_address_detail = null;
        target.act_new_address_detail_text = null;
        target.act_new_address_def = null;
    }
}
