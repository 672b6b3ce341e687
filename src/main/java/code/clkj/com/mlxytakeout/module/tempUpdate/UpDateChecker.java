/*
 * Checks the server for a newer app version and can tell the user the result. checkForUpdate hands
 * the request to a fresh UpDateCheckerImpl, which reports back through checkForUpdateSuccess.
 * There the optional callback gets the response first. Then, if noticeNisTop is true, the
 * installed versionCode is compared with the server's: a newer server version opens a
 * non-cancelable dialog whose button starts TempDownloadService, otherwise a plain notice is
 * shown. The static helpers read the installed version code and name from PackageManager.
 */
package code.clkj.com.mlxytakeout.module.tempUpdate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempSdCardConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempService.TempDownloadService;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UpDateChecker implements ViewUpDateCheckerI {
	private TempActivity mActivity;
	/**
	 * Replaced on every checkForUpdate call; each new instance holds this checker as its view.
	 */
	private UpDateCheckerImpl mPreI;
	/**
	 * Null when the one-argument constructor is used; checkForUpdateSuccess checks for that before
	 * calling it.
	 */
	private UpDateCheckerOnCallBack mCallBack;

	public UpDateChecker(TempActivity activity) {
		this.mActivity = activity;
	}

	public UpDateChecker(TempActivity activity, UpDateCheckerOnCallBack callBack) {
		this.mActivity = activity;
		this.mCallBack = callBack;
	}

	/**
	 * noticeNisTop goes through the request unchanged and comes back to checkForUpdateSuccess;
	 * with false, only mCallBack learns of the result.
	 */
	public void checkForUpdate(final boolean noticeNisTop) {
		mPreI = new UpDateCheckerImpl(this);
		mPreI.checkForUpdate(noticeNisTop);
	}

	private void createRecentDialog(Context context) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.bbxx)
				.setMessage(R.string.dqszxbbl)
				.setPositiveButton(R.string.hd, null)
				.show();
	}

	private void createDialog(Context context, final ResponseVersionUpdte result) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.bbgxxx)
				.setCancelable(false)
				.setMessage(R.string.bbgxxx_message)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The download starts only when checkClick returns false; any other click
						// is dropped.
						if (!QuickClickUtils.checkClick()) {
							String url = result.getResult().getPath();
							// Percent escapes become characters, for example a%20b.apk turns into
							// a b.apk; if decoding throws, url keeps the raw path read just above.
							try {
								url = URLDecoder.decode(result.getResult().getPath(), "utf-8");
							} catch (UnsupportedEncodingException e) {
								Debug.error("URLDecoder 异常");
								e.printStackTrace();
							}
							String apkSavePath = TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH;
							// The service receives its data only under the extra keys "url" and
							// "savePath", so renaming either key changes what it gets.
							Intent intent = new Intent(mActivity, TempDownloadService.class);
							intent.putExtra("url", url);
							intent.putExtra("savePath", apkSavePath);
							Debug.error("url=" + url);
							Debug.error("apkSavePath=" + apkSavePath);
							mActivity.startService(intent);
						}
					}
				})
				.show();
	}

	/**
	 * Falls back to 0 when the lookup throws, so any positive server versionCode then counts as
	 * newer and opens the download dialog.
	 */
	public static int getAppVersionCode(Context context) {
		int versionCode = 0;
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
			Debug.error("versionCode=" + versionCode);
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionCode;
	}

	public static String getAppVersionName(Context context) {
		String versionCodeName = "0";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCodeName = pi.versionName;
			Debug.error("versionCode=" + versionCodeName);
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionCodeName;
	}

	@Override
	public void checkForUpdateSuccess(ResponseVersionUpdte data, boolean noticeNisTop) {
		if (null != mCallBack) {
			mCallBack.onCallBack(data);
		}
		if (noticeNisTop) {
			// Example: if the installed code is 5 and string2Int turns the server value into 6,
			// then 5 < 6 and createDialog runs; if the server value is 5 or lower,
			// createRecentDialog runs.
			if (getAppVersionCode(mActivity) < TempDataUtils.string2Int(data.getResult().getVersionCode())) {
				createDialog(mActivity, data);
			} else {
				createRecentDialog(mActivity);
			}
		}
	}
}
