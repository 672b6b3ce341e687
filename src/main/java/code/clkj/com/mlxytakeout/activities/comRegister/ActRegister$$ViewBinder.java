/*
 * Binds ActRegister's layout views to its fields and routes clicks to its single OnViewClicked
 * handler, using ButterKnife's Finder against the given source. bind looks up each id with
 * findRequiredView, which throws with the quoted description when a view is missing, then casts it
 * to the field's declared type. The send-code button, agreement checkbox, agreement link, next
 * button and toolbar return view all share one click target, so OnViewClicked must tell them apart
 * by id. unbind clears the nine view fields so the target stops holding them.
 */
package code.clkj.com.mlxytakeout.activities.comRegister;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActRegister$$ViewBinder<T extends ActRegister> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is bound as a field only; its return button is looked up separately further
    // down.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.act_register_phone, "field 'act_register_phone'");
    target.act_register_phone = finder.castView(view, R.id.act_register_phone, "field 'act_register_phone'");
    view = finder.findRequiredView(source, R.id.act_register_check, "field 'act_register_check'");
    target.act_register_check = finder.castView(view, R.id.act_register_check, "field 'act_register_check'");
    view = finder.findRequiredView(source, R.id.act_register_send_check, "field 'act_register_send_check' and method 'OnViewClicked'");
    target.act_register_send_check = finder.castView(view, R.id.act_register_send_check, "field 'act_register_send_check'");
    // DebouncingOnClickListener passes the clicked view to OnViewClicked, and ActRegister adds its
    // own QuickClickUtils gate on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_register_password, "field 'act_register_password'");
    target.act_register_password = finder.castView(view, R.id.act_register_password, "field 'act_register_password'");
    view = finder.findRequiredView(source, R.id.act_register_password_again, "field 'act_register_password_again'");
    target.act_register_password_again = finder.castView(view, R.id.act_register_password_again, "field 'act_register_password_again'");
    view = finder.findRequiredView(source, R.id.activity_act_register_check, "field 'activity_act_register_check' and method 'OnViewClicked'");
    target.activity_act_register_check = finder.castView(view, R.id.activity_act_register_check, "field 'activity_act_register_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_act_register_allow, "field 'activity_act_register_allow' and method 'OnViewClicked'");
    target.activity_act_register_allow = finder.castView(view, R.id.activity_act_register_allow, "field 'activity_act_register_allow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_register_next, "field 'act_register_next' and method 'OnViewClicked'");
    target.act_register_next = finder.castView(view, R.id.act_register_next, "field 'act_register_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The return button has no field, so only its listener is set here and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners set in bind stay attached to
    // their views.
    target.toolbar_top = null;
    target.act_register_phone = null;
    target.act_register_check = null;
    target.act_register_send_check = null;
    target.act_register_password = null;
    target.act_register_password_again = null;
    target.activity_act_register_check = null;
    target.activity_act_register_allow = null;
    target.act_register_next = null;
  }
}
