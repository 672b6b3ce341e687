/*
 * Callbacks the search-goods presenter calls on its view: one success method per request, each
 * given a response whose flag was 1; loading, progress and toast hooks come from the three base
 * interfaces.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comSearch;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseProI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseSearchShopGood;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActSearchGoodsI extends BaseViewI, BaseProI, BaseLViewI {

    void searchShopGoodSuccess(ResponseSearchShopGood data);

    void cartListSuccess(ResponseCartList data);

    void addCartSuccess(TempResponse data);

    void delCartSuccess(TempResponse data);

    void addOrDelCartSuccess(TempResponse data);

}
