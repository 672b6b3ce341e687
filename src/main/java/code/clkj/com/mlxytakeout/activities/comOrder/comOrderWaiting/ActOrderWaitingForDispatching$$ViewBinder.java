/*
 * Connects the order-waiting screen's layout to its activity. bind looks up each view by resource
 * id in source, casts the toolbar and two text views into the target's fields, and gives four
 * other views a click listener that forwards to target.OnViewClicked. findRequiredView demands
 * that every listed id exists in the layout. unbind is meant to follow bind so the target stops
 * holding the three view references.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActOrderWaitingForDispatching$$ViewBinder<T extends ActOrderWaitingForDispatching>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = (Toolbar) finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = (View) finder.findRequiredView(source, R.id.act_order_waiting_time, "field 'act_order_waiting_time'");
        target.act_order_waiting_time = (TextView) finder.castView(view, R.id.act_order_waiting_time, "field 'act_order_waiting_time'");
        view = (View) finder.findRequiredView(source, R.id.act_order_waiting_time_text, "field 'act_order_waiting_time_text'");
        target.act_order_waiting_time_text = (TextView) finder.castView(view, R.id.act_order_waiting_time_text, "field 'act_order_waiting_time_text'");
        // The four clickable views are not stored on the target and all share one handler, so
        // OnViewClicked has to branch on the id of the view it receives as p0.
        view = (View) finder.findRequiredView(source, R.id.activity_act_order_waiting_for_dispatching_back, "method 'OnViewClicked'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, so a
        // double tap on back or status does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_act_order_waiting_for_dispatching_people_img, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.act_order_waiting_for_dispatching_order_status, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.act_order_waiting_for_dispatching_order_detail, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only the three bound fields are cleared; the click listeners attached in bind stay on
        // their views.
        target.toolbar_top = null;
        target.act_order_waiting_time = null;
        target.act_order_waiting_time_text = null;
    }
}
