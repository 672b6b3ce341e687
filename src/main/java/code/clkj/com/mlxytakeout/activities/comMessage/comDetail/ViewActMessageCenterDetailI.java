/*
 * Callbacks the message detail screen receives from its presenter: the message result, added to
 * the toast, error and progress callbacks from BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comMessage.comDetail;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessAgeById;

public interface ViewActMessageCenterDetailI extends BaseViewI {
    void queryMessAgeByIdSuccess(ResponseQueryMessAgeById data);
}
