/*
 * View contract for the shop list: it adds delivery of a successful shop page to the BaseLViewI
 * callbacks.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comMerchant;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;

public interface ViewOrderDetailFragmentI extends BaseLViewI {
    void queryShopListSuccess(ResponseQueryShopList responseQueryShopList);
}
