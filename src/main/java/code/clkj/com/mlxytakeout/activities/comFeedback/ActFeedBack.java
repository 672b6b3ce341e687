/*
 * Feedback screen. The user enters a message and a contact, which are checked locally before
 * PreActFeedBackImpl submits them. setListeners creates the presenter and the regex helper that
 * OnViewClicked relies on. The presenter reports back through ViewActFeedBackI: a success shows
 * the server message and closes the screen, while a failure shows a toast or connection error.
 */
package code.clkj.com.mlxytakeout.activities.comFeedback;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActFeedBack extends TempActivity implements ViewActFeedBackI {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_feed_back_opinion)
    EditText act_feed_back_opinion;
    @Bind(R.id.act_feed_back_contact)
    EditText act_feed_back_contact;
    private PreActFeedBackI mPreI;
    private TempRegexUtil mTempRegexUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_feed_back);
    }

    @Override
    protected void findViews() {
        // Title text comes from a string resource, so it follows the app's locale.
        toolbar1_title.setText(getString(R.string.Feedback));

    }

    @Override
    protected void setListeners() {
        mPreI = new PreActFeedBackImpl(this);
        mTempRegexUtil = new TempRegexUtil();
    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.toolbar1_return, R.id.act_feed_back_sureButton})
    @Override
    protected void OnViewClicked(View v) {
        // When QuickClickUtils.checkClick returns true, the click is dropped before either button
        // is handled.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
            case R.id.act_feed_back_sureButton:
                String content = act_feed_back_opinion.getText().toString();
                String phone = act_feed_back_contact.getText().toString();
                // Checks run in order, and the first failure shows its own toast: empty message,
                // then empty contact, then a contact that is neither a mobile number nor an email
                // (checked with limit 100). Only input that passes all three is sent.
                if (TextUtils.isEmpty(content)) {
                    showToast(getString(R.string.fkyjbnwk));
                } else if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.lxfsbnwk));
                } else if (!mTempRegexUtil.checkMobile(phone) && !mTempRegexUtil.checkEmail(phone, 100)) {
                    showToast(getString(R.string.lxfsbzq));
                } else {
                    mPreI.saveFeedBace(content, phone);
                }
                break;
        }
    }

    @Override
    public void saveFeedBaceSuccess(TempResponse data) {
        // Shows the server's message and closes the screen after a successful submission.
        showToast(data.getMsg());
        finish();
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
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Hides the progress dialog before showing the error message from the mapped ApiException.
        disPro();
        showToast(e.message);
    }
}
