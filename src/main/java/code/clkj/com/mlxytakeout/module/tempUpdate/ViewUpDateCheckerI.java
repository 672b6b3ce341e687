/*
 * UpDateCheckerImpl passes each flag-1 version response, with the caller's noticeNisTop, through
 * here.
 */
package code.clkj.com.mlxytakeout.module.tempUpdate;

public interface ViewUpDateCheckerI {
	void checkForUpdateSuccess(ResponseVersionUpdte data, boolean noticeNisTop);
}
