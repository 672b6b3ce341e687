package code.clkj.com.mlxytakeout.listener;

/**
 * 底部弹框基础回调接口
 */

public interface TempBottomDialogBaseListener {
}
