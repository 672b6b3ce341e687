/*
 * Binds the views of ActComment's layout into its fields and sends two buttons' clicks to its
 * OnViewClicked. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and assigns it. The submit bar and the toolbar return button get debounced click
 * listeners that pass the tapped view to OnViewClicked. unbind clears the same fields again, so
 * the activity may only use them between bind and unbind.
 */
package code.clkj.com.mlxytakeout.activities.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActComment$$ViewBinder<T extends ActComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    // castView converts the found View to the field's declared type, here a TextView, so a layout
    // element of another type makes binding fail instead of assigning a wrong object.
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.act_comment_distribution_ratingbar, "field 'act_comment_distribution_ratingbar'");
    target.act_comment_distribution_ratingbar = finder.castView(view, R.id.act_comment_distribution_ratingbar, "field 'act_comment_distribution_ratingbar'");
    view = finder.findRequiredView(source, R.id.act_comment_distribution_ratingbar_score, "field 'act_comment_distribution_ratingbar_score'");
    target.act_comment_distribution_ratingbar_score = finder.castView(view, R.id.act_comment_distribution_ratingbar_score, "field 'act_comment_distribution_ratingbar_score'");
    view = finder.findRequiredView(source, R.id.act_comment_merchants_img, "field 'act_comment_merchants_img'");
    target.act_comment_merchants_img = finder.castView(view, R.id.act_comment_merchants_img, "field 'act_comment_merchants_img'");
    view = finder.findRequiredView(source, R.id.act_comment_merchants_name, "field 'act_comment_merchants_name'");
    target.act_comment_merchants_name = finder.castView(view, R.id.act_comment_merchants_name, "field 'act_comment_merchants_name'");
    view = finder.findRequiredView(source, R.id.act_comment_merchants_ratingbar, "field 'act_comment_merchants_ratingbar'");
    target.act_comment_merchants_ratingbar = finder.castView(view, R.id.act_comment_merchants_ratingbar, "field 'act_comment_merchants_ratingbar'");
    view = finder.findRequiredView(source, R.id.act_comment_merchants_ratingbar_score, "field 'act_comment_merchants_ratingbar_score'");
    target.act_comment_merchants_ratingbar_score = finder.castView(view, R.id.act_comment_merchants_ratingbar_score, "field 'act_comment_merchants_ratingbar_score'");
    view = finder.findRequiredView(source, R.id.act_comment_merchants_edittext1, "field 'act_comment_merchants_edittext1'");
    target.act_comment_merchants_edittext1 = finder.castView(view, R.id.act_comment_merchants_edittext1, "field 'act_comment_merchants_edittext1'");
    view = finder.findRequiredView(source, R.id.act_comment_picture_recyclerview, "field 'act_comment_picture_recyclerview'");
    target.act_comment_picture_recyclerview = finder.castView(view, R.id.act_comment_picture_recyclerview, "field 'act_comment_picture_recyclerview'");
    view = finder.findRequiredView(source, R.id.act_comment_good_rcv, "field 'act_comment_good_rcv'");
    target.act_comment_good_rcv = finder.castView(view, R.id.act_comment_good_rcv, "field 'act_comment_good_rcv'");
    // This view is both a field and a click target, so the description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.act_commemt_bottom, "field 'act_commemt_bottom' and method 'OnViewClicked'");
    // Stored without castView because the field is declared as a plain View.
    target.act_commemt_bottom = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one. It works beside the QuickClickUtils check inside OnViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_comment_merchants_ps_content, "field 'act_comment_merchants_ps_content'");
    target.act_comment_merchants_ps_content = finder.castView(view, R.id.act_comment_merchants_ps_content, "field 'act_comment_merchants_ps_content'");
    view = finder.findRequiredView(source, R.id.act_comment_picture_rcv_ps, "field 'act_comment_picture_rcv_ps'");
    target.act_comment_picture_rcv_ps = finder.castView(view, R.id.act_comment_picture_rcv_ps, "field 'act_comment_picture_rcv_ps'");
    view = finder.findRequiredView(source, R.id.ps_line, "field 'ps_line'");
    target.ps_line = view;
    view = finder.findRequiredView(source, R.id.ps_layout, "field 'ps_layout'");
    target.ps_layout = view;
    // The return button is looked up only to attach its listener, so no field holds it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, which releases the view references. The click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar1_title = null;
    target.act_comment_distribution_ratingbar = null;
    target.act_comment_distribution_ratingbar_score = null;
    target.act_comment_merchants_img = null;
    target.act_comment_merchants_name = null;
    target.act_comment_merchants_ratingbar = null;
    target.act_comment_merchants_ratingbar_score = null;
    target.act_comment_merchants_edittext1 = null;
    target.act_comment_picture_recyclerview = null;
    target.act_comment_good_rcv = null;
    target.act_commemt_bottom = null;
    target.act_comment_merchants_ps_content = null;
    target.act_comment_picture_rcv_ps = null;
    target.ps_line = null;
    target.ps_layout = null;
  }
}
