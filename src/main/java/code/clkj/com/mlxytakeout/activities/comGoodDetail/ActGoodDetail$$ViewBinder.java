/*
 * Binds the goods detail screen's views into fields of an ActGoodDetail and wires up its clickable
 * views, using ButterKnife's Finder against the given source. bind looks up each view by resource
 * id, casts it to the field's type and stores it on the target. The reduce and add buttons, the
 * settle-accounts text, the cart frame and the toolbar menu all forward clicks to the single
 * target.OnViewClicked, which must tell them apart by the clicked view's id. unbind clears the
 * same fields afterwards, so bind must run before the target uses them, and none may be read after
 * unbind.
 */
package code.clkj.com.mlxytakeout.activities.comGoodDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T so that a subclass of ActGoodDetail can reuse this binder; the target's fields
 * are assigned directly, so they must be visible from this package and keep exactly these names.
 */
public class ActGoodDetail$$ViewBinder<T extends ActGoodDetail>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * source is whatever Finder searches, such as the activity or a root view. findRequiredView
   * fails when an id is absent from the layout, and its string argument names the field or method
   * in that failure message. A layout change that drops an id therefore breaks binding here, not
   * later with a null field.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The local view is reused for every lookup; each castView checks the found view against the
    // declared field type before the assignment.
    View view = (View)finder.findRequiredView(source, R.id.act_good_detail_rcv, "field 'act_good_detail_rcv'");
    target.act_good_detail_rcv = ((RecyclerView)finder.castView(view, R.id.act_good_detail_rcv, "field 'act_good_detail_rcv'"));
    view = (View)finder.findRequiredView(source, R.id.shopping_cart_popup_recycler_num2, "field 'shopping_cart_popup_recycler_num2'");
    target.shopping_cart_popup_recycler_num2 = ((TextView)finder.castView(view, R.id.shopping_cart_popup_recycler_num2, "field 'shopping_cart_popup_recycler_num2'"));
    view = (View)finder.findRequiredView(source, R.id.shopping_cart_popup_recycler_reduce2, "field 'shopping_cart_popup_recycler_reduce2' and method 'OnViewClicked'");
    target.shopping_cart_popup_recycler_reduce2 = ((ImageView)finder.castView(view, R.id.shopping_cart_popup_recycler_reduce2, "field 'shopping_cart_popup_recycler_reduce2'"));
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick, so a fast
    // double tap on this button is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.OnViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.act_good_detail_img, "field 'act_good_detail_img'");
    target.act_good_detail_img = ((SimpleDraweeView)finder.castView(view, R.id.act_good_detail_img, "field 'act_good_detail_img'"));
    view = (View)finder.findRequiredView(source, R.id.act_good_detail_name, "field 'act_good_detail_name'");
    target.act_good_detail_name = ((TextView)finder.castView(view, R.id.act_good_detail_name, "field 'act_good_detail_name'"));
    view = (View)finder.findRequiredView(source, R.id.act_good_detail_price, "field 'act_good_detail_price'");
    target.act_good_detail_price = ((TextView)finder.castView(view, R.id.act_good_detail_price, "field 'act_good_detail_price'"));
    view = (View)finder.findRequiredView(source, R.id.act_good_detail_spec_rcv, "field 'act_good_detail_spec_rcv'");
    target.act_good_detail_spec_rcv = ((RecyclerView)finder.castView(view, R.id.act_good_detail_spec_rcv, "field 'act_good_detail_spec_rcv'"));
    // A plain View needs no cast, so the found view is stored directly.
    target.view = ((View)finder.findRequiredView(source, R.id.view, "field 'view'"));
    view = (View)finder.findRequiredView(source, R.id.shopping_cart_popup_recycler_add2, "field 'shopping_cart_popup_recycler_add2' and method 'OnViewClicked'");
    target.shopping_cart_popup_recycler_add2 = ((ImageView)finder.castView(view, R.id.shopping_cart_popup_recycler_add2, "field 'shopping_cart_popup_recycler_add2'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.OnViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.frag_shop_detail_goods_settle_accounts, "field 'frag_shop_detail_goods_settle_accounts' and method 'OnViewClicked'");
    target.frag_shop_detail_goods_settle_accounts = ((TextView)finder.castView(view, R.id.frag_shop_detail_goods_settle_accounts, "field 'frag_shop_detail_goods_settle_accounts'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.OnViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.frag_shop_detail_goods_worse, "field 'frag_shop_detail_goods_worse'");
    target.frag_shop_detail_goods_worse = ((TextView)finder.castView(view, R.id.frag_shop_detail_goods_worse, "field 'frag_shop_detail_goods_worse'"));
    view = (View)finder.findRequiredView(source, R.id.frag_shop_detail_goods_shopping_cart_image_num, "field 'frag_shop_detail_goods_shopping_cart_image_num'");
    target.frag_shop_detail_goods_shopping_cart_image_num = ((TextView)finder.castView(view, R.id.frag_shop_detail_goods_shopping_cart_image_num, "field 'frag_shop_detail_goods_shopping_cart_image_num'"));
    view = (View)finder.findRequiredView(source, R.id.frag_shop_detail_goods_shopping_cart, "field 'frag_shop_detail_goods_shopping_cart' and method 'OnViewClicked'");
    target.frag_shop_detail_goods_shopping_cart = ((FrameLayout)finder.castView(view, R.id.frag_shop_detail_goods_shopping_cart, "field 'frag_shop_detail_goods_shopping_cart'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.OnViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.frag_shop_detail_goods_settle_price, "field 'frag_shop_detail_goods_settle_price'");
    target.frag_shop_detail_goods_settle_price = ((TextView)finder.castView(view, R.id.frag_shop_detail_goods_settle_price, "field 'frag_shop_detail_goods_settle_price'"));
    ((View)finder.findRequiredView(source, R.id.toolbar_menu, "method 'OnViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The toolbar menu has no field; it is looked up only to attach this listener, so unbind has
      // nothing to clear for it.
      public void doClick(View v)
      {
        target.OnViewClicked(v);
      }
    });
  }
  
  /**
   * Nulls every bound field so the target no longer holds the views; the click listeners set in
   * bind stay attached to the views themselves.
   */
  public void unbind(T target)
  {
    target.act_good_detail_rcv = null;
    target.shopping_cart_popup_recycler_num2 = null;
    target.shopping_cart_popup_recycler_reduce2 = null;
    target.act_good_detail_img = null;
    target.act_good_detail_name = null;
    target.act_good_detail_price = null;
    target.act_good_detail_spec_rcv = null;
    target.view = null;
    target.shopping_cart_popup_recycler_add2 = null;
    target.frag_shop_detail_goods_settle_accounts = null;
    target.frag_shop_detail_goods_worse = null;
    target.frag_shop_detail_goods_shopping_cart_image_num = null;
    target.frag_shop_detail_goods_shopping_cart = null;
    target.frag_shop_detail_goods_settle_price = null;
  }
}
