/*
 * Wires the shop-details screen's views to an ActShopDetails target through ButterKnife. bind
 * looks up each view by resource id in source, stores it in the matching target field, and routes
 * every click to target.OnViewClicked with the clicked view, so the target must tell the seven
 * clickable views apart by id. unbind clears the fields again. Every lookup is required, so bind
 * can only run once the layout holding all these ids is in place.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets this binder serve ActShopDetails or a subclass. The target's fields and
 * OnViewClicked are reached directly, so they cannot be private.
 */
public class ActShopDetails$$ViewBinder<T extends ActShopDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names what needed the view.
    // The local view is reused for each lookup, so a listener must be attached before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.act_shop_details_peach, "field 'act_shop_details_peach' and method 'OnViewClicked'");
    // castView checks the view against the field's declared type and fails on a mismatch instead
    // of leaving a wrong-typed field.
    target.act_shop_details_peach = finder.castView(view, R.id.act_shop_details_peach, "field 'act_shop_details_peach'");
    // DebouncingOnClickListener drops a click that arrives before the previous one is released, so
    // a quick double tap yields one OnViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The next seven views are only stored and get no listener.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.act_shop_detail_icon, "field 'act_shop_detail_icon'");
    target.act_shop_detail_icon = finder.castView(view, R.id.act_shop_detail_icon, "field 'act_shop_detail_icon'");
    view = finder.findRequiredView(source, R.id.act_shop_detail_title, "field 'act_shop_detail_title'");
    target.act_shop_detail_title = finder.castView(view, R.id.act_shop_detail_title, "field 'act_shop_detail_title'");
    view = finder.findRequiredView(source, R.id.act_shop_detail_content, "field 'act_shop_detail_content'");
    target.act_shop_detail_content = finder.castView(view, R.id.act_shop_detail_content, "field 'act_shop_detail_content'");
    view = finder.findRequiredView(source, R.id.act_shop_detail_pp, "field 'act_shop_detail_pp'");
    target.act_shop_detail_pp = finder.castView(view, R.id.act_shop_detail_pp, "field 'act_shop_detail_pp'");
    view = finder.findRequiredView(source, R.id.act_shop_detail_gd, "field 'act_shop_detail_gd'");
    target.act_shop_detail_gd = finder.castView(view, R.id.act_shop_detail_gd, "field 'act_shop_detail_gd'");
    view = finder.findRequiredView(source, R.id.frag_take_out_recommended_brand_ydy, "field 'frag_take_out_recommended_brand_ydy'");
    target.frag_take_out_recommended_brand_ydy = finder.castView(view, R.id.frag_take_out_recommended_brand_ydy, "field 'frag_take_out_recommended_brand_ydy'");
    view = finder.findRequiredView(source, R.id.act_shop_details_goods, "field 'act_shop_details_goods' and method 'OnViewClicked'");
    target.act_shop_details_goods = finder.castView(view, R.id.act_shop_details_goods, "field 'act_shop_details_goods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_shop_details_comments, "field 'act_shop_details_comments' and method 'OnViewClicked'");
    target.act_shop_details_comments = finder.castView(view, R.id.act_shop_details_comments, "field 'act_shop_details_comments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_shop_details_detail, "field 'act_shop_details_detail' and method 'OnViewClicked'");
    target.act_shop_details_detail = finder.castView(view, R.id.act_shop_details_detail, "field 'act_shop_details_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // Back, search and share are bound for clicks only. No field holds them, so unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.act_shop_details_back, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_shop_details_search, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_shop_details_share, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the eleven fields set in bind. The click listeners stay on the views and still
   * reach the target through their captured reference.
   */
  @Override
  public void unbind(T target) {
    target.act_shop_details_peach = null;
    target.toolbar_top = null;
    target.act_shop_detail_icon = null;
    target.act_shop_detail_title = null;
    target.act_shop_detail_content = null;
    target.act_shop_detail_pp = null;
    target.act_shop_detail_gd = null;
    target.frag_take_out_recommended_brand_ydy = null;
    target.act_shop_details_goods = null;
    target.act_shop_details_comments = null;
    target.act_shop_details_detail = null;
  }
}
