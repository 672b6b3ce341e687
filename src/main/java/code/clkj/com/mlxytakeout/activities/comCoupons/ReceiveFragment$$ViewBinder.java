/*
 * Binds the coupon list view from the fragment's layout into ReceiveFragment's list field on bind,
 * and sets that field back to null on unbind so the fragment keeps no view reference.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import android.view.View;

import butterknife.ButterKnife;

import code.clkj.com.mlxytakeout.R;

public class ReceiveFragment$$ViewBinder<T extends ReceiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.activity_act_management_shipping_address_list_rcv, "field 'activity_act_management_shipping_address_list_rcv'");
    target.activity_act_management_shipping_address_list_rcv = finder.castView(view, R.id.activity_act_management_shipping_address_list_rcv, "field 'activity_act_management_shipping_address_list_rcv'");
  }

  @Override
  public void unbind(T target) {
    target.activity_act_management_shipping_address_list_rcv = null;
  }
}
