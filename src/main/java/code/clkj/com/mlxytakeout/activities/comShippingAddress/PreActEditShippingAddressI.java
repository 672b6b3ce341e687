/*
 * Presenter actions of the address edit screen: delete, update and load one saved address, each
 * identified by msadId.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

public interface PreActEditShippingAddressI {
    void delAddress(String msadId);

    void updateAddress(String msadId, String msadReceiverName, String msadMobileNo, String msadAddr, String msadDoorNo, String msadType,
                       String msadRoadName, String msadPostalNo, String msadAreaValue, String msadLat, String msadLng, String msadIsDefault);

    void addressDetails(String msadId);
}
