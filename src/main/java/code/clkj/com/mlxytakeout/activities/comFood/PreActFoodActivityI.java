/*
 * Presenter contract for loading a page of shops and a shop type's subtypes.
 */
package code.clkj.com.mlxytakeout.activities.comFood;

public interface PreActFoodActivityI {
    void shopList(String shopType, String mstolat, String mstoLng, String choiceType, String page, String size, String goodsType);

    void obtainSubtype(String shopType);

}
