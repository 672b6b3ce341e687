/*
 * Receives dialog results: photo Uri, failure flag, sex code, date string, or cancel.
 */
package code.clkj.com.mlxytakeout.listener;

import android.net.Uri;

public interface TempBottomDialogListener {
    void photoSuccess(Uri uri);
    void photoFail(int flag);
    void sexSuccess(int sexInt);
    void dateSuccess(String dataStr);
    void dateCancel();
}
