package code.clkj.com.mlxytakeout.location;

import android.content.DialogInterface;

/**
 * description：坐标获取 相关回调
 */

public interface LocationHelperCallBack {
    /**
     * 坐标获取成功
     * @param mLocation
     */
    void locationSuccessful(MyLocation mLocation);

    /**
     * 开启坐标提示对话框
     */
    void showLocationDialog(int mainTextStringId, int actionStringId, DialogInterface.OnClickListener listener);
}
