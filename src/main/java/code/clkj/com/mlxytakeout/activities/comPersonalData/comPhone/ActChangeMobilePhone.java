/*
 * Screen for changing the account's phone number in two steps. Tapping send checks the number,
 * disables the send view and asks the presenter for a key, which goes straight on to registerCode.
 * A sent code starts the countdown and sets isHasCode. Tapping confirm checks the number and code
 * and requires a code sent to that same number before calling updatePhone. On success it saves the
 * number, sets result 55 and closes.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPhone;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActChangeMobilePhone extends TempActivity implements ViewActChangeMobilePhoneI {
    @Bind(R.id.act_change_mobile_check)
    EditText act_change_mobile_check;
    @Bind(R.id.act_change_mobile_phone)
    EditText act_change_mobile_phone;
    @Bind(R.id.act_change_mobile_send_check)
    TextView act_change_mobile_send_check;

    private PreActChangeMobilePhoneI mPreI;
    private TempRegexUtil tempRegexUtil;
    private TempTimeUtil mTempTimeUtil;
    /**
     * Number captured at the last send tap; confirm compares against it and the success handler
     * saves it.
     */
    String phone;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    /**
     * Becomes true only once a code has been sent, and is cleared if the number is edited
     * afterwards.
     */
    private boolean isHasCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTempTimeUtil.cancel();
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_change_mobile_phone);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(R.string.Change_The_Phone);
        tempRegexUtil = new TempRegexUtil();
        // The timer gets 60000L, 1000L and the send-code view, plus the strings set below for
        // ticking and finishing.
        mTempTimeUtil = new TempTimeUtil(60000L, 1000L, act_change_mobile_send_check);
        mTempTimeUtil.setTickString(getString(R.string.Send));
        mTempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));

    }

    @Override
    protected void setListeners() {
        mPreI=new PreActChangeMobilePhoneImpl(this);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.act_change_mobile_send_check, R.id.toolbar1_return,
            R.id.act_change_mobile_sure})
    protected void OnViewClicked(View v) {
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.act_change_mobile_send_check:
                    phone = act_change_mobile_phone.getText().toString().trim();
                    if (NullUtils.isEmpty(phone)){
                        showToast(getString(R.string.dhhmbnwk));
                        return;
                    }
                    if (!tempRegexUtil.checkMobile(phone)){
                        showToast(getString(R.string.qsrzqddhhm));
                        return;
                    }
                    // The send view is disabled before the request; privateKeyFail or
                    // sendForgetCodeFail turns it back on if either step fails.
                    mTempTimeUtil.setClickable(false);
                    mPreI.privateKey(phone);
                    break;
                case R.id.act_change_mobile_sure:
                    String phoneNum = act_change_mobile_phone.getText().toString().trim();
                    String checkNum = act_change_mobile_check.getText().toString().trim();
                    if (NullUtils.isEmpty(phoneNum)){
                        showToast(getString(R.string.dhhmbnwk));
                        return;
                    }
                    if (!tempRegexUtil.checkMobile(phoneNum)){
                        showToast(getString(R.string.qsrzqddhhm));
                        return;
                    }
                    // Checking isHasCode first also ensures phone was set by a send tap, since
                    // isHasCode only turns true after one.
                    if (!isHasCode){
                        showToast(getString(R.string.qfsyzm));
                        return;
                    }
                    if (NullUtils.isEmpty(checkNum)){
                        showToast(getString(R.string.dhhmbnwk));
                        return;
                    }
                    // If a code went to one number and another was typed later, the code is
                    // dropped: isHasCode is cleared, and the timer is cancelled with its finish
                    // step run at once.
                    if (!phone.equals(phoneNum)){
                        showToast(getString(R.string.sjygg_qcxsryzm));
                        isHasCode=false;
                        mTempTimeUtil.cancel();
                        mTempTimeUtil.onFinish();
                        return;
                    }
                    mPreI.updatePhone(phoneNum, checkNum);
                    break;
                case R.id.toolbar1_return:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        disPro();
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

    /**
     * Called once registerCode succeeds; it starts the countdown and lets confirm proceed.
     */
    @Override
    public void sendForgetCodeSuccess(TempResponse data) {
        mTempTimeUtil.start();
        isHasCode=true;
    }

    @Override
    public void sendForgetCodeFail() {
        mTempTimeUtil.setClickable(true);
    }

    @Override
    public void updatePhonerSuccess(TempResponse data) {
        showToast(data.getMsg());
        // Saves phone, the number the code went to, which confirm has already matched against the
        // typed number.
        TempLoginConfig.sf_savePhone(phone);
        setResult(55);
        finish();
    }

    @Override
    public void privateKeySuccess(TempResp data) {
        // Uses the key from the response result to request a code for the phone captured at the
        // send tap.
        mPreI.registerCode(phone,data.getResult());
    }

    @Override
    public void privateKeyFail() {
        mTempTimeUtil.setClickable(true);
    }
}
