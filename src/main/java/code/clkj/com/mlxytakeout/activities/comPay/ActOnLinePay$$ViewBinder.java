/*
 * Wires ActOnLinePay's views and click handling. bind looks up each view by id in the source and
 * casts it into the matching target field. It gives six views a DebouncingOnClickListener that
 * forwards the click to target.OnViewClicked, where the activity tells them apart by id. Three of
 * those clickable views (return, sure, exit login) get no field. unbind clears the nine view
 * fields again.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActOnLinePay$$ViewBinder<T extends ActOnLinePay> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call passes a description that ButterKnife uses in its error when the
     * id is not found in the layout. Every view here is required, so the layout must contain all
     * of them.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.act_pay_price, "field 'act_pay_price'");
        target.act_pay_price = finder.castView(view, R.id.act_pay_price, "field 'act_pay_price'");
        // The description names both the field and the method, because this view is stored on the
        // target and also receives a click listener.
        view = finder.findRequiredView(source, R.id.eg_ly, "field 'eg_ly' and method 'OnViewClicked'");
        target.eg_ly = finder.castView(view, R.id.eg_ly, "field 'eg_ly'");
        // DebouncingOnClickListener drops a click that arrives too soon after another bound click.
        // The activity's QuickClickUtils check then runs as a second guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.huodong_pay, "field 'huodong_pay' and method 'OnViewClicked'");
        target.huodong_pay = finder.castView(view, R.id.huodong_pay, "field 'huodong_pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.eg, "field 'eg'");
        target.eg = finder.castView(view, R.id.eg, "field 'eg'");
        view = finder.findRequiredView(source, R.id.huo, "field 'huo'");
        target.huo = finder.castView(view, R.id.huo, "field 'huo'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.genghun, "field 'genghun' and method 'OnViewClicked'");
        target.genghun = finder.castView(view, R.id.genghun, "field 'genghun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // This view is only clicked, never stored, so there is no castView and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_online_pay_sure, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.act_online_pay_exit_login, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are set to null; the listeners stay on the views, and each still holds the
     * target.
     */
    @Override public void unbind(T target) {
        target.toolbar1_title = null;
        target.toolbar_top = null;
        target.act_pay_price = null;
        target.eg_ly = null;
        target.huodong_pay = null;
        target.eg = null;
        target.huo = null;
        target.phone = null;
        target.genghun = null;
    }
}
