/*
 * Collects a bank name, card number, account holder name and ID number from four inputs and hands
 * them back to the screen that opened this one. When the bottom button is tapped, the values are
 * trimmed and checked in that order, and the first empty one shows its matching toast and stops
 * the submit. With all four present, they go as extras into an intent returned with result code
 * 88, and the screen finishes.
 */
package code.clkj.com.mlxytakeout.activities.comAddBank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.base.BaseActvity;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActAddBank extends BaseActvity {


    @Bind(R.id.act_add_bank_bank)
    EditText act_add_bank_bank;
    @Bind(R.id.act_add_bank_num)
    EditText act_add_bank_num;
    @Bind(R.id.act_add_bank_name)
    EditText act_add_bank_name;
    @Bind(R.id.act_add_bank_self_no)
    EditText act_add_bank_self_no;

    @Override
    public void setToolbar(Toolbar toolbarTop) {
        // The title view is looked up inside the passed toolbar rather than through a bound field.
        TextView toolbar_title = (TextView) toolbarTop.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.sqtk));
        toolbarTop.setFitsSystemWindows(true);


    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_bank);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @OnClick({
            R.id.act_add_bank_bottom
    })
    @Override
    protected void OnViewClicked(View view) {
        // Taps are ignored when QuickClickUtils.checkClick() returns true.
        if (!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                case R.id.act_add_bank_bottom:
                    String apfrBankName = act_add_bank_bank.getText().toString().trim();//开户银行
                    String apfrAccountNumber = act_add_bank_num.getText().toString().trim();//银行卡号
                    String apfrName = act_add_bank_name.getText().toString().trim();//账号姓名
                    String apfrMuseNumber = act_add_bank_self_no.getText().toString().trim();//身份证号码

                    //判断
                    if (NullUtils.isEmpty(apfrBankName)) {
                        showToast(getString(R.string.qsryh));
                        return;
                    }

                    if (NullUtils.isEmpty(apfrAccountNumber)) {
                        showToast(getString(R.string.qsrhkhm));
                        return;
                    }

                    if (NullUtils.isEmpty(apfrName)) {
                        showToast(getString(R.string.enter_your_name));
                        return;
                    }

                    if (NullUtils.isEmpty(apfrMuseNumber)) {
                        showToast(getString(R.string.qsrsfzhm));
                        return;
                    }

                    // The result is reported with code 88, not RESULT_OK, and carries the four
                    // trimmed values under these keys.
                    Intent intent =new Intent();
                    intent.putExtra("apfrBankName",apfrBankName);
                    intent.putExtra("apfrAccountNumber",apfrAccountNumber);
                    intent.putExtra("apfrName",apfrName);
                    intent.putExtra("apfrMuseNumber",apfrMuseNumber);
                    setResult(88,intent);


                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated inputs and the bottom button's click listener to this activity's
        // views.
        ButterKnife.bind(this);
    }
}
