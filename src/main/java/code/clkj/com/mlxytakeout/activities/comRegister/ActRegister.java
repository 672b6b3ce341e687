/*
 * Registration form screen: it collects a phone number, a verification code and a password entered
 * twice, asks for a code through PreActRegisterI, and on the next button passes the checked values
 * on to ActRegisterNext. Sending a code takes two presenter round trips: privateKey(phone) first,
 * then registerCode with the returned result inside privateKeySuccess. Success starts
 * mTempTimeUtil, and each failure path makes it clickable again. setListeners must run after the
 * views are bound, because it hands act_register_send_check to the timer, and before any send
 * click, because it creates mPreI.
 */
package code.clkj.com.mlxytakeout.activities.comRegister;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comAgreement.ActAgreement;
import code.clkj.com.mlxytakeout.activities.comRegisterNext.ActRegisterNext;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActRegister extends TempActivity implements ViewActRegisterI {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.act_register_phone)
    EditText act_register_phone;
    @Bind(R.id.act_register_check)
    EditText act_register_check;
    @Bind(R.id.act_register_send_check)
    TextView act_register_send_check;
    @Bind(R.id.act_register_password)
    EditText act_register_password;
    @Bind(R.id.act_register_password_again)
    EditText act_register_password_again;
    @Bind(R.id.activity_act_register_check)
    CheckBox activity_act_register_check;
    @Bind(R.id.activity_act_register_allow)
    TextView activity_act_register_allow;
    @Bind(R.id.act_register_next)
    TextView act_register_next;
    /**
     * Tied to the send-code view, it is disabled while a request is in flight and started once
     * registerCode succeeds.
     */
    private TempTimeUtil mTempTimeUtil;
    private PreActRegisterI mPreI;
    /**
     * Set from the phone input on each send or next click and read later by privateKeySuccess, so
     * a next click between the two requests replaces the number that registerCode uses.
     */
    String phone;
    String password;
    private TempRegexUtil tempRegexUtil = new TempRegexUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // throws if one is missing.
        setContentView(R.layout.activity_act_register);
        ButterKnife.bind(this);

    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mPreI = new PreActRegisterImpl(this);
        // Built here rather than as a field initializer because it needs the send-code view to be
        // bound already.
        mTempTimeUtil = new TempTimeUtil(60000, 1000, act_register_send_check);
        mTempTimeUtil.setTickString(getString(R.string.Send));
        mTempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));

    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.act_register_send_check, R.id.activity_act_register_check, R.id.activity_act_register_allow, R.id.act_register_next, R.id.toolbar1_return})
    @Override
    protected void OnViewClicked(View v) {
        // Clicks for which QuickClickUtils.checkClick() returns true are dropped entirely, on top
        // of the binder's debouncing.
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.act_register_send_check:
                    phone = act_register_phone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        showToast(getString(R.string.qsrdhhm));
                    } else if (!tempRegexUtil.checkMobile(phone)) {
                        showToast(getString(R.string.qsrzqddhhm));
                    } else if (!activity_act_register_check.isChecked()) {
                        showToast(getString(R.string.qtyyhxy));
                    } else {
                        // The timer is made unclickable before the request so repeat taps cannot
                        // start a second one; privateKeyFail and registerCodeFail undo this.
                        mTempTimeUtil.setClickable(false);
                        mPreI.privateKey(phone);

                    }
                    break;
                case R.id.activity_act_register_check:
                    // A CheckBox toggles before its click listener runs, so isChecked here is the
                    // new state: unchecking disables the next button and swaps its background.
                    if (!activity_act_register_check.isChecked()) {
                        act_register_next.setClickable(false);
                        act_register_next.setBackgroundResource(R.drawable.button_bg_02);
                    } else {
                        act_register_next.setClickable(true);
                        act_register_next.setBackgroundResource(R.drawable.button_bg);
                    }
                    break;
                case R.id.activity_act_register_allow:
                    startActivity(new Intent(this, ActAgreement.class));
                    break;
                case R.id.act_register_next:
                    phone = act_register_phone.getText().toString();
                    String registercheck = act_register_check.getText().toString();
                    password = act_register_password.getText().toString();
                    String surepassword = act_register_password_again.getText().toString();
                    // For example, with the phone and code filled in but password "abc" and
                    // confirmation "abd", the empty checks all pass and the chain stops at the
                    // mismatch toast.
                    if (TextUtils.isEmpty(phone)) {
                        showToast(getString(R.string.qsrdhhm));
                    } else if (!tempRegexUtil.checkMobile(phone)) {
                        showToast(getString(R.string.qsrzqddhhm));
                    } else if (TextUtils.isEmpty(registercheck)) {
                        showToast(getString(R.string.Enter_the_captcha));
                    } else if (TextUtils.isEmpty(password)) {
                        showToast(getString(R.string.enter_the_password));
                    } else if (TextUtils.isEmpty(surepassword)) {
                        showToast(getString(R.string.enter_password_again));
                    } else if (!password.equals(surepassword)) {
                        showToast(getString(R.string.lcsrmmbyz));
                    } else {
                        // The code is not checked against anything here and is passed on under the
                        // registercheck extra; finish removes this screen so back does not return
                        // to it.
                        startActivity(new Intent(this,ActRegisterNext.class).putExtra("phone", phone)
                                .putExtra("password", password).putExtra("registercheck", registercheck));
                        finish();
                    }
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

    @Override
    public void appUserRegisterSuccess(TempResponse data) {
    }

    @Override
    public void registerCodeSuccess(TempResponse data) {
        mTempTimeUtil.start();
    }

    @Override
    public void registerCodeFail() {
        mTempTimeUtil.setClickable(true);
    }

    @Override
    public void privateKeySuccess(TempResp data) {
        // data.getResult() becomes the tempKey of the second request, which uses the phone field
        // stored at click time.
        mPreI.registerCode(phone,data.getResult());
    }

    @Override
    public void privateKeyFail() {
        mTempTimeUtil.setClickable(true);
    }
}
