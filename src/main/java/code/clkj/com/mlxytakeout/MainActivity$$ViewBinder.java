/*
 * Wires MainActivity's four tab radio buttons to it. bind looks each one up by id in the source,
 * stores it in the matching field and routes its clicks to OnViewClicked, and unbind clears the
 * fields again. The lookups run one after another, so a layout missing any of these ids stops
 * binding at that view with an exception.
 */
package code.clkj.com.mlxytakeout;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent. The same debounced
    // listener pattern repeats for the other three buttons, and all of them feed the one
    // OnViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rbHome, "field 'rbHome' and method 'OnViewClicked'");
    target.rbHome = finder.castView(view, R.id.rbHome, "field 'rbHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbShop, "field 'rbShop' and method 'OnViewClicked'");
    target.rbShop = finder.castView(view, R.id.rbShop, "field 'rbShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbMessage, "field 'rbMessage' and method 'OnViewClicked'");
    target.rbMessage = finder.castView(view, R.id.rbMessage, "field 'rbMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbMine, "field 'rbMine' and method 'OnViewClicked'");
    target.rbMine = finder.castView(view, R.id.rbMine, "field 'rbMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rbHome = null;
    target.rbShop = null;
    target.rbMessage = null;
    target.rbMine = null;
  }
}
