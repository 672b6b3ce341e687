package code.clkj.com.mlxytakeout.activities.comShippingAddress.select;

public abstract interface PreActSelectShippingAddressI { public abstract void addressList(); }
