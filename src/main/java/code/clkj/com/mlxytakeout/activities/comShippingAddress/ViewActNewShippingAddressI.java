/*
 * Callback the create-address presenter fires when the server accepts a new address with flag 1.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import code.clkj.com.mlxytakeout.base.BaseViewI;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActNewShippingAddressI extends BaseViewI {

    void saveAddressSuccess(TempResponse data);
}
