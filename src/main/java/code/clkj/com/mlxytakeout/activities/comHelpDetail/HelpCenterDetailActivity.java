/*
 * Shows one help entry's title and answer, identified by the shceId extra that the list screen
 * puts in its intent. findViews reads the id, and setListeners creates the presenter and requests
 * the entry at once. helpDetailsSuccess then fills the two text views. The presenter drives a
 * progress dialog around the request through showPro and disPro.
 */
package code.clkj.com.mlxytakeout.activities.comHelpDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.ResponseHelpDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class HelpCenterDetailActivity extends TempActivity implements ViewHelpCenterDetailActivityI {


    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_help_center_detail_title)
    TextView act_help_center_detail_title;
    @Bind(R.id.act_help_center_detail_content)
    TextView act_help_center_detail_content;
    /**
     * Null when the launching intent lacks the "shceId" extra.
     */
    String shceId;
    private PreHelpCenterDetailActivityI mPreI;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center_detail);
    }


    @Override
    protected void findViews() {
        shceId = getIntent().getStringExtra("shceId");
        toolbar1_title.setText(getString(R.string.Help_center));
    }

    @Override
    protected void setListeners() {

        // Uses the shceId stored by findViews; if findViews has not run yet, null is sent.
        mPreI = new PreHelpCenterDetailActivityImpl(this);
        mPreI.helpDetails(shceId);
    }

    @Override
    protected void bindValues() {

    }

    @OnClick(R.id.toolbar1_return)
    @Override
    protected void OnViewClicked(View view) {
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
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException apiException) {
        // Closes the progress dialog before showing the mapped error message.
        disPro();
        showToast(apiException.message);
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
    public void helpDetailsSuccess(ResponseHelpDetails responseHelpDetails) {
        // Each field is set only when NullUtils.isNotEmpty accepts the value, so an empty name or
        // answer leaves that view's text as it was.
        if (NullUtils.isNotEmpty(responseHelpDetails.getResult().getShceName())) {
            act_help_center_detail_title.setText(responseHelpDetails.getResult().getShceName());
        }
        if (NullUtils.isNotEmpty(responseHelpDetails.getResult().getShceAnswer())) {
            act_help_center_detail_content.setText(responseHelpDetails.getResult().getShceAnswer());
        }
    }

}
