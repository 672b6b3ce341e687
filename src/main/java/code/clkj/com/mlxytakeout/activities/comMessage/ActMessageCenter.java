/*
 * Shows a paged, refreshable list of messages and opens the detail screen for a tapped row.
 * setListeners creates the presenter and starts a refresh, and the recycler's initDataData
 * callback asks the presenter for a page. queryMessageSuccess then either replaces the list on a
 * first page, also taking the total page count, or appends to it when isMore is set. The
 * load-state callbacks hand control back to the recycler and do nothing once the activity is
 * finishing. A tap stores the row index and starts ActMessageCenterDetail; if that screen returns
 * with isLookSuccess, the row is set to read state "2" and redrawn.
 */
package code.clkj.com.mlxytakeout.activities.comMessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comMessage.comDetail.ActMessageCenterDetail;
import code.clkj.com.mlxytakeout.base.BaseActvity;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessage;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

import com.lf.tempcore.TempWidgit.CyColorTextView;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;

/**
 * 消息通知
 */
public class ActMessageCenter extends BaseActvity implements ViewActMessageCenterI {
    private ListBaseAdapter<ResponseQueryMessage.ResultBean.ListBean> mListBaseAdapter;
    private PreActMessageCenterI mPreI;
    /**
     * Row index of the last tap, which onActivityResult uses to find the message to mark; it is -1
     * until a row is tapped.
     */
    private int selectPosition = -1;
    @Bind(R.id.act_list_rcv)
    TempRecyclerView act_list_rcv;
    /**
     * Not bound by ButterKnife; setToolbar looks it up from the toolbar and onResume gives it its
     * text.
     */
    TextView toolbar_title;

    @Override
    public void setToolbar(Toolbar toolbarTop) {
        toolbar_title = (TextView) toolbarTop.findViewById(R.id.toolbar_title);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_list);
    }

    @Override
    protected void findViews() {
        initRcv();
    }

    @Override
    protected void setListeners() {
        // Created before the refresh calls below, so any initDataData callback they lead to finds
        // a presenter instead of being skipped by the null check.
        mPreI = new PreActMessageCenterImpl(this);
        act_list_rcv.refreshing();
        act_list_rcv.forceToRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        toolbar_title.setText(getString(R.string.Message_center));
    }

    @Override
    protected void OnViewClicked(View v) {
    }


    private void initRcv() {
        act_list_rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mListBaseAdapter = new ListBaseAdapter<ResponseQueryMessage.ResultBean.ListBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_act_home_mine_message_center_layout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseQueryMessage.ResultBean.ListBean item = getDataList().get(position);
                holder.setText(R.id.item_act_msg_center_time, item.getCreateTime());
                // Read flag "1" shows the new-message marker and "2" hides it; onActivityResult
                // switches a row to "2".
                if (item.getIsRead().equals("1")) {
                    holder.getView(R.id.item_act_msg_center_new).setVisibility(View.VISIBLE);
                }
                if (item.getIsRead().equals("2")) {
                    holder.getView(R.id.item_act_msg_center_new).setVisibility(View.GONE);
                }
                holder.setText(R.id.item_act_msg_center_title, TempDataUtils.string2NotNull(item.getTitle(), ""));
                CyColorTextView item_act_msg_center_content = (CyColorTextView) holder.getView(R.id.item_act_msg_center_content);
                item_act_msg_center_content.setText(TempDataUtils.string2NotNull(item.getContent(), ""));
                item_act_msg_center_content.setString_rules(TempLoginConfig.sf_getNickName());
            }
        };

        act_list_rcv.setAdapter(mListBaseAdapter);
        act_list_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int pageIndex, int pageSize) {
                // pageIndex becomes a string by concatenation, so 3 becomes "3". pageSize is not
                // sent, and a call made before setListeners is ignored.
                if (mPreI != null) {
                    mPreI.queryMessage("" + pageIndex);
                }
            }
        });
        act_list_rcv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectPosition = position;
                ResponseQueryMessage.ResultBean.ListBean item = mListBaseAdapter.getDataList().get(position);
                Intent intent = new Intent(ActMessageCenter.this, ActMessageCenterDetail.class);
                // The message id is sent as the "messageId" extra that the detail screen reads,
                // with request code 112, which onActivityResult checks.
                intent.putExtra("messageId", item.getMmeId());
                startActivityForResult(intent, 112);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onLoadFinish() {
        // Presenter callbacks can arrive after the user has left the screen, so each one returns
        // once the activity is finishing.
        if (isFinishing()) return;
        act_list_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        if (isFinishing()) return;
        act_list_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        if (isFinishing()) return;
        act_list_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void queryMessageSuccess(ResponseQueryMessage data) {
        if (isFinishing()) return;
        // While a further page is loading, its results are appended. Otherwise it is a fresh load,
        // so the total page count is parsed ("4" gives 4) and the list is replaced.
        if (act_list_rcv.isMore()) {
            mListBaseAdapter.addAll(data.getResult().getList());
        } else {
            act_list_rcv.totalPage = TempDataUtils.string2Int(data.getResult().getTotalPage());
            mListBaseAdapter.setDataList(data.getResult().getList());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen always finishes with result code 112, so the isLookSuccess extra
        // decides; it is true only after that screen's message loaded with flag 1.
        if (requestCode == 112 && resultCode == 112 && data.getBooleanExtra("isLookSuccess", false)) {
            ResponseQueryMessage.ResultBean.ListBean item = mListBaseAdapter.getDataList().get(selectPosition);
            // Setting the stored row to "2" and notifying the adapter hides its new-message marker
            // without reloading the page.
            item.setIsRead("2");
            mListBaseAdapter.notifyDataSetChanged();
        }
    }
}
