/*
 * Wires the payment result screen's views to ActPaySuccessFul's fields and click handler. bind
 * looks up each view by its id, failing with the quoted description if the layout lacks it, and
 * casts it into the matching field. It then attaches click listeners to two views, and unbind
 * clears the five fields again.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActPaySuccessFul$$ViewBinder<T extends ActPaySuccessFul> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.act_pay_success_time1, "field 'act_pay_success_time1'");
    target.act_pay_success_time1 = finder.castView(view, R.id.act_pay_success_time1, "field 'act_pay_success_time1'");
    view = finder.findRequiredView(source, R.id.act_pay_success_time2, "field 'act_pay_success_time2'");
    target.act_pay_success_time2 = finder.castView(view, R.id.act_pay_success_time2, "field 'act_pay_success_time2'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.order, "field 'order'");
    target.order = finder.castView(view, R.id.order, "field 'order'");
    // The return button and the order detail entry share OnViewClicked, which tells them apart by
    // view id. DebouncingOnClickListener drops rapid repeat clicks before they reach it.
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_pay_successful_order_detail, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay on their views and still hold
   * target.
   */
  @Override public void unbind(T target) {
    target.toolbar1_title = null;
    target.act_pay_success_time1 = null;
    target.act_pay_success_time2 = null;
    target.toolbar_top = null;
    target.order = null;
  }
}
