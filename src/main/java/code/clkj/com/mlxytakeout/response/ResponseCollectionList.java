package code.clkj.com.mlxytakeout.response;

//我的收藏：与推荐商家相同的店铺列表
public class ResponseCollectionList extends ResponseRecommendShop {
}
