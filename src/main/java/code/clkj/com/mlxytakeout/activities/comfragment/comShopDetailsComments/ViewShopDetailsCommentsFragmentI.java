/*
 * Callbacks the comments presenter calls on its view: the score summary and one page of comments
 * on success, added to the progress, toast and list-load methods from the two base interfaces.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailsComments;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopCommentList;
import code.clkj.com.mlxytakeout.response.ResponseTotalShopScore;

public interface ViewShopDetailsCommentsFragmentI extends BaseViewI, BaseLViewI {
    public void totalShopScoreSuccess(ResponseTotalShopScore data);

    public void queryShopCommentListSuccess(ResponseQueryShopCommentList data);
}
