/*
 * Callbacks the registration presenter makes on its screen: success callbacks carry the response,
 * and fail callbacks let the screen reset its send-code state.
 */
package code.clkj.com.mlxytakeout.activities.comRegister;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.TempResp;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActRegisterI extends BaseViewI{
    void appUserRegisterSuccess(TempResponse data);
    void registerCodeSuccess(TempResponse data);
    void registerCodeFail();
    void privateKeySuccess(TempResp data);
    void privateKeyFail();
}
