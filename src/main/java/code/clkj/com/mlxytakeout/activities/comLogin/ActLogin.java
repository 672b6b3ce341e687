/*
 * Login screen offering phone-and-password login plus WeChat, Facebook and Google sign-in, with a
 * presenter making the network calls and answering through the ViewActLoginI callbacks. Phone
 * login goes straight to the presenter's userLogin. A social login first gets the platform id,
 * name and avatar and sends them to thirdpartyRegister. Its callback then either logs in with the
 * returned credentials or opens ActRegisterNext. openType, loginType and the muse* fields carry
 * the platform and profile across these asynchronous steps. A successful login saves phone and
 * password, sets result 99 and finishes.
 */
package code.clkj.com.mlxytakeout.activities.comLogin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comForgetPassword.ActForgetPassword;
import code.clkj.com.mlxytakeout.activities.comRegister.ActRegister;
import code.clkj.com.mlxytakeout.activities.comRegisterNext.ActRegisterNext;
import code.clkj.com.mlxytakeout.response.ResponseThirdpartyRegister;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;

import com.code.clkj.temp_google_map.google_login.TempGoogleLoginUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.SignInButton;
import com.google.gson.Gson;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ActLogin extends TempActivity implements ViewActLoginI{
    @Bind(R.id.act_login_return1)
    ImageView act_login_return1;
    @Bind(R.id.act_login_phone)
    EditText act_login_phone;
    @Bind(R.id.act_login_password)
    EditText act_login_password;
    @Bind(R.id.act_login_google)
    SignInButton act_login_google;
    private PreActLoginI mPreI;
    private TempRegexUtil tempRegexUtil = new TempRegexUtil();
    private String password;
    private String phone;
    /**
     * Read from the launching intent in findViews. When true, the return arrow and the back key go
     * through the double-press exit() instead of just closing this screen.
     */
    private boolean isExitLogin;
    private TempGoogleLoginUtils tempGoogleLoginUtils;
    /**
     * Set to -1 for phone login. For social logins, openType + 1 gives the matching loginType,
     * e.g. WeChat 1 becomes "2" and Facebook 3 becomes "4"; the follow-up userLogin calls build
     * their type this way.
     */
    private int openType = 0;/*打开方式；1;微信，登录，2,google,登录。3，facebook登录*/
    /**
     * Login kind sent to the server and to ActRegisterNext: "1" phone, "2" WeChat, "3" Google, "4"
     * Facebook, as set in OnViewClicked, onComplete and onActivityResult.
     */
    private String loginType = "1";
    /**
     * Platform profile values kept between the auth callback and the later register and login
     * calls. They are not cleared between attempts, so an id left by an earlier attempt on this
     * screen is sent again.
     */
    String museWechatId;
    String museGoogleId;
    String museSex;
    String museFacebookId;
    String museImage = "";
    String museNickName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Google helper is created here, and onStart and onStop forward the lifecycle to it;
        // every use checks it for null.
        tempGoogleLoginUtils = new TempGoogleLoginUtils(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (tempGoogleLoginUtils != null) {
            tempGoogleLoginUtils.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (tempGoogleLoginUtils != null) {
            tempGoogleLoginUtils.onStop();
        }
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_login);
    }

    @Override
    protected void findViews() {
        isExitLogin = getIntent().getBooleanExtra("isExitLogin", false);
    }

    @Override
    protected void setListeners() {
        // The presenter is only created here, so every click and callback that calls mPreI depends
        // on this having run first.
        mPreI = new PreActLoginImpl(this);
    }

    @Override
    protected void bindValues() {

    }
    @OnClick({R.id.act_login_return1,R.id.act_login_loginButton, R.id.act_login_forget_password, R.id.act_login_register,R.id.act_login_weixin,R.id.act_login_google_framelayout,R.id.act_login_facebook})
    @Override
    protected void OnViewClicked(View v) {
        // A true result from QuickClickUtils.checkClick() drops the click before any branch runs.
        if(QuickClickUtils.checkClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.act_login_return1:
                if (isExitLogin) {
                    exit();
                } else {
                    finish();
                }
                break;
            case R.id.act_login_loginButton:
                // Input is trimmed before the checks, so a field of only spaces counts as empty.
                // The checks run in order (empty phone, malformed phone, empty password), and each
                // stops at its own toast.
                phone = act_login_phone.getText().toString().trim();
                password = act_login_password.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.qsrdhhm));
                    return;
                }
                if (!tempRegexUtil.checkMobile(phone)) {
                    showToast(getString(R.string.qsrzqddhhm));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.enter_the_password));
                    return;
                }
                // -1 marks a phone login. Phone and password stay in fields so userLoginSuccess
                // can save them.
                openType = -1;
                loginType = "1";
                mPreI.userLogin(loginType,password, phone);
                break;
            case R.id.act_login_forget_password:
                startActivity(new Intent(ActLogin.this, ActForgetPassword.class));
                break;
            case R.id.act_login_register:
                startActivity(new Intent(ActLogin.this, ActRegister.class));
                break;
            case R.id.act_login_weixin:
                openType = 1;
                UMShareConfig config1 = new UMShareConfig();
                config1.isNeedAuthOnGetUserInfo(true);
                // The platform profile arrives asynchronously in authListener.onComplete, which
                // passes it on to thirdpartyRegister.
                UMShareAPI.get(this).getPlatformInfo(ActLogin.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.act_login_google_framelayout:
                openType = 2;
                if (tempGoogleLoginUtils != null) {
                    // Signs out any current Google session before starting a new sign-in; the
                    // result comes back through onActivityResult.
                    tempGoogleLoginUtils.loginout(ActLogin.this);
                    tempGoogleLoginUtils.login(ActLogin.this);
                }
                break;
            case R.id.act_login_facebook:
                openType = 3;
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).getPlatformInfo(ActLogin.this, SHARE_MEDIA.FACEBOOK, authListener);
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
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Hides the progress dialog before showing the message carried by the ApiException.
        disPro();
        showToast(e.message);
    }

    /**
     * 记录两次退出按钮的时间
     */
    long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isExitLogin is set, only the first, non-repeated back press goes to exit(), and
        // that press never reaches the superclass. Held-key repeats and other keys take the normal
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isExitLogin) {
                exit();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two presses within 2000 ms exit the app. With mExitTime at 0, a press at 10000 ms shows
        // the hint and records 10000. A second press at 11500 ms comes 1500 ms later, so finish
        // and AppExit run.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, getString(R.string.zayctcdl), Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            try {
                finish();
                AppManager.getAppManager().AppExit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void userLoginSuccess(ResponseLoginInfo data) {
        Log.i("userLogin", "onSucceed: " + TempLoginConfig.sf_getIsChinese());
        // For a phone login these are the typed values. After a social login they are the username
        // and password that thirdpartyRegister copied from the server result.
        TempLoginConfig.sf_savePhone(phone);
        TempLoginConfig.sf_savePwd(password);
        // Result code 99 is what a caller that started this screen for a result receives on
        // success.
        setResult(99);
        finish();
    }

    @Override
    public void thirdpartyRegister(ResponseThirdpartyRegister data) {
        // The presenter has already saved the returned museId. For types "2" to "4" this
        // overwrites it with the platform id that matches loginType.
        if(data.getResult()!=null){
            password = data.getResult().getMusePassword();
            phone = data.getResult().getMuseUserName();
            if(loginType.equals("2")){
                TempLoginConfig.sf_saveSueid(data.getResult().getMuseWechatId());
            }
            if(loginType.equals("3")){
                TempLoginConfig.sf_saveSueid(data.getResult().getMuseGoogleId());
            }
            if(loginType.equals("4")){
                TempLoginConfig.sf_saveSueid(data.getResult().getMuseFacebookId());
            }
            // A museIsRegister of "1" logs in at once with type openType + 1, the returned
            // credentials and the platform ids. Any other value, or null, opens ActRegisterNext
            // with loginType.
            if(data.getResult().getMuseIsRegister()!=null && data.getResult().getMuseIsRegister().equals("1")){
                mPreI.userLogin(""+(openType+1),password,phone,museWechatId,museGoogleId,museFacebookId);
            }else{
                startActivity(new Intent(ActLogin.this,ActRegisterNext.class).putExtra("loginType",loginType));
            }
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only the WeChat and Facebook branches assign values. For any other platform the
            // fields keep their previous values and loginType is unchanged before the register
            // call.
            Debug.error("--------Authorize succeed----");
            for (String key: data.keySet()) {
                Debug.error("--------key----"+key);
                Debug.error("--------data.get(key)----"+data.get(key));
            }
            /**
             * gender 性别
             * uid 用户ID
             * iconurl 用户头像
             * name 用户昵称
             * openid 用户ID
             */
            if(platform == SHARE_MEDIA.FACEBOOK){
                museImage = data.get("iconurl");
                museNickName = data.get("name");
                museFacebookId = data.get("uid");
                loginType = "4";
            }else if(platform == SHARE_MEDIA.WEIXIN){
                museWechatId = data.get("openid");
                museNickName = data.get("name");
                String gender = data.get("gender");
                museImage = data.get("iconurl");
                loginType = "2";
            }
            // type is openType as a string, "1" for WeChat or "3" for Facebook. Sex, age, email
            // and true name are sent as null.
            mPreI.thirdpartyRegister(""+openType, museWechatId, museGoogleId, museFacebookId, museImage, museNickName, null,
                    null, null, null);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Debug.error("--------------uthorize fail ----------"+platform+"--"+action+"----"+t);
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Debug.error("--------------Authorize cancel ----------");
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both request and result code are 55, login reruns with the same openType + 1 type,
        // the stored credentials and the platform ids.
        if(requestCode==55 && resultCode == 55){
            mPreI.userLogin(""+(openType+1),password,phone,museWechatId,museGoogleId,museFacebookId);
        }
        // 1000: Google sign-in request code
        if (tempGoogleLoginUtils != null && 1000 == requestCode) {
            GoogleSignInResult googleSignInResult = tempGoogleLoginUtils.onActivityResult(requestCode, resultCode, data);
            if (googleSignInResult != null && googleSignInResult.isSuccess()) {
                // Set to 2 so thirdpartyRegister gets type "2" and a later openType + 1 login gets
                // "3".
                openType = 2;
                museGoogleId = googleSignInResult.getSignInAccount().getId();
                Uri photoUrl = googleSignInResult.getSignInAccount().getPhotoUrl();
                if(photoUrl!=null){
                    // Only the URI's path component is kept as the image, and only when the
                    // account has a photo; otherwise museImage keeps its earlier value.
                    museImage = photoUrl.getPath();
                }
                googleSignInResult.getSignInAccount().getAccount();
                museNickName = googleSignInResult.getSignInAccount().getDisplayName();
                String email = googleSignInResult.getSignInAccount().getEmail();
                loginType = "3";
                // Unlike the WeChat and Facebook calls, this one passes null for the WeChat and
                // Facebook ids and sends the account email.
                mPreI.thirdpartyRegister(""+openType, null, museGoogleId, null, museImage, museNickName, null,
                        null, email, null);
                Log.i("googleSignInResult", "onActivityResult: " + new Gson().toJson(googleSignInResult));
            } else {
                Log.i("googleSignInResultErr", "onActivityResult: " + new Gson().toJson(googleSignInResult));
            }
        }
        /**使用SSO授权必须添加如下代码 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI obtained for this activity.
        UMShareAPI.get(this).release();
    }
}
