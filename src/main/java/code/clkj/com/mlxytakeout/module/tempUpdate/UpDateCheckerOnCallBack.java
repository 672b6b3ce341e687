/*
 * Receives each flag-1 ResponseVersionUpdte before UpDateChecker decides on dialogs.
 */
package code.clkj.com.mlxytakeout.module.tempUpdate;

public interface UpDateCheckerOnCallBack {
	void onCallBack(ResponseVersionUpdte data);
}
