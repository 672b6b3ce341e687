/*
 * Binds the six annotated view fields of ShopDetailsDetailFragment from a source view hierarchy.
 * It attaches debounced click listeners to the address image and the phone row, and both forward
 * to the fragment's OnViewClicked. unbind clears the same six fields. bind has to run before the
 * fragment reads any of these fields, and every id must exist in the inflated layout because each
 * lookup is a required one.
 */
package code.clkj.com.mlxytakeout.activities.comfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ShopDetailsDetailFragment$$ViewBinder<T extends code.clkj.com.mlxytakeout.activities.comfragment.ShopDetailsDetailFragment> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Each id is first found as a plain View and then cast to the declared field type. The quoted
   * description only labels the member in an error message if the id is missing or the cast fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_shop_details_detail_phone, "field 'frag_shop_details_detail_phone'");
    target.frag_shop_details_detail_phone = finder.castView(view, R.id.frag_shop_details_detail_phone, "field 'frag_shop_details_detail_phone'");
    view = finder.findRequiredView(source, R.id.frag_shop_details_detail_time, "field 'frag_shop_details_detail_time'");
    target.frag_shop_details_detail_time = finder.castView(view, R.id.frag_shop_details_detail_time, "field 'frag_shop_details_detail_time'");
    // The description names both the field and the handler, because this view feeds a field and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.frag_shop_details_detail_address_img, "field 'frag_shop_details_detail_address_img' and method 'OnViewClicked'");
    target.frag_shop_details_detail_address_img = finder.castView(view, R.id.frag_shop_details_detail_address_img, "field 'frag_shop_details_detail_address_img'");
    // ButterKnife's DebouncingOnClickListener ignores repeat taps that arrive before the earlier
    // one has been posted, and then calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frag_shop_details_detail_address, "field 'frag_shop_details_detail_address'");
    target.frag_shop_details_detail_address = finder.castView(view, R.id.frag_shop_details_detail_address, "field 'frag_shop_details_detail_address'");
    // The phone row is the second click source routed to the same OnViewClicked, which tells the
    // two apart by view id.
    view = finder.findRequiredView(source, R.id.frag_shop_details_detail_phone_layout, "field 'frag_shop_details_detail_phone_layout' and method 'OnViewClicked'");
    target.frag_shop_details_detail_phone_layout = finder.castView(view, R.id.frag_shop_details_detail_phone_layout, "field 'frag_shop_details_detail_phone_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frag_shop_details_detail_state_text, "field 'frag_shop_details_detail_state_text'");
    target.frag_shop_details_detail_state_text = finder.castView(view, R.id.frag_shop_details_detail_state_text, "field 'frag_shop_details_detail_state_text'");
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.frag_shop_details_detail_phone = null;
    target.frag_shop_details_detail_time = null;
    target.frag_shop_details_detail_address_img = null;
    target.frag_shop_details_detail_address = null;
    target.frag_shop_details_detail_phone_layout = null;
    target.frag_shop_details_detail_state_text = null;
  }
}
