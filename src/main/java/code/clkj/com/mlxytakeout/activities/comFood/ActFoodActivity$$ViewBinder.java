/*
 * Binds ActFoodActivity's toolbar, list, tab and sort-option views from a view source into the
 * activity's fields. It routes clicks on the search view, the three sort options, the arrow image
 * and the return button to one OnViewClicked handler. bind must run before the activity touches
 * any of these fields, and unbind later clears the same ten fields.
 */
package code.clkj.com.mlxytakeout.activities.comFood;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

public class ActFoodActivity$$ViewBinder<T extends ActFoodActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is looked up by its resource id. findRequiredView fails, using the quoted
   * description, if the id is absent from source. castView fails if the view is not the field's
   * declared type. So a layout change breaks binding at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar1_search, "field 'toolbar1_search' and method 'OnViewClicked'");
    target.toolbar1_search = finder.castView(view, R.id.toolbar1_search, "field 'toolbar1_search'");
    // This listener is debounced, so a quick repeat tap is dropped before OnViewClicked sees it.
    // The handler receives the tapped view itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.act_food_list_recyclerview, "field 'act_food_list_recyclerview'");
    target.act_food_list_recyclerview = finder.castView(view, R.id.act_food_list_recyclerview, "field 'act_food_list_recyclerview'");
    view = finder.findRequiredView(source, R.id.act_food_tab, "field 'act_food_tab'");
    target.act_food_tab = finder.castView(view, R.id.act_food_tab, "field 'act_food_tab'");
    view = finder.findRequiredView(source, R.id.act_food_highest_sales, "field 'act_food_highest_sales' and method 'OnViewClicked'");
    target.act_food_highest_sales = finder.castView(view, R.id.act_food_highest_sales, "field 'act_food_highest_sales'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_food_closest, "field 'act_food_closest' and method 'OnViewClicked'");
    target.act_food_closest = finder.castView(view, R.id.act_food_closest, "field 'act_food_closest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_food_most_comment, "field 'act_food_most_comment' and method 'OnViewClicked'");
    target.act_food_most_comment = finder.castView(view, R.id.act_food_most_comment, "field 'act_food_most_comment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    // act_food_lines is stored as a plain View, with no cast and no click listener.
    view = finder.findRequiredView(source, R.id.act_food_lines, "field 'act_food_lines'");
    target.act_food_lines = view;
    view = finder.findRequiredView(source, R.id.act_food_arrow_img, "field 'act_food_arrow_img' and method 'OnViewClicked'");
    target.act_food_arrow_img = finder.castView(view, R.id.act_food_arrow_img, "field 'act_food_arrow_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    // The return button is looked up only to attach a click listener. No field keeps it, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that bind assigned; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.toolbar1_search = null;
    target.toolbar1_title = null;
    target.act_food_list_recyclerview = null;
    target.act_food_tab = null;
    target.act_food_highest_sales = null;
    target.act_food_closest = null;
    target.act_food_most_comment = null;
    target.act_food_lines = null;
    target.act_food_arrow_img = null;
  }
}
