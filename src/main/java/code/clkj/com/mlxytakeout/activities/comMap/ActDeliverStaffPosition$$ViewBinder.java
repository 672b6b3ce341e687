/*
 * Wires the map activity's views: it looks up the toolbar and stores it in the target's field, and
 * gives the return and refresh views debounced click listeners that both forward to the target's
 * OnViewClicked. Every lookup is required, so a view missing from the layout stops binding with an
 * error.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActDeliverStaffPosition$$ViewBinder<T extends ActDeliverStaffPosition> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.dispatch_return_1, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dispatch_refresh, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the toolbar field is cleared here; the click listeners stay attached to their views.
    target.toolbar_top = null;
  }
}
