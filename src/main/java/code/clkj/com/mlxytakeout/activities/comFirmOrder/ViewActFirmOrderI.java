/*
 * Callbacks the order-confirmation presenter calls on its view. Each success method receives the
 * parsed reply when its flag is 1, and addOrderFail fires on a rejected order or an error.
 * Progress, toast and error display come from BaseViewI.
 */
package code.clkj.com.mlxytakeout.activities.comFirmOrder;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseAddOrder;
import code.clkj.com.mlxytakeout.response.ResponseIsDefaultAddress;
import code.clkj.com.mlxytakeout.response.ResponseQueryConfirmOrder;
import code.clkj.com.mlxytakeout.response.ResponseQueryDispatchingTime;
import code.clkj.com.mlxytakeout.response.ResponseYouhuiOrder;

public interface ViewActFirmOrderI extends BaseViewI{
    void defaultAddressSuccess(ResponseIsDefaultAddress data);
    void queryDispatchingTimeSuccess(ResponseQueryDispatchingTime data,int position);
    void addOrderSuccess(ResponseAddOrder data);
    void addOrderFail();
    void queryConfirmOrderSuccess(ResponseQueryConfirmOrder data);
    void findMcouCodeSuccess(ResponseYouhuiOrder data);
}
