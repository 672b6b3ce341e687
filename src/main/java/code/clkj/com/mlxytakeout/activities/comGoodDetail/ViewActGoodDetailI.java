package code.clkj.com.mlxytakeout.activities.comGoodDetail;

import code.clkj.com.mlxytakeout.base.BaseLViewI;
import code.clkj.com.mlxytakeout.base.BaseProI;
import code.clkj.com.mlxytakeout.base.BaseViewI;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsCommentList;
import code.clkj.com.mlxytakeout.response.ResponseQueryGoodsDetails;

import com.lf.tempcore.tempResponse.TempResponse;

public abstract interface ViewActGoodDetailI
  extends BaseViewI, BaseLViewI, BaseProI
{
  public abstract void addCartSuccess(TempResponse response);
  
  public abstract void addOrDelCartSuccess(TempResponse response);
  
  public abstract void cartListSuccess(ResponseCartList response);
  
  public abstract void delCartSuccess(TempResponse response);
  
  public abstract void queryGoodsCommentListSuccess(ResponseQueryGoodsCommentList response);
  
  public abstract void queryGoodsDetailsSuccess(ResponseQueryGoodsDetails response);
}
