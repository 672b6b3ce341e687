/*
 * Screen callbacks that the presenter calls when a reply carries flag 1, one per request, each
 * taking that parsed reply. Toasts, progress and connection errors come from the inherited
 * BaseViewI methods showPro, disPro, toast and showConntectError.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseDisTime;
import code.clkj.com.mlxytakeout.response.ResponseFindAboutUs;
import code.clkj.com.mlxytakeout.response.TempResp;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActOrderWaitingForDispatchingI extends BaseViewI {
    void disTimeSuccess(ResponseDisTime data);

    void cancelSuccess(TempResp data);

    void cancelOrderSuccess(ResponseCancelOrder data);

    void confirmReceiptSuccess(TempResponse data);

    void findAboutUsSuccess(ResponseFindAboutUs data);
}
