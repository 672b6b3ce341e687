/*
 * Order submission result: one DataEntity per created order holding its id, plus a combined pay
 * number and a total price string that cover all of those orders in a single payment.
 */
package code.clkj.com.mlxytakeout.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * 提交订单：每个店铺一个订单，maorPayNo 为合并支付号
 */
public class ResponseAddOrder extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Combined payment number covering every order listed in data.
         */
        private String maorPayNo;
        private String totalPayPrice;
        private List<DataEntity> data;

        public String getMaorPayNo() {
            return maorPayNo;
        }

        public String getTotalPayPrice() {
            return totalPayPrice;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private String maorId;

            public String getMaorId() {
                return maorId;
            }
        }
    }
}
