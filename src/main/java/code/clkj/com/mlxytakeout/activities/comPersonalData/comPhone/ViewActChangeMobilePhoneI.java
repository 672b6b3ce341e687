/*
 * Screen callbacks for the phone change: success and fail hooks for the key and code steps, and a
 * success hook for the update; the screen's fail hooks re-enable sending.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPhone;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.TempResp;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActChangeMobilePhoneI extends BaseViewI {
    void sendForgetCodeSuccess(TempResponse data);

    void sendForgetCodeFail();

    void updatePhonerSuccess(TempResponse data);

    void privateKeySuccess(TempResp data);

    void privateKeyFail();
}
