/*
 * Lets the user replace their email by requesting a code for a new address and then confirming
 * with that code. The send tap validates the address, locks the send-code label and asks
 * PreActChangeEmailI for a code. sendEmailCodeSuccess starts the countdown and sets isHasCode,
 * while sendEmailCodeFail unlocks the label. The confirm tap requires isHasCode and an unchanged
 * address before it calls updateEmail, and updateEmailSuccess stores the address, sets result 44
 * and closes the screen.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comEmail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 修改邮箱界面
 */
public class ActChangeEmail extends TempActivity implements ViewActChangeEmailI {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;

    @Bind(R.id.act_change_email_address)
    EditText act_change_email_address;
    @Bind(R.id.act_change_email_check)
    EditText act_change_email_check;
    @Bind(R.id.act_change_email_send_check)
    TextView act_change_email_send_check;

    private TempRegexUtil tempRegexUtil;
    private PreActChangeEmailI mPreI;
    private TempTimeUtil mTempTimeUtil;
    /**
     * Holds the address read by the last send tap. It is assigned before validation, so a send tap
     * that fails validation still overwrites it.
     */
    String email;
    /**
     * True only after a code request succeeded for email. It is reset when the address is changed
     * before confirming.
     */
    private boolean isHasCode=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_change_email);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(R.string.Change_The_Mailbox);
        tempRegexUtil = new TempRegexUtil();
        mPreI=new PreActChangeEmailImpl(this);
        // The countdown is given 60*1000 = 60000 and 1000 along with the send-code label, and its
        // tick and finish strings are set right after.
        mTempTimeUtil= new TempTimeUtil(60*1000,1000,act_change_email_send_check);
        mTempTimeUtil.setTickString(getString(R.string.Send));
        mTempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.act_change_email_send_check, R.id.toolbar1_return, R.id.act_change_email_sure})
    @Override
    protected void OnViewClicked(View view) {
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.act_change_email_send_check:
                email = act_change_email_address.getText().toString().trim();
                if (NullUtils.isEmpty(email)) {
                    showToast(getString(R.string.yxbnwk));
                } else if (!tempRegexUtil.checkEmail(email,100)) {
                    showToast(getString(R.string.yxgsbzq));
                } else {
                    // The label is made unclickable while the request is out, so no second code is
                    // requested. sendEmailCodeFail makes it clickable again.
                    mTempTimeUtil.setClickable(false);
                    mPreI.sendEmailCode(email);
                }
                break;
            case R.id.act_change_email_sure:
                String etEmail = act_change_email_address.getText().toString().trim();
                String etCheck = act_change_email_check.getText().toString().trim();
                // This guard also keeps email non-null for the equals check below, because
                // isHasCode becomes true only after a send tap has set email.
                if(!isHasCode){
                    showToast(getString(R.string.qxfsyzm));
                    return;
                }
                if (NullUtils.isEmpty(etEmail)) {
                    showToast(getString(R.string.yxbnwk));
                } else if (NullUtils.isEmpty(etCheck)) {
                    showToast(getString(R.string.yzmbnwk));
                } else if (!tempRegexUtil.checkEmail(etEmail,100)) {
                    showToast(getString(R.string.yxgsbzq));
                } else if(!email.equals(etEmail)){
                    showToast(getString(R.string.yxygb_qcxfsyzm));
                    // 邮箱已改变，重置倒计时，需重新发送验证码
                    mTempTimeUtil.cancel();
                    // onFinish is called by hand after cancel, so the countdown's finish handling
                    // runs immediately instead of being skipped.
                    mTempTimeUtil.onFinish();
                    isHasCode=false;
                }else {
                    mPreI.updateEmail(etEmail,etCheck);
                }
                break;
            case R.id.toolbar1_return:
                finish();
                break;
            default:
                break;
        }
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
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException exception) {
        disPro();
        showToast(exception.message);
    }

    @Override
    public void sendEmailCodeSuccess(TempResponse data_) {
        //开始执行倒计时
        mTempTimeUtil.start();
        isHasCode=true;
    }

    @Override
    public void sendEmailCodeFail() {
        mTempTimeUtil.setClickable(true);
    }

    @Override
    public void updateEmailSuccess(TempResponse data_) {
        showToast(data_.getMsg());
        // email is the value saved here. updateEmail was sent only when it matched the entered
        // address.
        TempLoginConfig.sf_saveEmail(email);
        setResult(44);
        finish();
    }
}
