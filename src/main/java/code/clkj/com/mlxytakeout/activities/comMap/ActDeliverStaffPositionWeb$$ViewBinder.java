/*
 * Binds the web map activity: it finds five views, stores each in the matching field of the
 * target, and gives the return and refresh image views debounced listeners that call the target's
 * OnViewClicked. Every view is required, so binding stops with an error if the layout lacks one or
 * declares it as another type. Unbind nulls all five fields but leaves the listeners on the views.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActDeliverStaffPositionWeb$$ViewBinder<T extends ActDeliverStaffPositionWeb> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_web, "field 'map_web'");
    target.map_web = finder.castView(view, R.id.map_web, "field 'map_web'");
    // This view fills both a field and a click handler, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.dispatch_return_1, "field 'dispatch_return_1' and method 'OnViewClicked'");
    target.dispatch_return_1 = finder.castView(view, R.id.dispatch_return_1, "field 'dispatch_return_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dispatch_refresh, "field 'dispatch_refresh' and method 'OnViewClicked'");
    target.dispatch_refresh = finder.castView(view, R.id.dispatch_refresh, "field 'dispatch_refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    // The layout's root view is bound by its id as a FrameLayout.
    view = finder.findRequiredView(source, R.id.activity_act_deliver_staff_position, "field 'activity_act_deliver_staff_position'");
    target.activity_act_deliver_staff_position = finder.castView(view, R.id.activity_act_deliver_staff_position, "field 'activity_act_deliver_staff_position'");
  }

  @Override
  public void unbind(T target) {
    target.map_web = null;
    target.dispatch_return_1 = null;
    target.dispatch_refresh = null;
    target.toolbar_top = null;
    target.activity_act_deliver_staff_position = null;
  }
}
