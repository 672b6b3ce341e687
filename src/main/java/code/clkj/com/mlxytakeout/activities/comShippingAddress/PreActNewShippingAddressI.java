/*
 * Presenter action that saves a new delivery address for a user, with every field, coordinates
 * included, passed as a string.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

public interface PreActNewShippingAddressI {
    void saveAddress(String msadUserId, String msadReceiverName, String msadMobileNo, String msadAddr, String msadDoorNo, String msadType,
                     String msadRoadName, String msadPostalNo, String msadAreaValue, String msadLat, String msadLng, String msadIsDefault);
}
