/*
 * Puts the address-management screen's four views into the target activity's fields. It also sends
 * clicks on the right toolbar title and on the return button to the activity's OnViewClicked,
 * which branches on the view id.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActManagementShippingAddress$$ViewBinder<T extends code.clkj.com.mlxytakeout.activities.comShippingAddress.ActManagementShippingAddress> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted description names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar1_right_title, "field 'toolbar1_right_title' and method 'OnViewClicked'");
    target.toolbar1_right_title = finder.castView(view, R.id.toolbar1_right_title, "field 'toolbar1_right_title'");
    // The debouncing listener drops a click that follows another one too quickly, before the
    // activity's own QuickClickUtils check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.activity_act_management_shipping_address_list_rcv, "field 'activity_act_management_shipping_address_list_rcv'");
    target.activity_act_management_shipping_address_list_rcv = finder.castView(view, R.id.activity_act_management_shipping_address_list_rcv, "field 'activity_act_management_shipping_address_list_rcv'");
    // The return button is looked up only to get a listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are nulled. The click listeners stay on the views.
    target.toolbar_top = null;
    target.toolbar1_right_title = null;
    target.toolbar1_title = null;
    target.activity_act_management_shipping_address_list_rcv = null;
  }
}
