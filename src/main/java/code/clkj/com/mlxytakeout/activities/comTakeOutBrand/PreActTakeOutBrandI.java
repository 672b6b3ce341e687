/*
 * Presenter contract that fetches one page of recommended brands, all parameters as strings.
 */
package code.clkj.com.mlxytakeout.activities.comTakeOutBrand;

public interface PreActTakeOutBrandI {

    void recommendBrand(String mstolat, String mstoLng, String queryType, String currentPage, String pageSize);
}
