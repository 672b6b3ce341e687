package code.clkj.com.mlxytakeout.activities.comShippingAddress.select;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;

public abstract interface ViewActSelectShippingAddressI extends BaseViewI{
        public abstract void addressListSuccess(ResponseAddressList data);
}
