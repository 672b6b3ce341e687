package code.clkj.com.mlxytakeout.listener;

import android.net.Uri;

/**
 * 底部弹框图片获取回调接口
 */

public interface TempImgBottomDialogListener extends TempBottomDialogBaseListener {
    /**
     * 图片获取成功
     * @param uri 获取到图片的 uri地址
     */
    void photoSuccess(Uri uri);

    /**
     * 失败回调
     * @param flag 失败标识
     */
    void photoFail(int flag);
}
