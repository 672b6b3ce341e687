/*
 * Wires ActMyCollection's toolbar title and recycler fields to their layout views and routes
 * toolbar return-button clicks to OnViewClicked; unbind clears the two fields but leaves the click
 * listener in place.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comCollection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActMyCollection$$ViewBinder<T extends ActMyCollection> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
    target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
    view = finder.findRequiredView(source, R.id.act_my_collection_recycler, "field 'act_my_collection_recycler'");
    target.act_my_collection_recycler = finder.castView(view, R.id.act_my_collection_recycler, "field 'act_my_collection_recycler'");
    view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar1_title = null;
    target.act_my_collection_recycler = null;
  }
}
