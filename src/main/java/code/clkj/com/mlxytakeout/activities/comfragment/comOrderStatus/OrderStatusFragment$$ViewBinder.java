/*
 * Binds the fragment's order-status list view: bind looks up the required view by its id and casts
 * it into the target field, and unbind sets that field back to null so the fragment holds no
 * reference to it.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderStatus;

import android.view.View;

import butterknife.ButterKnife;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

public class OrderStatusFragment$$ViewBinder<T extends OrderStatusFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_order_status_rcv, "field 'fragment_order_status_rcv'");
        target.fragment_order_status_rcv = finder.castView(view, R.id.fragment_order_status_rcv, "field 'fragment_order_status_rcv'");
    }

    @Override public void unbind(T target) {
        target.fragment_order_status_rcv = null;
    }
}
