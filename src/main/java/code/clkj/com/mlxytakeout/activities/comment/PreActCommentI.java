/*
 * Presenter calls the comment screen makes: load order details, send item comments as JSON, send
 * the shop comment.
 */
package code.clkj.com.mlxytakeout.activities.comment;

public interface PreActCommentI {
    void addShopComment(String maorId, String score, String moraDisDelivery, String moraContent, String mocoSellerImage, String mocoDisSellerContent, String mocoDisSellerImage);
    void queryCommentDet(String maorId);
    void addGoodsComment(String json);
}
