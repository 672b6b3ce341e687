/*
 * Hosts the app's four-tab home screen: radio buttons switch between four fragments kept in one
 * content container, and lifecycle hooks handle runtime permissions, push registration and update
 * checks. findViews builds the button list and the fragment array in the same order, so index i
 * pairs button i with fragment i. setIndexSelected moves mIndex between them by hiding and showing
 * fragments rather than replacing them. onResume registers the logged-in user's push alias, whose
 * callback can reschedule itself through mHandler on timeout, and jumps to a tab given by an
 * "index" intent extra. Back presses go through a two-press exit check.
 */
package code.clkj.com.mlxytakeout;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import code.clkj.com.mlxytakeout.activities.comfragment.MineFragment;
import code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut.TakeOutFragment;
import code.clkj.com.mlxytakeout.activities.comfragment.comMerchant.MerchantFragment;
import code.clkj.com.mlxytakeout.activities.comfragment.comOrder.OrderFragment;
import code.clkj.com.mlxytakeout.app.App;
import code.clkj.com.mlxytakeout.gcm.GCMHelper;
import code.clkj.com.mlxytakeout.module.tempUpdate.UpDateChecker;
import code.clkj.com.mlxytakeout.utils.AppLanguageUtils;

import com.code.clkj.temp_google_map.helper.GooglePlayHelper;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends TempActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Message what-code for the delayed push alias retry that mAliasCallback posts and mHandler
     * handles.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG = "ActHome";

    @Bind(R.id.rbHome)
    RadioButton rbHome;
    @Bind(R.id.rbShop)
    RadioButton rbShop;
    @Bind(R.id.rbMessage)
    RadioButton rbMessage;
    @Bind(R.id.rbMine)
    RadioButton rbMine;
    /**
     * Filled by findViews in tab order (rbHome, rbShop, rbMessage, rbMine) so it can be indexed
     * with mIndex.
     */
    List<RadioButton> mRadioButtons;

    TakeOutFragment takeOutFragment;
    /**
     * 门店
     */
    MerchantFragment merchantFragment;

    /**
     * 订单
     */
    OrderFragment orderFragment;
    MineFragment mineFragment;
    /**
     * Same tab order as mRadioButtons; setIndexSelected indexes it directly, so an index outside
     * 0..3 throws.
     */
    private Fragment[] mFragments;
    /**
     * Index of the visible fragment. Its default 0 matches takeOutFragment, which initFragment
     * places into the container directly.
     */
    private int mIndex;
    private UpDateChecker mUpDateChecker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // permissions is a field initializer, so it is already filled when onCreate runs even
         // though it is declared further down.
         hasPermissions = EasyPermissions.hasPermissions(MainActivity.this, permissions);
        if (!hasPermissions) {
            // Code 114 must match the check in onPermissionsGranted. The result arrives through
            // onRequestPermissionsResult, which hands it on to EasyPermissions.
            EasyPermissions.requestPermissions(MainActivity.this, "该应用需要这些权限",
                    114, permissions);
        }
    }

    private String[] permissions = {"android.permission.CALL_PHONE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.CHANGE_WIFI_STATE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.CHANGE_NETWORK_STATE",
            "android.permission.GET_TASKS",
            "android.permission.ACCESS_FINE_LOCATION"};
   /**
    * Set from the check in onCreate and flipped to true by onPermissionsGranted for request 114;
    * nothing here sets it back to false.
    */
   boolean  hasPermissions= false;
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // The layout must provide the four radio button ids used by the view binder and the
        // R.id.content container that every fragment transaction here targets.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void findViews() {
        // The four button fields must already be bound here, because the list keeps whatever
        // references they hold at this moment.
        mRadioButtons = new ArrayList<>();
        mRadioButtons.add(rbHome);
        mRadioButtons.add(rbShop);
        mRadioButtons.add(rbMessage);
        mRadioButtons.add(rbMine);
        initFragment();
    }

    @Override
    protected void setListeners() {
        mUpDateChecker = new UpDateChecker(this);
        mUpDateChecker.checkForUpdate(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MainActivity.this);
    }

    @Override
    protected void bindValues() {
    }


    /**
     * 修改应用程序的语言
     */
    private void onChangeAppLanguage(String newLanguage) {
        AppLanguageUtils.changeAppLanguage(getApplicationContext(), newLanguage);
        AppLanguageUtils.changeAppLanguage(App.getInstance(), newLanguage);
    }


    /**
     * 获取内置语言语言
     *
     * @param config 配置
     * @return {@link Locale}
     */
    public static Locale getSystemLocaleLegacy(Configuration config) {
        // Reads the single deprecated locale field, for releases before Android N.
        return config.locale;
    }

    /**
     * 获取内置语言语言
     *
     * @param config 配置
     * @return {@link Locale}
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // Configuration.getLocales exists only from API 24 on, so call this only there. It returns
        // the first, highest-priority locale of the list.
        return config.getLocales().get(0);
    }

    /**
     * 设置语言
     *
     * @param config 配置
     * @param locale 区域设置
     */
    @SuppressWarnings("deprecation")
    public static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    /**
     * 设置语言
     *
     * @param config 配置
     * @param locale 区域设置
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    /**
     * Reads the stored app language and applies it to both the application context and the App
     * instance. It then recreates this screen through refreshSelf.
     */
    public void test() {
        String language = App.getInstance().getAppLanguage(getApplicationContext());
        onChangeAppLanguage(language);
        refreshSelf();
    }


    //刷新
    public void refreshSelf() {
        // Finishes this instance and starts a fresh MainActivity, so tabs and fragments are
        // rebuilt through onCreate again.
        finishNoAn();
        startActivityNoAn(new Intent(this, MainActivity.class));
    }


    private void initFragment() {
        takeOutFragment = new TakeOutFragment();
        merchantFragment = new MerchantFragment();
        orderFragment = new OrderFragment();
        mineFragment = new MineFragment();
        mFragments = new Fragment[]{takeOutFragment, merchantFragment, orderFragment, mineFragment};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the first fragment is placed with replace; the others are added lazily by
        // setIndexSelected. Because mIndex starts at 0, the setIndexSelected(0) call below leaves
        // everything as it is.
        ft.replace(R.id.content, takeOutFragment).commit();
        setIndexSelected(0);
    }

    public void functiuon(String dv) {
        // mineFragment is null until initFragment has run, so this must not be called before
        // findViews.
        mineFragment.intNumber(dv);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An unavailable Google Play service is only logged; the rest of resume carries on.
        if (!GooglePlayHelper.isShouldUse(this)) {
            Debug.info("谷歌服务不可用");
        }
        // The GCM helper lives on the App singleton and is created only when App holds none yet.
        if (App.getInstance().getGcmHelper() == null) {
            App.getInstance().setGcmHelper(GCMHelper.init(MainActivity.this));

        }

        JPushInterface.onResume(this);
        if (TempLoginConfig.sf_getLoginState()) {

            // The push alias is the stored user id, and mAliasCallback handles the result.
            JPushInterface.setAliasAndTags(getApplicationContext(), TempLoginConfig.sf_getSueid(), null, mAliasCallback);
        }
        // Example: the activity is started with index 2 while mIndex is 0. The tab switches to 2,
        // radio button 2 is checked, and the extra is removed so the next resume does not switch
        // again. A missing extra reads as -1 and is ignored.
        if (getIntent().getIntExtra("index", -1) != mIndex && getIntent().getIntExtra("index", -1) != -1) {
            // setIndexSelected records the new index itself
            setIndexSelected(getIntent().getIntExtra("index", 0));
            mRadioButtons.get(mIndex).setChecked(true);
            getIntent().removeExtra("index");
        }
         // The helper is not null here, because the block above creates it when missing.
         App.getInstance().getGcmHelper().onResume();

        // Labels are reloaded from string resources on every resume, after the tab state is
        // settled.
        rbHome.setText(getString(R.string.Takeout));
        rbShop.setText(getString(R.string.Stores));
        rbMessage.setText(getString(R.string.Order));
        rbMine.setText(getString(R.string.Me));

    }

    private void setIndexSelected(int index) {
        // Same index means no transaction. Example: going from 0 to 2 for the first time hides
        // takeOutFragment and adds orderFragment. Going back to 0 hides orderFragment and only
        // shows takeOutFragment, since it is already added.
        if (mIndex != index) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide(mFragments[mIndex]);

            if (!mFragments[index].isAdded()) {
                ft.add(R.id.content, mFragments[index]).show(mFragments[index]);
            } else {
                ft.show(mFragments[index]);
            }

            ft.commit();
            //再次记录index
            mIndex = index;

        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.rbHome, R.id.rbShop, R.id.rbMessage, R.id.rbMine})
    protected void OnViewClicked(View v) {
        // Clicks proceed only when QuickClickUtils.checkClick returns false. The id-to-index
        // mapping below must match the order of mFragments.
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {

                case R.id.rbHome:
                    setIndexSelected(0);
                    break;
                case R.id.rbShop:
                    setIndexSelected(1);

                    break;
                case R.id.rbMessage:
                    setIndexSelected(2);

                    break;
                case R.id.rbMine:
                    setIndexSelected(3);

                    break;
                default:
                    break;

            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here, and super is skipped, so the
        // default back handling does not run. Auto-repeat events of a held key fall through to
        // super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press show it.
     */
    long mExitTime = 0;


    private void exit() {
        // Example: a press at time t shows the toast and stores t. Another press before t+2000 ms
        // finishes and exits the app, while one after that shows the toast again and restarts the
        // window. Errors from finishing or AppExit are printed and swallowed.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, R.string.zayctcdl, Toast.LENGTH_SHORT).show();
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
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, including a queued alias retry, so none runs
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 114, the one made in onCreate, updates the flag.
        if(requestCode == 114)
        {
            hasPermissions = true;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * Created with no explicit Looper during activity construction, so it uses the main looper.
     * MSG_SET_ALIAS carries the alias string in obj and repeats the push registration with the
     * same callback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Debug.error("Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Debug.error("Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Result codes: 0 stores the alias as set through TempLoginConfig. 6002 posts a MSG_SET_ALIAS
     * retry 60,000 ms later carrying the same alias, and a retry that times out again schedules
     * another one. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            Log.i(TAG, "gotResult: code = " + code + ",alias=" + alias);
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("mAliasCallback:", logs);
                    TempLoginConfig.setJpshAlias(alias, true);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("mAliasCallback:", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("mAliasCallback:", logs);
            }


        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e(TAG, "finalize: 极光推送完成");
        }
    };


}
