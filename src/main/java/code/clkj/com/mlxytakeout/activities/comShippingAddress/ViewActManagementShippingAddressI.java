/*
 * Callback for a loaded address list. Load state and errors come through the BaseLViewI methods.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;

public interface ViewActManagementShippingAddressI extends BaseLViewI {
    void addressListSuccess(ResponseAddressList data);
}
