/*
 * Binds the feedback screen's toolbar, title and two input fields into ActFeedBack, and routes
 * clicks on the back and submit buttons to its OnViewClicked. Unbind clears the four field
 * references.
 */
package code.clkj.com.mlxytakeout.activities.comFeedback;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActFeedBack$$ViewBinder<T extends ActFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the id is absent, so the layout
    // must contain every view listed here.
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
    target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.act_feed_back_opinion, "field 'act_feed_back_opinion'");
    target.act_feed_back_opinion = finder.castView(view, R.id.act_feed_back_opinion, "field 'act_feed_back_opinion'");
    view = finder.findRequiredView(source, R.id.act_feed_back_contact, "field 'act_feed_back_contact'");
    target.act_feed_back_contact = finder.castView(view, R.id.act_feed_back_contact, "field 'act_feed_back_contact'");
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap reaches
    // OnViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_feed_back_sureButton, "method 'OnViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; the two buttons are reached through listeners and need no
    // field.
    target.toolbar_top = null;
    target.toolbar1_title = null;
    target.act_feed_back_opinion = null;
    target.act_feed_back_contact = null;
  }
}
