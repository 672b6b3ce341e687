/*
 * Presenter contract for loading a user's shipping address list.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

public interface PreActManagementShippingAddressI {
    void addressList(String museId);
}
