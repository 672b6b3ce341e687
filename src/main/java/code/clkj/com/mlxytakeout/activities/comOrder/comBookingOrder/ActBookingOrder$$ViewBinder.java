/*
 * Connects the activity's act_list_rcv field to its view: bind looks the view up as required in
 * source and casts it into the field, and unbind sets the field back to null.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comBookingOrder;

import android.view.View;

import butterknife.ButterKnife;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

public class ActBookingOrder$$ViewBinder<T extends ActBookingOrder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_list_rcv, "field 'act_list_rcv'");
        target.act_list_rcv = finder.castView(view, R.id.act_list_rcv, "field 'act_list_rcv'");
    }

    @Override public void unbind(T target) {
        target.act_list_rcv = null;
    }
}
