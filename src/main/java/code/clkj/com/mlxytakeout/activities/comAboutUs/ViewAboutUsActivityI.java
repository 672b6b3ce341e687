/*
 * View contract for the about-us page: the shared base view calls plus one for a successful load.
 */
package code.clkj.com.mlxytakeout.activities.comAboutUs;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseFindAboutUs;

public interface ViewAboutUsActivityI extends BaseViewI {
    void findAboutUsSuccess(ResponseFindAboutUs data);
}
