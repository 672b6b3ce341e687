/*
 * Success callbacks for the comment presenter. PreActCommentImpl calls each of them only when the
 * reply's flag is 1, and passes the whole response.
 */
package code.clkj.com.mlxytakeout.activities.comment;

import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseQueryCommentDet;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 商品评论页面接口
 */


public interface ViewActCommentI extends BaseViewI {
    void addShopCommentSuccess(TempResponse data);
    void addGoodsCommentSuccess(TempResponse data);
    void queryCommentDetSuccess(ResponseQueryCommentDet data);
}
