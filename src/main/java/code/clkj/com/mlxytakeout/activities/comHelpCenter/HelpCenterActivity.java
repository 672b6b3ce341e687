/*
 * Shows a refreshable list of help entries, each with a title and an answer, and opens the detail
 * screen for a tapped entry. A refresh of the list calls the presenter's queryHelp. The presenter
 * answers through queryHelpSuccess, which replaces the adapter's list, and through
 * onLoadDataSuccess, onLoadDataError and onLoadFinish, which pass the load outcome to the list
 * view. The tapped row's shceId is handed to the detail screen under the intent key "shceId".
 */
package code.clkj.com.mlxytakeout.activities.comHelpCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comHelpDetail.HelpCenterDetailActivity;
import code.clkj.com.mlxytakeout.response.ResponseQueryHelp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class HelpCenterActivity extends TempActivity implements ViewHelpCenterActivityI {


    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;

    @Bind(R.id.act_help_center_recyclerview)
    TempRecyclerView act_help_center_recyclerview;
    /**
     * Adapter holding the rows; its data list is replaced as a whole on every successful query.
     */
    private ListBaseAdapter<ResponseQueryHelp.ResultEntity> rvCommonAdapter;
    private PreHelpCenterActivityI mPreI;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center);
    }


    @Override
    protected void findViews() {

        toolbar1_title.setText(getString(R.string.Help_center));
    }

    @Override
    protected void setListeners() {
        // The presenter is created before initRv and the refresh calls so that mPreI is already
        // set whenever the refresh callback runs.
        mPreI = new PreHelpCenterActivityImpl(this);
        initRv();
        act_help_center_recyclerview.refreshing();
        act_help_center_recyclerview.forceToRefresh();
    }

    /**
     * 初始化帮助列表
     */
    private void initRv() {
        act_help_center_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommonAdapter = new ListBaseAdapter<ResponseQueryHelp.ResultEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.help_center_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Reads through the outer field rather than the anonymous instance; the field is
                // assigned as soon as construction returns, before any row can be bound.
                ResponseQueryHelp.ResultEntity resultEntity = rvCommonAdapter.getDataList().get(position);
                holder.setText(R.id.act_help_center_recyclerview_title, resultEntity.getShceName());
                holder.setText(R.id.act_help_center_recyclerview_content, resultEntity.getShceAnswer());
            }
        };
        act_help_center_recyclerview.setAdapter(rvCommonAdapter);
        act_help_center_recyclerview.setOnItemClickLinstener(new com.lf.tempcore.tempBase.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                ResponseQueryHelp.ResultEntity resultEntity = rvCommonAdapter.getDataList().get(position);
                // The extra key "shceId" must match the key HelpCenterDetailActivity reads in
                // findViews.
                startActivity(new Intent(HelpCenterActivity.this, HelpCenterDetailActivity.class).putExtra("shceId", resultEntity.getShceId()));
            }
        });

        act_help_center_recyclerview.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // The paging arguments are ignored: each refresh fetches the whole help list
                // again, and setDataList replaces what was shown.
                mPreI.queryHelp();
            }
        });
    }

    @Override
    protected void bindValues() {

    }

    @OnClick(R.id.toolbar1_return)
    @Override
    protected void OnViewClicked(View view) {
        // A true result from QuickClickUtils.checkClick() drops the click without any action.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
        }
    }

    @Override
    public void onLoadFinish() {
        // Skips the list update once the activity is finishing, because the response can arrive
        // after the user has left.
        if (!isFinishing()) {
            act_help_center_recyclerview.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException apiException) {
        // Shows the mapped error message, then reports the failure to the list view.
        showToast(apiException.message);
        act_help_center_recyclerview.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        act_help_center_recyclerview.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
/**
 * =========================
 * ViewI的实现
 * =========================
 */

    @Override
    public void queryHelpSuccess(ResponseQueryHelp responseQueryHelp) {
        // Called only when the server flag is 1; the list becomes exactly the returned result.
        rvCommonAdapter.setDataList(responseQueryHelp.getResult());
    }
/**
 * =========================
 * ViewI的实现
 * =========================
 */

}
