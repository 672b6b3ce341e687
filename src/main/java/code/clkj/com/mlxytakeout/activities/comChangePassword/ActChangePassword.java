/*
 * Password-change screen that reads the old and new password from two text fields, checks that
 * neither is blank and hands both to the presenter. The presenter calls the server and reports
 * back through the view methods at the end of the class. TempActivity drives setup through
 * setContentView, findViews and setListeners; the presenter is created in setListeners, so a
 * confirm click relies on that step having run. On success the returned password is stored in the
 * login config and the screen closes; on failure the message is shown and the screen stays open.
 */
package code.clkj.com.mlxytakeout.activities.comChangePassword;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.ResponseUpdateUserPassword;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 修改密码界面
 */
public class ActChangePassword extends TempActivity implements ViewActChangePasswordI {


    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_change_password_old)
    EditText act_change_password_old;
    @Bind(R.id.act_change_password_new)
    EditText act_change_password_new;

    private PreActChangePasswordI mPreI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_change_password);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getString(R.string.Modify_password));
    }

    @Override
    protected void setListeners() {
        mPreI = new PreActChangePasswordImpl(this);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.toolbar1_return, R.id.act_change_password_sure_button})
    protected void OnViewClicked(View view) {

        // When QuickClickUtils.checkClick() returns true the whole click is ignored, before either
        // button is handled.
        if (QuickClickUtils.checkClick()) return;

        switch (view.getId()) {


            case R.id.toolbar1_return://返回

                finish();
                break;


            case R.id.act_change_password_sure_button://确定

                // Both inputs are trimmed, so " abc " is sent as "abc" and a field holding only
                // spaces counts as empty below.
                String oldPass = act_change_password_old.getText().toString().trim();
                String newPass = act_change_password_new.getText().toString().trim();

                if (TextUtils.isEmpty(oldPass)) {
                    showToast(getString(R.string.Please_enter_old_password));
                    return;
                }
                if (TextUtils.isEmpty(newPass)) {
                    showToast(getString(R.string.Please_enter_a_new_password));
                    return;
                }

                mPreI.updateUserPassword(oldPass, newPass);

                break;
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
    public void updateUserPasswordSuccess(ResponseUpdateUserPassword data) {

        // The stored password is the one the server returns in the result, not the text typed into
        // the field.
        TempLoginConfig.sf_savePwd(data.getResult().getMusePwd());

        showToast(data.getMsg());


        finish();
    }
}
