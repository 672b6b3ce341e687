/*
 * Connects the order fragment's layout to its fields and click handler. bind looks up each
 * required view by id in the given source and casts it into the matching field of the target. It
 * also wires the booking-order frame to OnViewClicked. unbind clears the four view fields so the
 * target stops holding the views.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_toolbar_return, "field 'order_toolbar_return'");
    target.order_toolbar_return = finder.castView(view, R.id.order_toolbar_return, "field 'order_toolbar_return'");
    view = finder.findRequiredView(source, R.id.top_LinearLayout, "field 'top_LinearLayout'");
    target.top_LinearLayout = finder.castView(view, R.id.top_LinearLayout, "field 'top_LinearLayout'");
    view = finder.findRequiredView(source, R.id.frag_order_rcv, "field 'frag_order_rcv'");
    target.frag_order_rcv = finder.castView(view, R.id.frag_order_rcv, "field 'frag_order_rcv'");
    view = finder.findRequiredView(source, R.id.order_toolbar_image_num, "field 'order_toolbar_image_num'");
    target.order_toolbar_image_num = finder.castView(view, R.id.order_toolbar_image_num, "field 'order_toolbar_image_num'");
    // The frame is only looked up to attach the listener and is never stored in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.order_toolbar_image_frame, "method 'OnViewClicked'");
    // DebouncingOnClickListener filters out repeated rapid clicks, so a fast double tap does not
    // open the booking screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.order_toolbar_return = null;
    target.top_LinearLayout = null;
    target.frag_order_rcv = null;
    target.order_toolbar_image_num = null;
  }
}
