/*
 * Runs the settings screen: it shows the app version, shows a logout row only while the user is
 * logged in, and sends every row tap through one click handler. That handler navigates, checks for
 * updates, logs out, or opens a cache-clearing confirmation dialog. The base activity's hooks fill
 * the screen: setContentView supplies the layout, findViews fills the bound views, and
 * setListeners creates the update checker that the click handler later uses. When the dialog's
 * confirm button is pressed, the cache directory is deleted after a two-second delay while a
 * progress dialog is shown.
 */
package code.clkj.com.mlxytakeout.activities.comSettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comAboutUs.AboutUsActivity;
import code.clkj.com.mlxytakeout.activities.comAgreement.ActAgreement;
import code.clkj.com.mlxytakeout.activities.comHelpCenter.HelpCenterActivity;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comPrivacypolicy.ActPrivacypolicy;
import code.clkj.com.mlxytakeout.app.App;
import code.clkj.com.mlxytakeout.module.tempUpdate.UpDateChecker;
import code.clkj.com.mlxytakeout.utils.DataClearManger;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempConfig.TempSdCardConfig;
import com.lf.tempcore.tempModule.tempUtils.TempDataCleanManager;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.rey.material.widget.TextView;

import java.io.File;

/**
 * 设置界面
 */

public class ActSettingActivity extends TempActivity {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    android.widget.TextView toolbar1_title;
    @Bind(R.id.act_setting_version_number)
    android.widget.TextView act_setting_version_number;
    @Bind(R.id.act_setting_logout)
    com.rey.material.widget.TextView act_setting_logout;

    /**
     * Created in setListeners. The check-update click dereferences it, so clicks must not be
     * handled before that hook has run.
     */
    private UpDateChecker upDateChecker;

    /**
     * Replaced on each showDialog call. The dialog's button listeners read this field, so they act
     * on the most recently created dialog.
     */
    private AlertDialog mCommitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_setting);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getString(R.string.Setup));

        // The login state is read only once here, so the logout row does not change if the state
        // changes while the screen is open.
        act_setting_logout.setVisibility(TempLoginConfig.sf_getLoginState()? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListeners() {
        upDateChecker = new UpDateChecker(this);
        act_setting_version_number.setText(UpDateChecker.getAppVersionName(this));
    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.act_setting_about_us, R.id.toolbar1_return, R.id.act_setting_check_update, R.id.act_setting_clear_cache, R.id.act_setting_logout, R.id.act_setting_help_center,R.id.act_setting_agreement,R.id.act_setting_privacy})
    @Override
    protected void OnViewClicked(View view) {
        // A tap is handled only when checkClick returns false; otherwise it is ignored entirely.
        if (!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                case R.id.toolbar1_return:        //返回
                    finish();
                    break;
                case R.id.act_setting_clear_cache:   //清除缓存
                    showDialog();
                    break;
                case R.id.act_setting_check_update:  //检查版本
                    upDateChecker.checkForUpdate(true);
                    break;
                case R.id.act_setting_about_us:     //关于我们
                    startActivity(new Intent(this, AboutUsActivity.class));
                    break;
                case R.id.act_setting_logout:    //退出登录
                    // The saved login flag is turned off and the GCM helper is paused before the
                    // stored login info is cleared. Then the login screen opens with isExitLogin
                    // set to true, and this screen finishes so that Back does not return to it.
                    TempLoginConfig.sf_saveLoginState(false);
                    App.getInstance().getGcmHelper().onPause();
                    TempLoginConfig.sf_clearLoginInfo();
                    startActivity(new Intent(this, ActLogin.class).putExtra("isExitLogin", true));
                    finish();
                    break;
                case R.id.act_setting_help_center:      //帮助中心
                    startActivity(new Intent(this, HelpCenterActivity.class));
                    break;
                case R.id.act_setting_agreement:        //用户协议
                    startActivity(new Intent(ActSettingActivity.this,ActAgreement.class));
                    break;
                case R.id.act_setting_privacy:        //隐私保护协议
                    startActivity(new Intent(ActSettingActivity.this,ActPrivacypolicy.class));
                    break;
            }
        }
    }

    /**
     * 显示弹框
     */
    private void showDialog() {
        // The parent is null because the AlertDialog supplies the container through setView.
        View mViewDialog = getLayoutInflater().inflate(R.layout.dialog_clear_cache_layout_02, null);
        Button mQuit = (Button) mViewDialog.findViewById(R.id.dialog_clear_cache_quit);
        Button mCommit = (Button) mViewDialog.findViewById(R.id.dialog_clear_cache_commit);
        mCommitDialog = new AlertDialog.Builder(this).setView(mViewDialog).create();
        mCommitDialog.show();

        mQuit.setOnClickListener(new View.OnClickListener() {    //取消
            @Override
            public void onClick(View v) {
                if (!QuickClickUtils.checkClick()) {
                    mCommitDialog.dismiss();
                }
            }
        });
        mCommit.setOnClickListener(new View.OnClickListener() {   //确定
            @Override
            public void onClick(View v) {
                if (!QuickClickUtils.checkClick()) {
                    mCommitDialog.dismiss();
                    showProgressDialog(false);
                    // The Handler is created inside a click callback, which runs on the main
                    // thread, so the delayed runnable also runs on the main thread, 2000 ms after
                    // the confirm tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TempDataCleanManager tempDataCleanManager = new TempDataCleanManager();
                            // Application data is cleaned only when deleting the cache directory
                            // reports success. The toast and the progress-dialog dismissal run in
                            // either case.
                            boolean isSuccess = tempDataCleanManager.deleteDir(new File(TempSdCardConfig.SDCARD_CACHE_PATH));
                            if (isSuccess) {
                                DataClearManger.cleanApplicationData(getApplicationContext());
                            }
                            showToast(getString(R.string.hcqlcg));
                            dismissProgressDialog();
                        }
                    }, 2000);
                }
            }
        });
    }
}
