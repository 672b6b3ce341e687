/*
 * Binds ActAddBank's four text inputs to its fields and attaches a debouncing click listener to
 * the bottom button that calls target.OnViewClicked. Each lookup fails with its quoted description
 * when the id is missing from the layout. unbind clears the four input fields, while the button's
 * listener stays on the view.
 */
package code.clkj.com.mlxytakeout.activities.comAddBank;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActAddBank$$ViewBinder<T extends ActAddBank> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_add_bank_bank, "field 'act_add_bank_bank'");
        target.act_add_bank_bank = finder.castView(view, R.id.act_add_bank_bank, "field 'act_add_bank_bank'");

        view = finder.findRequiredView(source, R.id.act_add_bank_num, "field 'act_add_bank_num'");
        target.act_add_bank_num = finder.castView(view, R.id.act_add_bank_num, "field 'act_add_bank_num'");

        view = finder.findRequiredView(source, R.id.act_add_bank_name, "field 'act_add_bank_name'");
        target.act_add_bank_name = finder.castView(view, R.id.act_add_bank_name, "field 'act_add_bank_name'");

        view = finder.findRequiredView(source, R.id.act_add_bank_self_no, "field 'act_add_bank_self_no'");
        target.act_add_bank_self_no = finder.castView(view, R.id.act_add_bank_self_no, "field 'act_add_bank_self_no'");

        // The bottom button is only wired for clicks and has no field to store.
        view = finder.findRequiredView(source, R.id.act_add_bank_bottom, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.act_add_bank_bank = null;
        target.act_add_bank_num = null;
        target.act_add_bank_name = null;
        target.act_add_bank_self_no = null;

    }
}
