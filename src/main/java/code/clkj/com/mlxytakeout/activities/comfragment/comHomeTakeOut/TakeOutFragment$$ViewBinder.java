/*
 * Binds ten view fields of TakeOutFragment from a source view hierarchy, including the toolbar,
 * app bar, banner, search box, address views and the main list. It attaches debounced click
 * listeners to three views, and all three forward to the fragment's OnViewClicked. Two of those
 * click targets, toolbar_image_frame and frag_home_index_search_layout, are looked up only to
 * receive a listener and have no field. unbind nulls exactly the ten fields. Every lookup is
 * required, so the layout must contain all thirteen ids before bind runs.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class TakeOutFragment$$ViewBinder<T extends code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut.TakeOutFragment> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Each required view is cast to the type of its target field. The quoted text is used only in
   * the error raised when an id is missing or the cast fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.clp_toolbar, "field 'clpToolbar'");
    target.clpToolbar = finder.castView(view, R.id.clp_toolbar, "field 'clpToolbar'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    // The language-change view is both a field and a click source, which is why its description
    // names the handler too.
    view = finder.findRequiredView(source, R.id.frag_take_out_language_change, "field 'frag_take_out_language_change' and method 'OnViewClicked'");
    target.frag_take_out_language_change = finder.castView(view, R.id.frag_take_out_language_change, "field 'frag_take_out_language_change'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_image_num, "field 'toolbar_image_num'");
    target.toolbar_image_num = finder.castView(view, R.id.toolbar_image_num, "field 'toolbar_image_num'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.frag_home_index_search_edit1, "field 'frag_home_index_search_edit1'");
    target.frag_home_index_search_edit1 = finder.castView(view, R.id.frag_home_index_search_edit1, "field 'frag_home_index_search_edit1'");
    view = finder.findRequiredView(source, R.id.frag_take_out_address, "field 'frag_take_out_address'");
    target.frag_take_out_address = finder.castView(view, R.id.frag_take_out_address, "field 'frag_take_out_address'");
    view = finder.findRequiredView(source, R.id.frag_take_out_address_text, "field 'frag_take_out_address_text'");
    target.frag_take_out_address_text = finder.castView(view, R.id.frag_take_out_address_text, "field 'frag_take_out_address_text'");
    // The field frag_take_out_recyclerview is bound to the id tempNRecyclerView, not to an id
    // matching its name, so renaming either side means changing this pair.
    view = finder.findRequiredView(source, R.id.tempNRecyclerView, "field 'frag_take_out_recyclerview'");
    target.frag_take_out_recyclerview = finder.castView(view, R.id.tempNRecyclerView, "field 'frag_take_out_recyclerview'");
    // There is no field for this view, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_image_frame, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
    // The search layout, not the search edit bound above, receives the tap that goes to
    // OnViewClicked.
    view = finder.findRequiredView(source, R.id.frag_home_index_search_layout, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the ten field references. The three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbar_top = null;
    target.clpToolbar = null;
    target.appBar = null;
    target.frag_take_out_language_change = null;
    target.toolbar_image_num = null;
    target.convenientBanner = null;
    target.frag_home_index_search_edit1 = null;
    target.frag_take_out_address = null;
    target.frag_take_out_address_text = null;
    target.frag_take_out_recyclerview = null;
  }
}
