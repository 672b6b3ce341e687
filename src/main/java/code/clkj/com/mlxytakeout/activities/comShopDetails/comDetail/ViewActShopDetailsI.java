/*
 * Callbacks the shop-details presenter calls on its screen. The progress, toast and
 * connection-error methods it also uses come from BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.response.TempResp;

public interface ViewActShopDetailsI extends BaseViewI {
  void byIdQueryShopSuccess(ResponseByIdQueryShop data);

  void addCollectionSuccess(TempResp data);
}
