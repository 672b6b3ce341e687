/*
 * Callback for a successful feedback submission, plus BaseViewI's progress, toast and error
 * methods.
 */
package code.clkj.com.mlxytakeout.activities.comFeedback;

import code.clkj.com.mlxytakeout.base.BaseViewI;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActFeedBackI extends BaseViewI {
    void saveFeedBaceSuccess(TempResponse data);
}
