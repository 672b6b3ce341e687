/*
 * Presenter contract for the shop-details screen: load one shop by id and coordinates, and send a
 * collection request.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail;

public interface PreActShopDetailsI {
     void byIdQueryShop(String mstoId, String mstoLng, String mstoLat);

     //收藏/收藏状态
     void addCollection(String mcsrType, String mcstId , String mcstStoreId);

}
