/*
 * View side of the take-out home screen. Toast, error and load-state callbacks come from BaseViewI
 * and BaseLViewI.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseRecommendShop;
import code.clkj.com.mlxytakeout.response.ResponseUserSideIndex;

public interface ViewTakeOutFragmentI extends BaseViewI, BaseLViewI {
    /**
     * Receives only responses whose flag is 1.
     */
    void userSideIndexSuccess(ResponseUserSideIndex responseUserSideIndex);

    void recommendShopSuccess(ResponseRecommendShop responseRecommendShop);
}
