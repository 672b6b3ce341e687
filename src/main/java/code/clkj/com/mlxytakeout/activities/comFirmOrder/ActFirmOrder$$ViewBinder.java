/*
 * Connects the order-confirmation screen's views to the fields and click handling of its target.
 * bind looks up each id in source through the finder and casts the view into the matching field.
 * For the four clickable views, bind also attaches a listener that passes the clicked view to
 * target.OnViewClicked, which must tell them apart by id. unbind sets those same fields back to
 * null, so the target stops holding the views.
 */
package code.clkj.com.mlxytakeout.activities.comFirmOrder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActFirmOrder$$ViewBinder<T extends ActFirmOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each findRequiredView fails if the id
        // is not in the layout, and its error message names the field or method given in the
        // description string.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.address_line, "field 'address_line'");
        // address_line is kept as a plain View, so no cast is made.
        target.address_line = view;
        view = finder.findRequiredView(source, R.id.act_firm_add_address, "field 'act_firm_add_address' and method 'OnViewClicked'");
        target.act_firm_add_address = finder.castView(view, R.id.act_firm_add_address, "field 'act_firm_add_address'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap calls OnViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_firm_order_quan, "field 'act_firm_order_quan' and method 'OnViewClicked'");
        target.act_firm_order_quan = finder.castView(view, R.id.act_firm_order_quan, "field 'act_firm_order_quan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_firm_address, "field 'act_firm_address' and method 'OnViewClicked'");
        // This view is stored uncast as a View but is still clickable, and its taps go to the same
        // OnViewClicked.
        target.act_firm_address = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
        target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
        view = finder.findRequiredView(source, R.id.user_phone, "field 'user_phone'");
        target.user_phone = finder.castView(view, R.id.user_phone, "field 'user_phone'");
        view = finder.findRequiredView(source, R.id.user_address, "field 'user_address'");
        target.user_address = finder.castView(view, R.id.user_address, "field 'user_address'");
        view = finder.findRequiredView(source, R.id.act_firm_order_rcv, "field 'act_firm_order_rcv'");
        target.act_firm_order_rcv = finder.castView(view, R.id.act_firm_order_rcv, "field 'act_firm_order_rcv'");
        view = finder.findRequiredView(source, R.id.total_price, "field 'total_price'");
        target.total_price = finder.castView(view, R.id.total_price, "field 'total_price'");
        view = finder.findRequiredView(source, R.id.dingkou_price, "field 'dingkou_price'");
        target.dingkou_price = finder.castView(view, R.id.dingkou_price, "field 'dingkou_price'");
        // The settle-accounts button gets only a click listener and no field, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.frag_shop_detail_goods_settle_accounts, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the eleven fields set in bind. The click listeners stay attached to the
        // views themselves.
        target.toolbar_top = null;
        target.address_line = null;
        target.act_firm_add_address = null;
        target.act_firm_order_quan = null;
        target.act_firm_address = null;
        target.user_name = null;
        target.user_phone = null;
        target.user_address = null;
        target.act_firm_order_rcv = null;
        target.total_price = null;
        target.dingkou_price = null;
    }
}
