/*
 * Callbacks the goods detail presenter calls on the screen, one per request, each receiving the
 * server response whose flag was 1. The extended interfaces supply the progress, toast, error and
 * list-loading hooks the presenter also uses.
 */
package code.clkj.com.mlxytakeout.activities.comGoodDetail;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseProI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsCommentList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsDetails;

import com.lf.tempcore.tempResponse.TempResponse;

public interface ViewActGoodDetailI
  extends BaseViewI, BaseLViewI, BaseProI
{
  /**
   * Receives the bare TempResponse, so the screen must read any result it needs from that object.
   */
  void addCartSuccess(TempResponse response);
  
  void addOrDelCartSuccess(TempResponse response);
  
  void cartListSuccess(ResponseCartList response);
  
  void delCartSuccess(TempResponse response);
  
  void queryGoodsCommentListSuccess(ResponseQueryGoodsCommentList response);
  
  void queryGoodsDetailsSuccess(ResponseQueryGoodsDetails response);
}
