/*
 * Shows one message fetched by id and reports back whether it loaded. findViews reads the id from
 * the "messageId" extra, and setListeners creates the presenter and queries it at once. A
 * successful query fills in the time, title and content and sets isLookSuccess. finish is
 * overridden, so leaving through it, including from the return button, sends result code 112 with
 * that flag, which ActMessageCenter uses to mark the row as read.
 */
package code.clkj.com.mlxytakeout.activities.comMessage.comDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessAgeById;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 消息详情
 */
public class ActMessageCenterDetail extends TempActivity implements ViewActMessageCenterDetailI {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_msg_center_detail_time)
    TextView act_msg_center_detail_time;
    @Bind(R.id.act_message_center_detail_title)
    TextView act_message_center_detail_title;
    @Bind(R.id.act_message_center_detail_content)
    TextView act_message_center_detail_content;
    private String mmeId;
    private PreActMessageCenterDetailI mPreI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_message_center_detail);
    }

    @Override
    protected void findViews() {
        // If the extra is missing, mmeId stays null and is passed to the presenter as it is.
        mmeId = getIntent().getStringExtra("messageId");
        toolbar1_title.setText(getString(R.string.Message_center));
    }

    @Override
    protected void setListeners() {
        mPreI = new PreActMessageCenterDetailImpl(this);
        mPreI.queryMessAgeById(mmeId);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.toolbar1_return})
    protected void OnViewClicked(View v) {
        if (QuickClickUtils.checkClick()) return;
        switch (v.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
        }
    }

    /**
     * Stays false unless queryMessAgeByIdSuccess ran, which happens only when the server answered
     * with flag 1; toasts and connection errors leave it false.
     */
    boolean isLookSuccess = false;

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("isLookSuccess", isLookSuccess);
        // Result code 112 is set whatever the outcome; the caller checks that both codes are 112
        // and then reads the flag.
        setResult(112, intent);
        super.finish();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void queryMessAgeByIdSuccess(ResponseQueryMessAgeById data) {
        isLookSuccess = true;
        // Each field is written only when it is non-empty, so a blank value keeps whatever the
        // layout already shows.
        if (NullUtils.isNotEmpty(data.getResult().getCreateTime())) {
            act_msg_center_detail_time.setText(data.getResult().getCreateTime());
        }
        if (NullUtils.isNotEmpty(data.getResult().getTitle())) {
            act_message_center_detail_title.setText(data.getResult().getTitle());
        }
        if (NullUtils.isNotEmpty(data.getResult().getContent())) {
            act_message_center_detail_content.setText(data.getResult().getContent());
        }
    }
}
