/*
 * Wires the shipping-address selection screen's views to its activity. bind looks up each required
 * view by id from the source, then casts and stores four of them into the target's fields. Clicks
 * on four views are routed through debouncing listeners into the target's OnViewClicked. unbind
 * clears only the four stored fields and leaves the click listeners on the views.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress.select;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActSelectShippingAddress$$ViewBinder<T extends ActSelectShippingAddress>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");

    target.toolbar_top = ((Toolbar)finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'"));

    view = (View)finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");

    target.toolbar1_title = ((TextView)finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'"));

    // The right title view is both stored and made clickable, so this one lookup serves both the
    // field and the listener.
    view = (View)finder.findRequiredView(source, R.id.toolbar1_right_title, "field 'toolbar1_right_title' and method 'OnViewClicked'");

    target.toolbar1_right_title = ((TextView)finder.castView(view, R.id.toolbar1_right_title, "field 'toolbar1_right_title'"));

    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity, and OnViewClicked adds its own QuickClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.act_select_address_rcv, "field 'act_select_address_rcv'");

    target.act_select_address_rcv = ((RecyclerView)finder.castView(view, R.id.act_select_address_rcv, "field 'act_select_address_rcv'"));

    // The return, search and my-address views are looked up only to attach listeners and are never
    // stored, so unbind has nothing to clear for them.
    view = (View)finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.shipping_address_to_search, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.act_select_my_address, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  public void unbind(T target)
  {
    target.toolbar_top = null;
    target.toolbar1_title = null;
    target.toolbar1_right_title = null;
    target.act_select_address_rcv = null;
  }
}
