package code.clkj.com.mlxytakeout.response;

//确认订单：购物车按店铺分组的数据
public class ResponseQueryConfirmOrder extends ResponseCartList {
}
