/*
 * Extends BaseLViewI with the one callback the presenter uses to hand a fetched page to the
 * screen.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comCollection;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.response.ResponseCollectionList;

public interface ViewActMyCollectionI extends BaseLViewI{
    void collectionListSuccess(ResponseCollectionList data);
}
