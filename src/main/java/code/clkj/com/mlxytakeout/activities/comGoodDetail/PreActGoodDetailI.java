/*
 * Requests the goods detail screen can make: cart changes, cart listing, comment paging and goods
 * detail loading, with results delivered asynchronously.
 */
package code.clkj.com.mlxytakeout.activities.comGoodDetail;

public interface PreActGoodDetailI
{
  void addCart(String mcdeGoodsId, String mcdeCount, String mcdeMgspId);
  
  void addOrDelCart(String mcdeId, String mcdeCount);
  
  void cartList(boolean isHintPro);
  
  void delCart(String type, String mcdeId, String mcdeCount);
  
  void queryGoodsCommentList(String mgooId, String page, String pageSize);
  
  void queryGoodsDetails(String mgooId, boolean isHintPro);
}
