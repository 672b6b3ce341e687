/*
 * Wires the password-change screen to its layout. Each view the screen needs is looked up by id
 * and cast into the matching field of the target. The return arrow and the confirm button are both
 * routed to the target's OnViewClicked through a debouncing listener. bind must run after the
 * layout is set, because a view missing from it makes findRequiredView fail with the quoted
 * description. unbind clears the four view fields so the screen drops its references to them.
 */
package code.clkj.com.mlxytakeout.activities.comChangePassword;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActChangePassword$$ViewBinder<T extends ActChangePassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.act_change_password_old, "field 'act_change_password_old'");
    target.act_change_password_old = finder.castView(view, R.id.act_change_password_old, "field 'act_change_password_old'");
    view = finder.findRequiredView(source, R.id.act_change_password_new, "field 'act_change_password_new'");
    target.act_change_password_new = finder.castView(view, R.id.act_change_password_new, "field 'act_change_password_new'");
    // The return arrow and the confirm button have no field, so only a listener is attached and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_change_password_sure_button, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.toolbar1_title = null;
    target.act_change_password_old = null;
    target.act_change_password_new = null;
  }
}
