/*
 * Callbacks the personal-data presenter uses to hand successful responses to the screen; progress,
 * toast and error display come from BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comPersonData;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseUploadUEImg;
import code.clkj.com.mlxytakeout.response.ResponseUserCenterData;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActPersonalDataI extends BaseViewI {
    void userCenterDataSuccess(ResponseUserCenterData data);

    void uploadUEImgSuccess(ResponseUploadUEImg data);

    void updateMemberUserSuccess(TempResponse data);


}
