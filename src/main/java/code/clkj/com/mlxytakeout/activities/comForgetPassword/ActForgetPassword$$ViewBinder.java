/*
 * Binds ActForgetPassword's toolbar, three input fields and send-code text view. It routes clicks
 * on the send-code view, the confirm button and the return button to the activity's OnViewClicked.
 * bind fills the fields before the activity uses them, and unbind clears the five fields it set.
 */
package code.clkj.com.mlxytakeout.activities.comForgetPassword;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActForgetPassword$$ViewBinder<T extends ActForgetPassword>
    implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id or a view of the wrong type makes findRequiredView or castView fail immediately,
   * naming the field in the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.act_forget_password_phone, "field 'act_forget_password_phone'");
    target.act_forget_password_phone = finder.castView(view, R.id.act_forget_password_phone, "field 'act_forget_password_phone'");
    view = finder.findRequiredView(source, R.id.act_forget_password_check, "field 'act_forget_password_check'");
    target.act_forget_password_check = finder.castView(view, R.id.act_forget_password_check, "field 'act_forget_password_check'");
    view = finder.findRequiredView(source, R.id.act_forget_new_password, "field 'act_forget_new_password'");
    target.act_forget_new_password = finder.castView(view, R.id.act_forget_new_password, "field 'act_forget_new_password'");
    view = finder.findRequiredView(source, R.id.act_forget_password_send_check, "field 'act_forget_password_send_check' and method 'OnViewClicked'");
    target.act_forget_password_send_check = finder.castView(view, R.id.act_forget_password_send_check, "field 'act_forget_password_send_check'");
    // This listener is debounced, so rapid repeat taps on the send-code view are dropped before
    // they reach OnViewClicked, which applies its own QuickClickUtils check.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    // The confirm and return buttons get listeners only. No field holds them, so unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.act_forget_password_sure_button, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.act_forget_password_phone = null;
    target.act_forget_password_check = null;
    target.act_forget_new_password = null;
    target.act_forget_password_send_check = null;
  }
}
