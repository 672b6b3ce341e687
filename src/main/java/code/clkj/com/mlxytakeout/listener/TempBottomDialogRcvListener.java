package code.clkj.com.mlxytakeout.listener;

import android.view.View;

/**
 * 底部弹框 rcv 点击回调
 */

public interface TempBottomDialogRcvListener extends TempBottomDialogBaseListener{
    /**
     * 底部弹框RecyclerView 点击响应
     * @param v
     * @param position 当前position
     * @param title 当前title
     * @param value 当前value
     */
    void onBottomDialogItemClick(View v, int position, String title, String value);
}
