/*
 * Connects the fragment's view fields to views in the inflated layout and sends clicks on four of
 * them to the fragment's OnViewClicked handler. bind finds each required view by id and casts it
 * into its field. For the search icon and the three sort labels, bind also attaches a ButterKnife
 * debouncing listener. unbind clears the same seven fields so the fragment no longer holds views
 * once its layout is gone. bind must run before the fragment reads any of these fields.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comMerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

public class MerchantFragment$$ViewBinder<T extends MerchantFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.toolbar1_return, "field 'toolbar1_return'");
    target.toolbar1_return = finder.castView(view, R.id.toolbar1_return, "field 'toolbar1_return'");
    // The description names both the field and the method because this view also gets the click
    // handler.
    view = finder.findRequiredView(source, R.id.toolbar1_search, "field 'toolbar1_search' and method 'OnViewClicked'");
    target.toolbar1_search = finder.castView(view, R.id.toolbar1_search, "field 'toolbar1_search'");
    // Every listener passes the clicked view through, so OnViewClicked can switch on its id to
    // tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_food_highest_sales, "field 'act_food_highest_sales' and method 'OnViewClicked'");
    target.act_food_highest_sales = finder.castView(view, R.id.act_food_highest_sales, "field 'act_food_highest_sales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_food_closest, "field 'act_food_closest' and method 'OnViewClicked'");
    target.act_food_closest = finder.castView(view, R.id.act_food_closest, "field 'act_food_closest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_food_most_comment, "field 'act_food_most_comment' and method 'OnViewClicked'");
    target.act_food_most_comment = finder.castView(view, R.id.act_food_most_comment, "field 'act_food_most_comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_merchant_list_recyclerview, "field 'frag_merchant_list_recyclerview'");
    target.frag_merchant_list_recyclerview = finder.castView(view, R.id.frag_merchant_list_recyclerview, "field 'frag_merchant_list_recyclerview'");
  }

  /**
   * Nulls every field that bind assigned, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.toolbar1_title = null;
    target.toolbar1_return = null;
    target.toolbar1_search = null;
    target.act_food_highest_sales = null;
    target.act_food_closest = null;
    target.act_food_most_comment = null;
    target.frag_merchant_list_recyclerview = null;
  }
}
