package code.clkj.com.mlxytakeout.response;

//商家综合评分 storeScore、distributionScore
public class ResponseTotalShopScore extends ResponseQueryOrderComment {
}
