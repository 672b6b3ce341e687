/*
 * Binds the search screen's views to the matching fields of an ActHomeSearch and routes their
 * events to it. The three sort tabs, the right toolbar title and the return button all call the
 * single OnViewClicked method, and that method tells them apart by view id. The search box sends
 * its keyboard actions to onEditorAction. The unbind method clears the fields again.
 */
package code.clkj.com.mlxytakeout.activities.comHomeSearch;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

public class ActHomeSearch$$ViewBinder<T extends ActHomeSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source, and it uses the quoted description when it
    // reports a view that is missing from the layout.
    view = finder.findRequiredView(source, R.id.act_food_highest_sales, "field 'act_food_highest_sales' and method 'OnViewClicked'");
    target.act_food_highest_sales = finder.castView(view, R.id.act_food_highest_sales, "field 'act_food_highest_sales'");
    // The debouncing listener is what forwards the click, so clicks that come very close together
    // do not each start a new query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_food_closest, "field 'act_food_closest' and method 'OnViewClicked'");
    target.act_food_closest = finder.castView(view, R.id.act_food_closest, "field 'act_food_closest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_food_most_comment, "field 'act_food_most_comment' and method 'OnViewClicked'");
    target.act_food_most_comment = finder.castView(view, R.id.act_food_most_comment, "field 'act_food_most_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_address_edit, "field 'search_address_edit' and method 'onEditorAction'");
    target.search_address_edit = finder.castView(view, R.id.search_address_edit, "field 'search_address_edit'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          return target.onEditorAction(p0, p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar2_right_title, "field 'toolbar2_right_title' and method 'OnViewClicked'");
    target.toolbar2_right_title = finder.castView(view, R.id.toolbar2_right_title, "field 'toolbar2_right_title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    // The result list is only stored in a field and gets no listener here; its item clicks are set
    // up by the activity itself.
    view = finder.findRequiredView(source, R.id.act_home_search_rcv, "field 'act_home_search_rcv'");
    target.act_home_search_rcv = finder.castView(view, R.id.act_home_search_rcv, "field 'act_home_search_rcv'");
    // The return button has no field on the target, only a click handler, so nothing has to be
    // cleared for it in unbind.
    view = finder.findRequiredView(source, R.id.toolbar2_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  /**
   * Only the six stored view fields are set to null; the listeners attached in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.act_food_highest_sales = null;
    target.act_food_closest = null;
    target.act_food_most_comment = null;
    target.search_address_edit = null;
    target.toolbar2_right_title = null;
    target.act_home_search_rcv = null;
  }
}
