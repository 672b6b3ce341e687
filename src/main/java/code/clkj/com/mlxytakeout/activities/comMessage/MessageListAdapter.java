/*
 * Binds each message row from item_act_home_mine_message_center_layout: the new-message marker,
 * the title and the content. The stored nickname is set as the rule string of the content view,
 * and a null title or content is shown as an empty string.
 */
package code.clkj.com.mlxytakeout.activities.comMessage;

import android.content.Context;
import android.view.View;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessage;

import com.lf.tempcore.TempWidgit.CyColorTextView;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;

public class MessageListAdapter extends ListBaseAdapter<ResponseQueryMessage.ResultBean.ListBean> {
    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_act_home_mine_message_center_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ResponseQueryMessage.ResultBean.ListBean item = getDataList().get(position);
        // A missing read flag defaults to "2", so the marker is visible only when the flag is
        // exactly "1". For example, null becomes "2" and the marker is GONE, and any value other
        // than "1" also hides it.
        holder.getView(R.id.item_act_msg_center_new).setVisibility("1".equals(TempDataUtils.string2NotNull(item.getIsRead(), "2")) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.item_act_msg_center_title, TempDataUtils.string2NotNull(item.getTitle(), ""));
        CyColorTextView item_act_msg_center_content = (CyColorTextView) holder.getView(R.id.item_act_msg_center_content);
        item_act_msg_center_content.setText(TempDataUtils.string2NotNull(item.getContent(), ""));
        item_act_msg_center_content.setString_rules(TempLoginConfig.sf_getNickName());
    }
}
