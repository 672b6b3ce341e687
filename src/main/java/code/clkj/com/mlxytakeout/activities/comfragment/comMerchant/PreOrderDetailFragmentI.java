/*
 * Presenter contract that asks for one page of shops near a location, sorted by queryType.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comMerchant;

public interface PreOrderDetailFragmentI {
    void queryShopList(String mstoLat, String mstoLng, String queryType, String page, String limit);
}
