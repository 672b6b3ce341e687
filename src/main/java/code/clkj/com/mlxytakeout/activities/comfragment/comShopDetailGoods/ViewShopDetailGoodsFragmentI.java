/*
 * Callbacks the goods-screen presenter uses to deliver results, with one success method per
 * request. Progress, toast and connection-error display come from BaseViewI and BaseProI.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailGoods;

import code.clkj.com.mlxytakeout.base.BaseProI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.response.ResponseCartList;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewShopDetailGoodsFragmentI extends BaseViewI, BaseProI {
    void cartListSuccess(ResponseCartList data);
    void addCartSuccess(TempResponse data);
    void delCartSuccess(TempResponse data);
    void addOrDelCartSuccess(TempResponse data);
    void byIdQueryShopSuccess(ResponseByIdQueryShop data);
}
