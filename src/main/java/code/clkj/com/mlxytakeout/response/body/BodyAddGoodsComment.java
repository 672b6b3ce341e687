/*
 * Holds one goods review to be sent for a takeout order: the goods id, the order id, a score and
 * the text. All four are set together through the constructor and can then be read or replaced
 * through the getters and setters.
 */
package code.clkj.com.mlxytakeout.response.body;

/**
 * 添加商品评论（单个）
 */
public class BodyAddGoodsComment {
    /**
     * mgcoGoodsId	商品id	Long
     mgcoOrderId	外卖订单id
     mgcoLevel	评分
     mocoSellerContent	评论内容	String
     */
    private Long mgcoGoodsId;
    private Long mgcoOrderId;
    /**
     * The score is a boxed Integer, so it can be left null.
     */
    private Integer mgcoLevel;
    private String mocoSellerContent;

    public Long getMgcoGoodsId() {
        return mgcoGoodsId;
    }

    public void setMgcoGoodsId(Long mgcoGoodsId) {
        this.mgcoGoodsId = mgcoGoodsId;
    }

    public Long getMgcoOrderId() {
        return mgcoOrderId;
    }

    public void setMgcoOrderId(Long mgcoOrderId) {
        this.mgcoOrderId = mgcoOrderId;
    }

    public Integer getMgcoLevel() {
        return mgcoLevel;
    }

    public void setMgcoLevel(Integer mgcoLevel) {
        this.mgcoLevel = mgcoLevel;
    }

    public String getMocoSellerContent() {
        return mocoSellerContent;
    }

    public void setMocoSellerContent(String mocoSellerContent) {
        this.mocoSellerContent = mocoSellerContent;
    }

    /**
     * There is no no-argument constructor, so every instance is built with all four values, passed
     * in this order.
     */
    public BodyAddGoodsComment(Long mgcoGoodsId, Long mgcoOrderId, Integer mgcoLevel, String mocoSellerContent) {
        this.mgcoGoodsId = mgcoGoodsId;
        this.mgcoOrderId = mgcoOrderId;
        this.mgcoLevel = mgcoLevel;
        this.mocoSellerContent = mocoSellerContent;
    }
}
