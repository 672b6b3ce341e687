/*
 * Declares the five requests the shop-detail goods screen's presenter can make: load, add, delete
 * and change cart items, and load one store's details.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailGoods;

public interface PreShopDetailGoodsFragmentI {
    void cartList(boolean isHintPro);
    void addCart(String mcdeGoodsId, String mcdeCount, String mcdeMgspId);
    void delCart(String type, String mcdeId, String mcdeCount);
    void addOrDelCart(String mcdeId, String mcdeCount);
    void byIdQueryShop(String mstoId, String mstoLng, String mstoLat, boolean isHintPro);
}
