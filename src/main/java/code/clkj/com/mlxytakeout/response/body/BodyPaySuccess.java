/*
 * Holds the order id and order number returned after a successful payment.
 */
package code.clkj.com.mlxytakeout.response.body;

/**
 * 支付成功之后返回的数据
 */
public class BodyPaySuccess {


    /**
     * maorId  订单id
     maorNo    订单编号

     */

    private long maorId;
    private String maorNo;

    public long getMaorId() {
        return maorId;
    }

    public void setMaorId(long maorId) {
        this.maorId = maorId;
    }

    public String getMaorNo() {
        return maorNo;
    }

    public void setMaorNo(String maorNo) {
        this.maorNo = maorNo;
    }
}
