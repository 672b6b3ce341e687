/*
 * Presenter contract: addressList starts a fetch of the user's saved addresses.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress.select;

public interface PreActSelectShippingAddressI { void addressList(); }
