/*
 * Lists the order-confirmation requests a presenter makes: default address, dispatch time, order
 * creation, confirm-order data and coupon-code lookup.
 */
package code.clkj.com.mlxytakeout.activities.comFirmOrder;

public interface PreActFirmOrderI {
    void defaultAddress(String museId);
    void queryDispatchingTime(String msadId,String mcomId,String mtorYesno,int position);
    void addOrder(String jsonParam);
    void queryConfirmOrder();
    void findMcouCode(String museId,String mcouCode,String mstoId,String price,String disprice);
}
