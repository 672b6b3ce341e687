/*
 * Base activity. onCreate registers with AppManager, calls the abstract setContentView(Bundle),
 * and runs findViews, setListeners and bindValues once a layout has been set. setContentView(int)
 * also binds ButterKnife, and onDestroy closes the progress dialog, unbinds and unregisters. It
 * also holds one shared progress dialog, toast and alert helpers, navigation without transition
 * animation, and forwarding of refresh calls to TempFragment children.
 */
package com.lf.tempcore.tempActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lf.tempcore.R;
import com.lf.tempcore.comApp.AppManager;
import com.lf.tempcore.tempFragment.TempFragment;

import java.util.List;

public abstract class TempActivity extends AppCompatActivity {
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private Dialog mProgressDialog;
    /**
     * Read at each show, so a change applies from the next showProgressDialog call.
     */
    private boolean mHintProView;
    /**
     * mCreating marks the abstract setContentView call inside onCreate, mContentSet records that a
     * layout was set, and mHooksRun limits the three hooks to one run.
     */
    private boolean mCreating, mContentSet, mHooksRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mCreating = true;
        setContentView(savedInstanceState);
        mCreating = false;
        // a subclass that sets its layout itself after super.onCreate gets the hooks from setContentView(int)
        if (mContentSet) {
            runHooks();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        mContentSet = true;
        // Inside onCreate the hooks wait until setContentView(Bundle) returns; a call made at any
        // other time runs them straight away.
        if (!mCreating) {
            runHooks();
        }
    }

    private void runHooks() {
        // A second setContentView(int) binds ButterKnife again but does not rerun the hooks.
        if (mHooksRun) {
            return;
        }
        mHooksRun = true;
        findViews();
        setListeners();
        bindValues();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the progress dialog is not left showing when the activity goes away.
        dismissProgressDialog();
        super.onDestroy();
        ButterKnife.unbind(this);
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void findViews();

    protected abstract void setListeners();

    protected abstract void bindValues();

    protected abstract void OnViewClicked(View v);

    public void showToast(String msg) {
        // ExceptionEngine gives no message for errors the user can do nothing about: nothing to show then
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 是否显示仅加载进度框: true shows the spinner alone, without text or dimming
     */
    public void setHintProView(boolean hint) {
        mHintProView = hint;
    }

    public void showProgressDialog(boolean cancelable) {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.temp_dialog_theme);
            mProgressDialog.setContentView(R.layout.temp_progress_dialog);
        }
        mProgressDialog.setCancelable(cancelable);
        // Hint mode hides the text and turns dimming off; otherwise the text shows and the
        // background dims by 0.5.
        mProgressDialog.findViewById(R.id.temp_progress_text).setVisibility(mHintProView ? View.GONE : View.VISIBLE);
        mProgressDialog.getWindow().setDimAmount(mHintProView ? 0f : 0.5f);
        // Skipped while the activity is finishing, and never shown twice.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void finishNoAn() {
        finish();
        // Passing 0, 0 right after finish or startActivity turns off the transition animation.
        overridePendingTransition(0, 0);
    }

    public void startActivityNoAn(Intent intent) {
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void showTempDialog(Context context, boolean cancelable, String title, String message,
                               String positiveText, DialogInterface.OnClickListener positive,
                               String negativeText, DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(context).setCancelable(cancelable).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative).show();
    }

    public void showCallPhoneDialog(Context context, boolean cancelable, String title, String phone,
                                    DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // The phone number becomes the dialog message; the call and cancel button labels come from
        // string resources.
        showTempDialog(context, cancelable, title, phone, getString(R.string.temp_call), positive,
                getString(R.string.temp_cancel), negative);
    }

    /**
     * screen height in px
     */
    public int getHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * the activity tells its fragments to refresh
     */
    public void Act2FragRefreshing() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The support FragmentManager can return null here, hence the check. Only the direct
        // fragments of this manager are visited, and only TempFragment instances get the call.
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof TempFragment) {
                ((TempFragment) fragment).Act2FragRefreshing();
            }
        }
    }

    /**
     * a fragment asks its activity to refresh
     */
    public void frag2ActRefreshing() {
    }
}
