package code.clkj.com.mlxytakeout.activities.comfragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds MineFragment's views by id and sends every listed click to OnViewClicked. unbind clears
 * only the fields that bind assigns.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the inflated layout, so every id here must
        // exist in fragment_mine. The quoted text names the field or method in that failure
        // message.
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.frag_mine_login_text, "field 'frag_mine_login_text' and method 'OnViewClicked'");
        target.frag_mine_login_text = finder.castView(view, R.id.frag_mine_login_text, "field 'frag_mine_login_text'");
        // DebouncingOnClickListener drops rapid repeat clicks before they reach OnViewClicked,
        // which then applies its own QuickClickUtils check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_head, "field 'frag_mine_head' and method 'OnViewClicked'");
        target.frag_mine_head = finder.castView(view, R.id.frag_mine_head, "field 'frag_mine_head'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.farg_mine_envelope, "field 'farg_mine_envelope' and method 'OnViewClicked'");
        target.farg_mine_envelope = finder.castView(view, R.id.farg_mine_envelope, "field 'farg_mine_envelope'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_num, "field 'frag_mine_num'");
        target.frag_mine_num = finder.castView(view, R.id.frag_mine_num, "field 'frag_mine_num'");
        // From here on the views get only a click listener and no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.frag_mine_my_collection, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_shipping_address, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_change_password, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_feedback, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_setting, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_share, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frag_mine_coupons, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five bound fields are nulled. The click listeners set in bind are not removed
        // here.
        target.toolbar_top = null;
        target.frag_mine_login_text = null;
        target.frag_mine_head = null;
        target.farg_mine_envelope = null;
        target.frag_mine_num = null;
    }
}
