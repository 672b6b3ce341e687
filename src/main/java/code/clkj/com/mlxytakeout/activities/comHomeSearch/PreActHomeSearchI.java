/*
 * Presenter contract for loading shops; the coordinates and the paging values are passed as
 * strings.
 */
package code.clkj.com.mlxytakeout.activities.comHomeSearch;

public interface PreActHomeSearchI {

    void search(String mstolat, String mstoLng, String queryType, String searchKeyword, String currentPage, String pagesize);

    void queryShopList(String mstolat, String mstoLng, String queryType, String currentPage, String pagesize);
}
