/*
 * Second registration screen: it collects a name, an optional email with an emailed verification
 * code, and two yes/no answers from a modal dialog, then drives a chain of server calls. The
 * phone, password, code and login type arrive as Intent extras from the previous screen. For an
 * empty or "1" login type the chain starts with appUserRegister, and appUserRegisterSuccess then
 * stores the phone and password and calls updateMemberUser. Other login types call
 * updateMemberUser directly. updateMemberUserSuccess then logs in using the id slot that matches
 * the login type, and userLoginSuccess opens MainActivity and closes this screen.
 */
package code.clkj.com.mlxytakeout.activities.comRegisterNext;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comRegister.PreActRegisterI;
import code.clkj.com.mlxytakeout.activities.comRegister.PreActRegisterImpl;
import code.clkj.com.mlxytakeout.activities.comRegister.ViewActRegisterI;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActRegisterNext extends TempActivity implements ViewActRegisterNextI,ViewActRegisterI {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
  @Bind(R.id.act_registernext_name)
  EditText act_registernext_name;
  @Bind(R.id.act_registernext_email)
  EditText act_registernext_email;
  @Bind(R.id.act_registernext_check)
  EditText act_registernext_check;
  @Bind(R.id.act_registernext_send_check)
    TextView act_registernext_send_check;
  private String name,email,check;
  /**
   * Stays null until the age radio group reports a change; the dialog's confirm button requires it
   * to be non-empty, and so does museIsMuslim.
   */
  private String museIsEighteen;//是否满18岁 0是 1否
  private String museIsMuslim;//是否穆斯林 0是 1否

    private PreActRegisterNextI mPreI;//注册下一步界面P层接口
    private TempRegexUtil tempRegexUtil=new TempRegexUtil();//正则工具类
    private TempTimeUtil mTempTimeUtil;//获取验证码工具类
    /**
     * setListeners replaces these empty defaults with getStringExtra, which yields null for any
     * extra the Intent lacks. loginType is therefore only checked through TextUtils.isEmpty before
     * equals is called on it.
     */
    private String loginType="",phone="",password="",registercheck="";
    /**
     * The first step's presenter is used here only for appUserRegister, and its result comes back
     * through the ViewActRegisterI callbacks below.
     */
    private PreActRegisterI mPreActRegisterI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This calls the platform setContentView(int) overload; the empty setContentView(Bundle)
        // override below is a separate method.
        setContentView( R.layout.activity_act_register_next);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        // The extras are read here because field initializers run before the activity has its
        // Intent.
        loginType=getIntent().getStringExtra("loginType");
        phone=getIntent().getStringExtra("phone");
        password=getIntent().getStringExtra("password");
        registercheck=getIntent().getStringExtra("registercheck");

        mPreActRegisterI=new PreActRegisterImpl(this);
        mPreI=new PreActRegisterNextImpl(this);
        // The send-code TextView is handed to the timer along with 60000 and 1000. start() is
        // called only from sendEmailCodeSuccess, and setClickable toggles the timer around each
        // request.
        mTempTimeUtil=new TempTimeUtil(60000,1000,act_registernext_send_check);
        //获取验证码展示的文字
        mTempTimeUtil.setTickString(getString(R.string.Send));
        //获取验证码结束后的文字
        mTempTimeUtil.setFinishString(this.getString(R.string.Retrieve_verification_code));

    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.toolbar1_return,R.id.act_registernext_send_check,R.id.act_registernext_register})
    protected void OnViewClicked(View v) {
        //如果不是频繁点击
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()){
                //关闭界面
                case R.id.toolbar1_return:
                    this.finish();
                    break;
                //发送验证码
                case R.id.act_registernext_send_check:
                    // The email is read again on every tap, so the code goes to whatever address
                    // the field holds now, which may differ from the address later submitted on
                    // register.
                    email=act_registernext_email.getText().toString();
                    if(TextUtils.isEmpty(email)){
                        showToast(this.getString(R.string.yxbnwk));
                        break;
                    }
                    if(!TextUtils.isEmpty(email)){
                        // checkEmail receives the address and 100; an address that fails shows the
                        // format toast and nothing is sent.
                        if(tempRegexUtil.checkEmail(email,100)==false){
                            showToast(this.getString(R.string.yxgsbzq));
                            break;
                        }
                    }
                    // Disabling the button before the request stops a second tap from sending
                    // another code while this one is pending. sendEmailCodeFail enables it again,
                    // and on success the timer takes over.
                    mTempTimeUtil.setClickable(false);
                    mPreI.sendEmailCode(email);
                    break;
                //注册
                case R.id.act_registernext_register:
                    // All three values are kept in activity fields because the dialog's confirm
                    // handler and appUserRegisterSuccess read them later.
                    name=act_registernext_name.getText().toString();
                    email=act_registernext_email.getText().toString();
                    check=act_registernext_check.getText().toString();
                    if(TextUtils.isEmpty(name)){
                        showToast(this.getString(R.string.enter_your_name));
                        break;
                    }
                    // The email is optional: an empty email passes, and only a non-empty one is
                    // checked for format. The code in check is not validated on this screen.
                    if(!TextUtils.isEmpty(email)){
                        if(!TextUtils.isEmpty(email)){
                            if(tempRegexUtil.checkEmail(email,100)==false){
                                showToast(this.getString(R.string.yxgsbzq));
                                break;
                            }
                        }
                    }
                    // Registration does not start here; the dialog's confirm button starts it once
                    // both questions are answered.
                    showDailog();
                    break;
            }
        }
    }
    /**
     * Kept in a field so the confirm listener, which is defined before the dialog is created, can
     * dismiss it.
     */
    AlertDialog mDailog;
    private void showDailog() {
        // A new view, and below it a new dialog, is built on every register tap that passes
        // validation.
        View v=getLayoutInflater().inflate(R.layout.register_finish_dailog_layout,null);
        RadioGroup ageRgp = (RadioGroup) v.findViewById(R.id.act_register_finish_age_rgp);
        RadioGroup muslimRgp = (RadioGroup) v.findViewById(R.id.act_register_finish_muslim_rgp);
        RadioButton button = (RadioButton) v.findViewById(R.id.act_register_finish_age_yes);
        RadioButton button1 = (RadioButton) v.findViewById(R.id.act_register_finish_age_no);
        RadioButton button2 = (RadioButton) v.findViewById(R.id.act_register_finish_muslim_yes);
        RadioButton button3 = (RadioButton) v.findViewById(R.id.act_register_finish_muslim_no);
        com.rey.material.widget.TextView act_registernext_surer= (com.rey.material.widget.TextView) v.findViewById(R.id.act_registernext_surer);

        //监听年龄选择
        ageRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two buttons leaves the field unchanged, for example -1
                // when the group is cleared.
                switch (checkedId){
                    case R.id.act_register_finish_age_yes:
                        museIsEighteen="0";
                        break;
                    case R.id.act_register_finish_age_no:
                        museIsEighteen="1";
                        break;
                }
            }
        });

        muslimRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.act_register_finish_muslim_yes:
                        museIsMuslim="0";
                        break;
                    case R.id.act_register_finish_muslim_no:
                        museIsMuslim="1";
                        break;
                }
            }
        });


        act_registernext_surer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either answer is still null or empty, the tap does nothing and the dialog
                // stays open. The answers live in activity fields and are not reset when the
                // dialog is rebuilt, so choices from an earlier showing still count.
                if(NullUtils.isNotEmpty(museIsMuslim)&&NullUtils.isNotEmpty(museIsEighteen)){
                    //关闭对话框
                    if(mDailog!=null&&mDailog.isShowing()){mDailog.dismiss();}
                    //进行注册网络请求
                    if (TextUtils.isEmpty(loginType) || loginType.equals("1")) {
                        // The account is created with the phone, password and code from the
                        // Intent. The name, email and answers are sent afterwards from
                        // appUserRegisterSuccess.
                        mPreActRegisterI.appUserRegister(phone,password,registercheck);
                    } else {
                        // WeChat/Google/Facebook: thirdpartyRegister made the account, only its profile is saved
                        mPreI.updateMemberUser(name,email,check, museIsEighteen, museIsMuslim);
                    }
                }

            }
        });

        //创建对话框
        mDailog=new AlertDialog.Builder(this).setView(v).setCancelable(false).create();
        //设置对话框的背景颜色
        mDailog.getWindow().setBackgroundDrawableResource(R.color.color_1);
        // Because of setCancelable(false), neither the back key nor a touch outside closes the
        // dialog; only the confirm path dismisses it.
        mDailog.show();
    }


    /****************************************************以下是P层调用V层接口******************************************/
    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Hides the progress dialog before showing the message carried by the ApiException.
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

    //登录成功回调
    @Override
    public void userLoginSuccess(ResponseLoginInfo data) {
        // Finishing removes this screen, so pressing back from MainActivity does not return here.
        // By this point the presenter has already saved the login info and login state.
        ActRegisterNext.this.finish();
        startActivity(new Intent(ActRegisterNext.this,MainActivity.class));
    }

    @Override
    public void sendEmailCodeSuccess(TempResponse data) {
        // Only a successful send starts the timer; the button has stayed unclickable since the
        // tap.
        mTempTimeUtil.start();
    }

    @Override
    public void sendEmailCodeFail() {
        // Reached both on a response flag other than 1 and on a network error, so the user can ask
        // for a code again.
        mTempTimeUtil.setClickable(true);
    }

    @Override
    public void updateMemberUserSuccess(TempResponse data) {
        showToast(data.getMsg());
        // Logs in with the password and phone read back from TempLoginConfig, not the Intent. An
        // empty type and "1" both log in as type "1". Types "2", "3" and "4" put the stored sueid
        // into the WeChat, Google and Facebook slot respectively, so loginType "3" gives
        // userLogin("3", "", sueid, "", pwd, phone). Any other type makes no login call.
        if (TextUtils.isEmpty(loginType)) {
            mPreI.userLogin("1", "", "", "", TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getPhone());
        } else if (loginType.equals("1")) {
            mPreI.userLogin("1", "", "", "",   TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getPhone());
        } else if (loginType.equals("2")) {
            mPreI.userLogin(loginType, TempLoginConfig.sf_getSueid(), "", "", TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getPhone());
        } else if (loginType.equals("3")) {
            mPreI.userLogin(loginType, "", TempLoginConfig.sf_getSueid(), "", TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getPhone());
        } else if (loginType.equals("4")) {
            mPreI.userLogin(loginType, "", "", TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getPhone());
        }
    }

    @Override
    public void appUserRegisterSuccess(TempResponse data) {
        // The phone and password are stored first because updateMemberUserSuccess reads them back
        // from TempLoginConfig for the type "1" login.
        TempLoginConfig.sf_savePhone(phone);
        TempLoginConfig.sf_savePwd(password);
        // The profile update runs only once the account exists, using the name, email, code and
        // answers captured before the dialog.
        mPreI.updateMemberUser(name,email,check, museIsEighteen, museIsMuslim);
    }

    /**
     * This screen calls only appUserRegister on the first step's presenter; the other
     * ViewActRegisterI callbacks are left empty.
     */
    @Override
    public void registerCodeSuccess(TempResponse data) {

    }

    @Override
    public void registerCodeFail() {

    }

    @Override
    public void privateKeySuccess(TempResp data) {

    }

    @Override
    public void privateKeyFail() {

    }
}
