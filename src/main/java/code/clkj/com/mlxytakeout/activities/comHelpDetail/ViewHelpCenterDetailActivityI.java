/*
 * View contract for the help detail; the toast, progress and error callbacks come from BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comHelpDetail;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseHelpDetails;

public interface ViewHelpCenterDetailActivityI extends BaseViewI {
    void helpDetailsSuccess(ResponseHelpDetails responseHelpDetails);
}
