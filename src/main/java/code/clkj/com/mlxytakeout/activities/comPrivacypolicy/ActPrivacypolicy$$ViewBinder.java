/*
 * Looks up an ActPrivacypolicy's title text view and web view in the given source and stores them
 * on the target, then sends clicks on the return view to the target's OnViewClicked.
 */
package code.clkj.com.mlxytakeout.activities.comPrivacypolicy;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActPrivacypolicy$$ViewBinder<T extends ActPrivacypolicy> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the id is absent, so a layout without these views
        // breaks here.
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.act_web, "field 'act_web'");
        target.act_web = finder.castView(view, R.id.act_web, "field 'act_web'");

        // The return view is never stored on the target; it only receives a listener.
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two stored fields are cleared; the click listener stays attached.
        target.toolbar1_title = null;
        target.act_web = null;
    }
}
