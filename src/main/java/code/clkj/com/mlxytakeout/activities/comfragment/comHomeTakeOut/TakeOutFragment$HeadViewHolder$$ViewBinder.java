/*
 * Binds six view fields of TakeOutFragment's HeadViewHolder from a source view. It attaches one
 * debounced click listener, on frag_take_out_recommended_brand_more, which forwards to the
 * holder's own onViewClicked (lowercase o), not to the fragment's OnViewClicked. unbind nulls the
 * same six fields. All ids are required, so the header layout must define each of them.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class TakeOutFragment$HeadViewHolder$$ViewBinder<T extends code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut.TakeOutFragment.HeadViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Each view is looked up as required and cast to its field's declared type. The quoted
   * description only appears in the error for a missing id or a failed cast.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_tale_out_type_rcv, "field 'frag_tale_out_type_rcv'");
    target.frag_tale_out_type_rcv = finder.castView(view, R.id.frag_tale_out_type_rcv, "field 'frag_tale_out_type_rcv'");
    // This is the only view in the header with a click binding, and its description names both the
    // field and the handler.
    view = finder.findRequiredView(source, R.id.frag_take_out_recommended_brand_more, "field 'frag_take_out_recommended_brand_more' and method 'onViewClicked'");
    target.frag_take_out_recommended_brand_more = finder.castView(view, R.id.frag_take_out_recommended_brand_more, "field 'frag_take_out_recommended_brand_more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frag_take_out_recommended_brand_recyclerview, "field 'frag_take_out_recommended_brand_recyclerview'");
    target.frag_take_out_recommended_brand_recyclerview = finder.castView(view, R.id.frag_take_out_recommended_brand_recyclerview, "field 'frag_take_out_recommended_brand_recyclerview'");
    view = finder.findRequiredView(source, R.id.pinpai, "field 'pinpai'");
    target.pinpai = finder.castView(view, R.id.pinpai, "field 'pinpai'");
    view = finder.findRequiredView(source, R.id.shangjia, "field 'shangjia'");
    target.shangjia = finder.castView(view, R.id.shangjia, "field 'shangjia'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  /**
   * Only the six field references are dropped. The listener on the "more" view remains set on the
   * view.
   */
  @Override public void unbind(T target) {
    target.frag_tale_out_type_rcv = null;
    target.frag_take_out_recommended_brand_more = null;
    target.frag_take_out_recommended_brand_recyclerview = null;
    target.pinpai = null;
    target.shangjia = null;
    target.more = null;
  }
}
