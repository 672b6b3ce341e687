/*
 * Listener that receives a selected date as a Calendar.
 */
package code.clkj.com.mlxytakeout.listener;

import java.util.Calendar;

/**
 * 日期选择的监听
 */

public interface TempBottomDataListener extends TempBottomDialogBaseListener{
    void selectData(Calendar calendar);
}
