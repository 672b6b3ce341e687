/*
 * Screen callbacks for the food presenter. The two success methods receive flag-1 replies, while
 * the toast and loading callbacks come from the two base interfaces.
 */
package code.clkj.com.mlxytakeout.activities.comFood;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.RespObtainSubtype;
import code.clkj.com.mlxytakeout.response.ResponseShopList;

public interface ViewActFoodActivityI extends BaseViewI, BaseLViewI {
    void shopListSuccess(ResponseShopList data);

    void obtainSubtypeSuccess(RespObtainSubtype data);

}
