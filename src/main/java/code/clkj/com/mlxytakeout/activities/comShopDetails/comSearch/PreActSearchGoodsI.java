package code.clkj.com.mlxytakeout.activities.comShopDetails.comSearch;

public interface PreActSearchGoodsI {
    /**
     * 搜索店内商品
     */
    void searchShopGood(String mstoId, String mstoKeyword, String mstoOrderType);

    /**
     * 加入购物车
     */
    void addOrDelCart(String storeId, String number);

    void cartList(boolean is_frist);


    void addCart(String ogId, String num, String spec);

    void delCart(String specId, String ogId, String num);

}
