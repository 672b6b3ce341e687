/*
 * Presenter contract for searching goods within one shop by type and keyword, and for listing,
 * adding to and deleting from the cart.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comSearch;

public interface PreActSearchGoodsI {
    /**
     * 搜索店内商品
     */
    void searchShopGood(String type, String keyword, String mstoId);

    /**
     * 加入购物车
     */
    void addOrDelCart(String mcdeId, String mcdeCount);

    /**
     * The flag is passed through to the implementation, which decides how it affects the progress
     * hint.
     */
    void cartList(boolean isHintPro);


    void addCart(String ogId, String num, String spec);

    void delCart(String type, String mcdeId, String mcdeCount);

}
