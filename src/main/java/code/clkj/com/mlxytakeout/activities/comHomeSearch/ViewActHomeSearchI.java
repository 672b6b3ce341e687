/*
 * View contract adding delivery of shop-list results to the shared loading callbacks.
 */
package code.clkj.com.mlxytakeout.activities.comHomeSearch;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;

public interface ViewActHomeSearchI extends BaseLViewI {
    void searchSuccess(ResponseQueryShopList data);
}
