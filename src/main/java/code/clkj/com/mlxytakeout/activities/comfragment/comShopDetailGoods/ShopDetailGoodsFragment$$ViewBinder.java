/*
 * Connects ShopDetailGoodsFragment's view fields to its layout. bind looks up each id, casts the
 * view to the field's type and assigns it. It also hooks the settle-accounts and shopping-cart
 * views to the fragment's OnViewClicked. unbind clears the same field references. bind must run
 * before the fragment touches any of these fields, and after unbind they are null again.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailGoods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

/**
 * The generic bound ties this binder to ShopDetailGoodsFragment or a subclass, so the field
 * assignments below compile against its fields.
 */
public class ShopDetailGoodsFragment$$ViewBinder<T extends ShopDetailGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the given description in its message, when the id is missing. A
    // layout without any one of these ids therefore breaks binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.frag_shop_detai_good_left_recycler, "field 'frag_shop_detai_good_left_recycler'");
    target.frag_shop_detai_good_left_recycler = finder.castView(view, R.id.frag_shop_detai_good_left_recycler, "field 'frag_shop_detai_good_left_recycler'");
    view = finder.findRequiredView(source, R.id.frag_shop_detai_good_right_recycler, "field 'frag_shop_detai_good_right_recycler'");
    target.frag_shop_detai_good_right_recycler = finder.castView(view, R.id.frag_shop_detai_good_right_recycler, "field 'frag_shop_detai_good_right_recycler'");
    // Stored without castView, so the field's type accepts a plain View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_settle_price, "field 'frag_shop_detail_goods_settle_price'");
    target.frag_shop_detail_goods_settle_price = finder.castView(view, R.id.frag_shop_detail_goods_settle_price, "field 'frag_shop_detail_goods_settle_price'");
    // The description names both the field and OnViewClicked because this view is used by both.
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_settle_accounts, "field 'frag_shop_detail_goods_settle_accounts' and method 'OnViewClicked'");
    target.frag_shop_detail_goods_settle_accounts = finder.castView(view, R.id.frag_shop_detail_goods_settle_accounts, "field 'frag_shop_detail_goods_settle_accounts'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
    // reach OnViewClicked once. The tapped View is passed on, and the same method also receives
    // clicks from the shopping-cart view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_worse, "field 'frag_shop_detail_goods_worse'");
    target.frag_shop_detail_goods_worse = finder.castView(view, R.id.frag_shop_detail_goods_worse, "field 'frag_shop_detail_goods_worse'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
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
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.frag_shop_detai_good_left_recycler = null;
    target.frag_shop_detai_good_right_recycler = null;
    target.view = null;
    target.frag_shop_detail_goods_settle_price = null;
    target.frag_shop_detail_goods_settle_accounts = null;
    target.frag_shop_detail_goods_worse = null;
    target.layout_bottom = null;
    target.frag_shop_detail_goods_shopping_cart_image_num = null;
    target.frag_shop_detail_goods_shopping_cart = null;
  }
}
