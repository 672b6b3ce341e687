/*
 * View contract that adds the address-list success callback to the base view methods.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress.select;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;

public interface ViewActSelectShippingAddressI extends BaseViewI{
        void addressListSuccess(ResponseAddressList data);
}
