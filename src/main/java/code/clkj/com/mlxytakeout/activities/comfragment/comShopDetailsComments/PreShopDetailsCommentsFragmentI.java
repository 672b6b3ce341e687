package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailsComments;

/**
 * 店铺评论
 */
public interface PreShopDetailsCommentsFragmentI {
    /**
     * 店铺配送评分，口味评分
     *
     * @param mstoId
     */
    public void totalShopScore(String mstoId);

    /**
     * 评论列表
     *
     * @param mstoId
     */
    public void queryShopCommentList(String mstoId, String page, String pageSize);
}
