/*
 * Lets a presenter switch a screen's loading-only progress view.
 */
package code.clkj.com.mlxytakeout.base;

public interface BaseProI {
    //是否显示仅加载进度框
    void hintProView(boolean hint);
}
