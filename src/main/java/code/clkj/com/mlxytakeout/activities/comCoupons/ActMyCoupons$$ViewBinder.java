/*
 * Connects the coupon screen to its layout by finding each view by id and casting it into the
 * target's field of the same name. The two tab areas, act_up_shelves and act_sell, are stored in
 * fields and also wired to OnViewClicked through a debouncing listener. The return arrow is only
 * stored, since the screen sets its click itself. Any id absent from the layout makes
 * findRequiredView fail, naming the field or method in its message, so bind must follow setting
 * the content view. unbind nulls all seven fields.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

import com.lf.tempcore.tempViews.TempSideSlipViewPager;

public class ActMyCoupons$$ViewBinder<T extends ActMyCoupons> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.toolbar1_return, "field 'toolbar1_return'");
    target.toolbar1_return = finder.castView(view, R.id.toolbar1_return, "field 'toolbar1_return'");
    view = finder.findRequiredView(source, R.id.act_up_shelves, "field 'act_up_shelves' and method 'OnViewClicked'");
    target.act_up_shelves = finder.castView(view, R.id.act_up_shelves, "field 'act_up_shelves'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_up_shelves_text, "field 'act_up_shelves_text'");
    target.act_up_shelves_text = finder.castView(view, R.id.act_up_shelves_text, "field 'act_up_shelves_text'");
    view = finder.findRequiredView(source, R.id.act_sell, "field 'act_sell' and method 'OnViewClicked'");
    target.act_sell = finder.castView(view, R.id.act_sell, "field 'act_sell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_sell_text, "field 'act_sell_text'");
    target.act_sell_text = finder.castView(view, R.id.act_sell_text, "field 'act_sell_text'");
    // act_home_index_vp is cast to TempSideSlipViewPager, so the layout's view with that id must
    // be of that type or castView fails.
    view = finder.findRequiredView(source, R.id.act_home_index_vp, "field 'act_home_index_vp'");
    target.act_home_index_vp = finder.castView(view, R.id.act_home_index_vp, "field 'act_home_index_vp'");
  }

  @Override public void unbind(T target) {
    target.toolbar1_title = null;
    target.toolbar1_return = null;
    target.act_up_shelves = null;
    target.act_up_shelves_text = null;
    target.act_sell = null;
    target.act_sell_text = null;
    target.act_home_index_vp = null;
  }
}
