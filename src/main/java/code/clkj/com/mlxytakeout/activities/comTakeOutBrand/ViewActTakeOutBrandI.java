/*
 * Callbacks of the brand list screen: the paged-list set plus delivery of a successful
 * recommended-brand reply.
 */
package code.clkj.com.mlxytakeout.activities.comTakeOutBrand;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseRecommendBrand;

public interface ViewActTakeOutBrandI extends BaseLViewI {
    void recommendBrandSuccess(ResponseRecommendBrand data);
}
