/*
 * Callbacks the edit-address presenter fires when a delete, update or details request returns flag
 * 1. Failures arrive through the BaseViewI methods.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseAddressDetails;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActEditShippingAddressI extends BaseViewI {
    void delAddressSuccess(TempResponse data);

    void updateAddressSuccess(TempResponse data);

    void addressDetailsSuccess(ResponseAddressDetails data);
}
