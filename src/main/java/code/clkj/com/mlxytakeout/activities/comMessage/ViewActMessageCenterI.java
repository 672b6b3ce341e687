/*
 * Callbacks the message list screen receives from its presenter: the page result, added to the
 * load-state and toast callbacks inherited from BaseLViewI.
 */
package code.clkj.com.mlxytakeout.activities.comMessage;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseQueryMessage;

public interface ViewActMessageCenterI extends BaseLViewI{
    void queryMessageSuccess(ResponseQueryMessage data);
}
