/*
 * Connects the invitation screen's fields to the views in its inflated layout. bind looks up six
 * views by id, casts each one to its field's type, and gives the bottom button a debounced
 * listener that calls the activity's OnViewClicked. unbind clears the same six fields so the
 * activity stops holding the views after teardown.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comInvitationPolite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActInvitationPolite$$ViewBinder<T extends ActInvitationPolite> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the quoted description, if the id is absent from the
        // layout. Every view bound here must therefore exist in the layout.
        view = finder.findRequiredView(source, R.id.number_share, "field 'number_share'");
        target.number_share =finder.castView(view, R.id.number_share, "field 'number_share'");
        view = finder.findRequiredView(source, R.id.number_youhui, "field 'number_youhui'");
        target.number_youhui =finder.castView(view, R.id.number_youhui, "field 'number_youhui'");
        view = finder.findRequiredView(source, R.id.re, "field 're'");
        target.re =finder.castView(view, R.id.re, "field 're'");
        view = finder.findRequiredView(source, R.id.re_youhui, "field 're_youhui'");
        target.re_youhui =finder.castView(view, R.id.re_youhui, "field 're_youhui'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image =finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.act_add_bank_bottom, "field 'act_add_bank_bottom' and method 'OnViewClicked'");
        target.act_add_bank_bottom=finder.castView(view, R.id.act_add_bank_bottom, "field 'act_add_bank_bottom'");
        // The listener is attached to the found view itself, so clicks reach OnViewClicked with
        // that view as the argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });

    }
    @Override
    public void unbind(T target) {

        // Each field set in bind is nulled here, in the same order, so none keeps a reference to
        // the destroyed view tree.
        target.number_share=null;
        target.number_youhui = null;
        target.re=null;
        target.re_youhui=null;
        target.image=null;
        target.act_add_bank_bottom=null;

    }
}
