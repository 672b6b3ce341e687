/*
 * Wires ActSelectShippingAddressSearch to its layout. bind looks up the toolbar and the result
 * list by id and stores them in the activity's fields. It then routes taps on the back view and
 * the right-title view to OnViewClicked through debouncing listeners. unbind clears the two stored
 * fields, but the click listeners stay on their views.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActSelectShippingAddressSearch$$ViewBinder<T extends ActSelectShippingAddressSearch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup describes the binding, for the error raised when that id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.act_act_select_shipping_address_search_recycler, "field 'act_act_select_shipping_address_search_recycler'");
    target.act_act_select_shipping_address_search_recycler = finder.castView(view, R.id.act_act_select_shipping_address_search_recycler, "field 'act_act_select_shipping_address_search_recycler'");
    view = finder.findRequiredView(source, R.id.toolbar2_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // Both clickable views share one handler, and OnViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.toolbar2_right_title, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar_top = null;
    target.act_act_select_shipping_address_search_recycler = null;
  }
}
