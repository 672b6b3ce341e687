/*
 * View contract for the help list; toast and the load-state callbacks come from BaseLViewI.
 */
package code.clkj.com.mlxytakeout.activities.comHelpCenter;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseQueryHelp;

public interface ViewHelpCenterActivityI extends BaseLViewI {
    void queryHelpSuccess(ResponseQueryHelp responseQueryHelp);
}
