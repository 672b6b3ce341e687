/*
 * Wires ActMessageCenterDetail to its layout through ButterKnife. bind finds and casts the
 * toolbar, the toolbar title and the time, title and content text views into the target's fields.
 * It also puts a click listener on toolbar1_return that forwards to OnViewClicked, and unbind sets
 * the five fields back to null.
 */
package code.clkj.com.mlxytakeout.activities.comMessage.comDetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import code.clkj.com.mlxytakeout.R;

public class ActMessageCenterDetail$$ViewBinder<T extends ActMessageCenterDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup uses findRequiredView, so a layout that lacks any of these ids stops
        // binding with an error that names the field or method given as the last argument.
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'toolbar_top'");
        target.toolbar_top = finder.castView(view, R.id.toolbar_top, "field 'toolbar_top'");
        view = finder.findRequiredView(source, R.id.toolbar1_title, "field 'toolbar1_title'");
        target.toolbar1_title = finder.castView(view, R.id.toolbar1_title, "field 'toolbar1_title'");
        view = finder.findRequiredView(source, R.id.act_msg_center_detail_time, "field 'act_msg_center_detail_time'");
        target.act_msg_center_detail_time = finder.castView(view, R.id.act_msg_center_detail_time, "field 'act_msg_center_detail_time'");
        view = finder.findRequiredView(source, R.id.act_message_center_detail_title, "field 'act_message_center_detail_title'");
        target.act_message_center_detail_title = finder.castView(view, R.id.act_message_center_detail_title, "field 'act_message_center_detail_title'");
        view = finder.findRequiredView(source, R.id.act_message_center_detail_content, "field 'act_message_center_detail_content'");
        target.act_message_center_detail_content = finder.castView(view, R.id.act_message_center_detail_content, "field 'act_message_center_detail_content'");
        view = finder.findRequiredView(source, R.id.toolbar1_return, "method 'OnViewClicked'");
        // The listener is debounced, so a rapid repeat tap is dropped before it reaches
        // OnViewClicked, which also applies its own QuickClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listener set in bind stays on the return
        // view.
        target.toolbar_top = null;
        target.toolbar1_title = null;
        target.act_msg_center_detail_time = null;
        target.act_message_center_detail_title = null;
        target.act_message_center_detail_content = null;
    }
}
