/*
 * Screen for resetting a forgotten password. The user enters a phone number, asks for a
 * verification code, and then submits the code with a new password. Clicks go through
 * OnViewClicked, which validates input and calls PreActForgetPasswordImpl. The presenter's replies
 * come back through the ViewActForgetPasswordI methods, which start the send-code timer, close the
 * screen or show messages. The presenter and the timer are created in setListeners, so clicks and
 * callbacks depend on that hook having run first.
 */
package code.clkj.com.mlxytakeout.activities.comForgetPassword;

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
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActForgetPassword extends TempActivity implements ViewActForgetPasswordI {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.act_forget_password_phone)
    EditText act_forget_password_phone;
    @Bind(R.id.act_forget_password_check)
    EditText act_forget_password_check;
    @Bind(R.id.act_forget_new_password)
    EditText act_forget_new_password;
    @Bind(R.id.act_forget_password_send_check)
    TextView act_forget_password_send_check;
    private PreActForgetPasswordI passwordI;
    private TempRegexUtil tempRegexUtil = new TempRegexUtil();
    /**
     * Created in setListeners with the send-code TextView and its tick and finish strings. It is
     * started only after the server accepts a send-code request.
     */
    private TempTimeUtil tempTimeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_forget_password);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void findViews() {

        TextView title = (TextView) findViewById(R.id.toolbar1_title);
        if (toolbar_top != null) {
            title.setText(R.string.Retrieve_password);
        }
    }

    @Override
    protected void setListeners() {
        passwordI = new PreActForgetPasswordImpl(this);
        tempTimeUtil = new TempTimeUtil(60000L, 1000L, act_forget_password_send_check);
        tempTimeUtil.setTickString(getString(R.string.Send));
        tempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.toolbar1_return, R.id.act_forget_password_sure_button, R.id.act_forget_password_send_check})
    protected void OnViewClicked(View v) {
        // Any click is ignored when QuickClickUtils.checkClick() returns true.
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.toolbar1_return:
                    finish();
                    break;
                case R.id.act_forget_password_sure_button:
                    String phone = act_forget_password_phone.getText().toString();
                    String checknum = act_forget_password_check.getText().toString();
                    String newpassword = act_forget_new_password.getText().toString();
                    // Checks run in this order and stop at the first failure, showing a toast:
                    // empty phone, phone rejected by checkMobile, empty code, empty new password.
                    // For example, a valid phone with an empty code shows the third message and
                    // sends nothing.
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入电话号码");
                        return;
                    }
                    if (!tempRegexUtil.checkMobile(phone)) {
                        showToast("请输入正确的电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(checknum)) {
                        showToast("请输入验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(newpassword)) {
                        showToast("请输入新密码");
                        return;
                    }
                    // The phone number goes into the username slot of doForget(checkNum, username,
                    // password).
                    passwordI.doForget(checknum, phone, newpassword);
                    break;
                case R.id.act_forget_password_send_check:
                    // Unlike the confirm path, the phone is sent exactly as typed, with no
                    // emptiness or format check here.
                    String phone1 = act_forget_password_phone.getText().toString();
                    passwordI.sendForgetCode(phone1);
                    break;
            }
        }
    }

    @Override
    public void sendForgetCodeSuccess(TempResponse data) {
        // This runs only on a flag-1 reply, so the timer starts only once the server accepts the
        // send request.
        tempTimeUtil.start();
    }

    @Override
    public void doForgetSuccess(TempResponse data) {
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
        disPro();
        showToast(e.message);
    }
}
