package code.clkj.com.mlxytakeout.activities.comGoodDetail;

public abstract interface PreActGoodDetailI
{
  public abstract void addCart(String mcdeGoodsId, String mcdeCount, String mcdeMgspId);
  
  public abstract void addOrDelCart(String mcdeId, String mcdeCount);
  
  public abstract void cartList(boolean isHintPro);
  
  public abstract void delCart(String type, String mcdeId, String mcdeCount);
  
  public abstract void queryGoodsCommentList(String mgooId, String page, String pageSize);
  
  public abstract void queryGoodsDetails(String mgooId, boolean isHintPro);
}
