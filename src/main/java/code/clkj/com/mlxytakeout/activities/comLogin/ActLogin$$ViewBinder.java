/*
 * Connects ActLogin to its inflated layout. bind looks up each id in source through the Finder,
 * stores four views in the activity's fields and attaches click listeners to seven views. All
 * seven listeners call the same OnViewClicked handler, which switches on the clicked view's id.
 * unbind clears the four view fields.
 */
package code.clkj.com.mlxytakeout.activities.comLogin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActLogin$$ViewBinder<T extends ActLogin> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field. The quoted text only names the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_login_return1, "field 'act_login_return1' and method 'OnViewClicked'");
    target.act_login_return1 = finder.castView(view, R.id.act_login_return1, "field 'act_login_return1'");
    // The back arrow is both a stored field and a click source, so it gets the listener as well as
    // the field assignment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_phone, "field 'act_login_phone'");
    target.act_login_phone = finder.castView(view, R.id.act_login_phone, "field 'act_login_phone'");
    view = finder.findRequiredView(source, R.id.act_login_password, "field 'act_login_password'");
    target.act_login_password = finder.castView(view, R.id.act_login_password, "field 'act_login_password'");
    view = finder.findRequiredView(source, R.id.act_login_google, "field 'act_login_google'");
    target.act_login_google = finder.castView(view, R.id.act_login_google, "field 'act_login_google'");
    // The remaining six views are click-only: their View is fetched to attach the listener and is
    // never stored on the activity.
    view = finder.findRequiredView(source, R.id.act_login_loginButton, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_forget_password, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_register, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_weixin, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_google_framelayout, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_login_facebook, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the four stored fields are cleared; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.act_login_return1 = null;
    target.act_login_phone = null;
    target.act_login_password = null;
    target.act_login_google = null;
  }
}
