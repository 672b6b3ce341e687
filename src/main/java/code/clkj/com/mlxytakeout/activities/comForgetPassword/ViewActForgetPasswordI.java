/*
 * Screen callbacks the reset presenter calls after flag-1 replies. The progress, toast and error
 * callbacks come from BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comForgetPassword;

import code.clkj.com.mlxytakeout.base.BaseViewI;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActForgetPasswordI extends BaseViewI {

    void sendForgetCodeSuccess(TempResponse data);

    void doForgetSuccess(TempResponse data);
}
