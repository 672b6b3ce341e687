/*
 * Wires ActRegisterNext to its layout: bind looks up each required view in source through the
 * Finder, stores five of them in the target's fields and attaches debounced click listeners that
 * all lead to target.OnViewClicked. The send-code view is both a stored field and a click target,
 * while the register and return views get only a listener. unbind clears the five fields but
 * leaves the listeners on the views.
 */
package code.clkj.com.mlxytakeout.activities.comRegisterNext;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActRegisterNext$$ViewBinder<T extends ActRegisterNext> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  // 注册页第二步
    View view;
    // ButterKnife puts the description string into the error it raises when source has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.act_registernext_name, "field 'act_registernext_name'");
    target.act_registernext_name = finder.castView(view, R.id.act_registernext_name, "field 'act_registernext_name'");
    view = finder.findRequiredView(source, R.id.act_registernext_email, "field 'act_registernext_email'");
    target.act_registernext_email = finder.castView(view, R.id.act_registernext_email, "field 'act_registernext_email'");
    view = finder.findRequiredView(source, R.id.act_registernext_check, "field 'act_registernext_check'");
    target.act_registernext_check = finder.castView(view, R.id.act_registernext_check, "field 'act_registernext_check'");
    view = finder.findRequiredView(source, R.id.act_registernext_send_check, "field 'act_registernext_send_check' and method 'OnViewClicked'");
    target.act_registernext_send_check = finder.castView(view, R.id.act_registernext_send_check, "field 'act_registernext_send_check'");
    // The debounced listener drops rapid repeat clicks, and OnViewClicked also applies its own
    // QuickClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The register button is not kept in a field because it is needed only as a click source, and
    // OnViewClicked tells it apart by its id.
    view = finder.findRequiredView(source, R.id.act_registernext_register, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.act_registernext_name = null;
    target.act_registernext_email = null;
    target.act_registernext_check = null;
    target.act_registernext_send_check = null;
  }
}
