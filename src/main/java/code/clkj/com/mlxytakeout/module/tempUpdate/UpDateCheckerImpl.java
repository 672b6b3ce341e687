/*
 * Sends the versionUpdte request built from TempAction through TempRemoteApiFactory and forwards
 * the response to its ViewUpDateCheckerI.
 */
package code.clkj.com.mlxytakeout.module.tempUpdate;

import code.clkj.com.mlxytakeout.action.TempAction;

import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class UpDateCheckerImpl {

	private ViewUpDateCheckerI mViewI;

	public UpDateCheckerImpl(ViewUpDateCheckerI viewI) {
		this.mViewI = viewI;
	}

	public void checkForUpdate(final boolean noticeNisTop) {
		TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).versionUpdte(), new
				TempRemoteApiFactory.OnCallBack<ResponseVersionUpdte>() {
					@Override
					public void onSucceed(ResponseVersionUpdte data) {
						// Only a response with flag 1, and only with a non-null view, reaches the
						// view; onCompleted and onError do nothing.
						if (data.getFlag() == 1 && null != mViewI ) {
							mViewI.checkForUpdateSuccess(data, noticeNisTop);
						}
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}
				});
	}

}
