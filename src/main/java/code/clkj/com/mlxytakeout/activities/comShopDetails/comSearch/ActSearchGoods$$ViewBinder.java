/*
 * Wires the in-shop goods search screen's views to an ActSearchGoods target through ButterKnife.
 * bind looks up each id in source and fills fourteen target fields. It attaches five click
 * listeners that forward to target.OnViewClicked and one editor-action listener that forwards to
 * target.onEditorAction. unbind clears the fields again. Every lookup is required, so the layout
 * must hold all these ids, including the two toolbar views that get listeners but no fields.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comSearch;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

/**
 * Bound to ActSearchGoods or a subclass. The target's fields and handler methods must be visible
 * from this package, because they are assigned and called directly.
 */
public class ActSearchGoods$$ViewBinder<T extends ActSearchGoods> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_goods_layout, "field 'search_goods_layout'");
    target.search_goods_layout = finder.castView(view, R.id.search_goods_layout, "field 'search_goods_layout'");
    view = finder.findRequiredView(source, R.id.search_goods_edit, "field 'search_goods_edit' and method 'onEditorAction'");
    // The view is cast to TextView to attach the editor listener, so the view with this id must be
    // a TextView or a subclass such as EditText.
    target.search_goods_edit = finder.castView(view, R.id.search_goods_edit, "field 'search_goods_edit'");
    ((TextView) view).setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
            // Returns the target's result unchanged: true tells TextView the action was handled,
            // and false lets its default handling go on.
            return target.onEditorAction(p0, p1, p2);
          }
        });
    view = finder.findRequiredView(source, R.id.search_address_layout, "field 'search_address_layout'");
    target.search_address_layout = finder.castView(view, R.id.search_address_layout, "field 'search_address_layout'");
    view = finder.findRequiredView(source, R.id.search_goods_img, "field 'search_goods_img'");
    target.search_goods_img = finder.castView(view, R.id.search_goods_img, "field 'search_goods_img'");
    view = finder.findRequiredView(source, R.id.search_goods_name, "field 'search_goods_name' and method 'OnViewClicked'");
    target.search_goods_name = finder.castView(view, R.id.search_goods_name, "field 'search_goods_name'");
    // DebouncingOnClickListener drops a click that arrives before the previous one is released, so
    // a quick double tap makes one OnViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_search_goods_recycler, "field 'act_search_goods_recycler'");
    target.act_search_goods_recycler = finder.castView(view, R.id.act_search_goods_recycler, "field 'act_search_goods_recycler'");
    // The field name differs from the id here: the view with id bottom_layout is stored in
    // layout_bottom, and the error text names the field.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.bottom_layout, "field 'layout_bottom'");
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_settle_accounts, "field 'frag_shop_detail_goods_settle_accounts' and method 'OnViewClicked'");
    target.frag_shop_detail_goods_settle_accounts = finder.castView(view, R.id.frag_shop_detail_goods_settle_accounts, "field 'frag_shop_detail_goods_settle_accounts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_worse, "field 'frag_shop_detail_goods_worse'");
    target.frag_shop_detail_goods_worse = finder.castView(view, R.id.frag_shop_detail_goods_worse, "field 'frag_shop_detail_goods_worse'");
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_shopping_cart_image_num, "field 'frag_shop_detail_goods_shopping_cart_image_num'");
    target.frag_shop_detail_goods_shopping_cart_image_num = finder.castView(view, R.id.frag_shop_detail_goods_shopping_cart_image_num, "field 'frag_shop_detail_goods_shopping_cart_image_num'");
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_shopping_cart, "field 'frag_shop_detail_goods_shopping_cart' and method 'OnViewClicked'");
    target.frag_shop_detail_goods_shopping_cart = finder.castView(view, R.id.frag_shop_detail_goods_shopping_cart, "field 'frag_shop_detail_goods_shopping_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_settle_price, "field 'frag_shop_detail_goods_settle_price'");
    target.frag_shop_detail_goods_settle_price = finder.castView(view, R.id.frag_shop_detail_goods_settle_price, "field 'frag_shop_detail_goods_settle_price'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // No castView call is made because the field takes the View exactly as found, so any view type
    // with this id fits.
    target.view = view;
    view = finder.findRequiredView(source, R.id.act_search_keyword_rcv, "field 'act_search_keyword_rcv'");
    target.act_search_keyword_rcv = finder.castView(view, R.id.act_search_keyword_rcv, "field 'act_search_keyword_rcv'");
    // The two toolbar views are looked up only to attach click listeners. No field holds them, so
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.toolbar2_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar2_right_title, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fourteen fields set by bind. The listeners stay on their views and still reach the
   * target through their captured reference.
   */
  @Override
  public void unbind(T target) {
    target.search_goods_layout = null;
    target.search_goods_edit = null;
    target.search_address_layout = null;
    target.search_goods_img = null;
    target.search_goods_name = null;
    target.act_search_goods_recycler = null;
    target.layout_bottom = null;
    target.frag_shop_detail_goods_settle_accounts = null;
    target.frag_shop_detail_goods_worse = null;
    target.frag_shop_detail_goods_shopping_cart_image_num = null;
    target.frag_shop_detail_goods_shopping_cart = null;
    target.frag_shop_detail_goods_settle_price = null;
    target.view = null;
    target.act_search_keyword_rcv = null;
  }
}
