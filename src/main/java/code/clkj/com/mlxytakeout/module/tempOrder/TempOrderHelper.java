/*
 * Controls the bottom action bar of an order detail screen and routes its button taps to a
 * callback that the caller supplies. One of three changeView methods is called once the layout is
 * on screen. Each one looks up the bar in the Activity, hides every button, registers this object
 * as their click listener, then shows buttons according to the status values held in the fields.
 * onClick maps a tapped button id to a MyCallBack method, except cancel, which first opens a
 * confirmation dialog. The constructor sets neither the callback nor apfrStatus, so set both
 * before calling a changeView method.
 */
package code.clkj.com.mlxytakeout.module.tempOrder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.holder.TempViewHolder;

public class TempOrderHelper implements View.OnClickListener {

    /**
     * Used both to find the bar with findViewById and as the context for the cancel dialog.
     */
    Activity context;
    //订单id
    String maorId;
    //订单状态
    String maorStatus;
    /**
     * Set only through setApfrStatus. When it parses to 2, every changeView method shows the exit
     * button.
     */
    String apfrStatus;
    //店铺id
    String storeId;
    //订单类型
    public boolean isPs;
    /**
     * Together with isPs, this decides the action-type 4 branch of changeView: only isPs false
     * with isPre true shows the QR pickup button.
     */
    public boolean isPre;
    //总金额
    String  totalPrice;
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
    public void setApfrStatus(String apfrStatus) {
        this.apfrStatus = apfrStatus;
    }

    public String getMaorStatus() {
        return maorStatus;
    }

    public void setMaorStatus(String maorStatus) {
        this.maorStatus = maorStatus;
    }

    /**
     * Stores the order identifiers and flags. mCallBack and apfrStatus stay null until their
     * setters run.
     */
    public TempOrderHelper(Activity context, String maorId, String maorStatus, String totalPrice, String storeId, boolean isPs, boolean isPre) {

        this.context = context;
        this.maorId = maorId;
        this.maorStatus = maorStatus;
        this.isPs = isPs;
        this.isPre = isPre;
        this.totalPrice = totalPrice;
        this.storeId = storeId;

    }

    /**
     * 商家选项卡对应的底部状态操作视图
     */

    public void changeView() {
        //是否显示
        View order_list_detail_food_bottom = context.findViewById(R.id.order_list_detail_food_bottom);
        // When the current layout has no bottom bar, the whole method does nothing.
        if (order_list_detail_food_bottom != null) {
            TempViewHolder holder = new TempViewHolder(order_list_detail_food_bottom);
            //订单取消
            TextView order_list_detail_food_cancel_order = (TextView) holder.getView(R.id.order_list_detail_food_cancel_order);
            //付款
            TextView order_list_detail_food_pay = (TextView) holder.getView(R.id.order_list_detail_food_pay);
            //订单评价
            TextView order_list_detail_food_write = (TextView) holder.getView(R.id.order_list_detail_food_write);
            //扫二维码取餐
            TextView order_list_detail_food_ewm = (TextView) holder.getView(R.id.order_list_detail_food_ewm);
            //再次购买
            TextView order_list_detail_food_pay_re = (TextView) holder.getView(R.id.order_list_detail_food_pay_re);
            //退出订单
            TextView order_list_detail_food_exit = (TextView) holder.getView(R.id.order_list_detail_food_exit);
            //确认收货
            TextView order_list_detail_confirm_receipt = (TextView) holder.getView(R.id.order_list_detail_confirm_receipt);
            //初始状态,全部不可见
            order_list_detail_food_cancel_order.setVisibility(View.GONE);
            // Every view, including the bar itself, is hidden first so that a status change
            // between calls leaves no stale button visible. The switch below only turns views on.
            order_list_detail_food_pay.setVisibility(View.GONE);
            order_list_detail_food_write.setVisibility(View.GONE);
            order_list_detail_food_bottom.setVisibility(View.GONE);
            order_list_detail_food_ewm.setVisibility(View.GONE);
            order_list_detail_food_pay_re.setVisibility(View.GONE);
            order_list_detail_food_exit.setVisibility(View.GONE);
            order_list_detail_confirm_receipt.setVisibility(View.GONE);
            //对每个控件监听
            order_list_detail_food_cancel_order.setOnClickListener(this);
            // setOnClickListener replaces any earlier listener, so repeated changeView calls do
            // not stack handlers. Hidden buttons keep the listener but cannot be tapped.
            order_list_detail_food_pay.setOnClickListener(this);
            order_list_detail_food_write.setOnClickListener(this);
            order_list_detail_food_ewm.setOnClickListener(this);
            order_list_detail_food_pay_re.setOnClickListener(this);
            order_list_detail_food_exit.setOnClickListener(this);
            order_list_detail_confirm_receipt.setOnClickListener(this);
            // TempDataUtils reduces the status string to an action type. A value that matches no
            // case below leaves the whole bar hidden.
            int actionType = TempDataUtils.getMaorStatus1(maorStatus, false);
            switch (actionType) {
                case 0://已取消/已拒单/已退单
                    order_list_detail_food_bottom.setVisibility(View.GONE);
                    break;
                case 1://待付款
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_cancel_order.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay.setVisibility(View.VISIBLE);
                    break;
                case 2://待接单
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_exit.setVisibility(View.VISIBLE);
                    break;
                case 3://已拒单
                    // Same outcome as case 0: the bar stays hidden and no button is shown.
                    order_list_detail_food_bottom.setVisibility(View.GONE);
                    break;
                case 4://备餐中/待自提
                    // Example: action type 4 with isPs false and isPre true shows the bar with
                    // only the QR pickup button. Any other flag combination keeps the bar hidden.
                    if (!isPs) {
                        if(isPre) {
                            order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                            order_list_detail_food_ewm.setVisibility(View.VISIBLE);
                        }else {
                            order_list_detail_food_bottom.setVisibility(View.GONE);
                        }
                    } else {
                        order_list_detail_food_bottom.setVisibility(View.GONE);
                    }
                    break;
                case 5://待评价/已完成
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_write.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay_re.setVisibility(View.VISIBLE);
                    break;
                case 6://营业中
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay_re.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    // Shows only the confirm-receipt button, whose tap calls confirmReceipt with
                    // the order id.
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_confirm_receipt.setVisibility(View.VISIBLE);

                    break;
            }
            // 3 已接单；4 配送中；5 已完成；6 已取消； 7 用户拒收； 8 已退回；9 部级退回；10 异常待处理
            if (TempDataUtils.string2Int(apfrStatus) == 2) {
                order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                order_list_detail_food_exit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 配送顺骑选项卡对应的底部状态操作视图
     */
    public void changeView1() {
        // Uses the same lookup, reset and listener steps as changeView. Only action types 1 and 5
        // show buttons here.
        View order_list_detail_food_bottom = context.findViewById(R.id.order_list_detail_food_bottom);
        if (order_list_detail_food_bottom != null) {
            TempViewHolder holder = new TempViewHolder(order_list_detail_food_bottom);
            TextView order_list_detail_food_cancel_order = (TextView) holder.getView(R.id.order_list_detail_food_cancel_order);
            TextView order_list_detail_food_pay = (TextView) holder.getView(R.id.order_list_detail_food_pay);
            TextView order_list_detail_food_write = (TextView) holder.getView(R.id.order_list_detail_food_write);
            TextView order_list_detail_food_ewm = (TextView) holder.getView(R.id.order_list_detail_food_ewm);
            TextView order_list_detail_food_pay_re = (TextView) holder.getView(R.id.order_list_detail_food_pay_re);
            TextView order_list_detail_food_exit = (TextView) holder.getView(R.id.order_list_detail_food_exit);
            TextView order_list_detail_confirm_receipt = (TextView) holder.getView(R.id.order_list_detail_confirm_receipt);
            //初始状态,全部不可见
            order_list_detail_food_cancel_order.setVisibility(View.GONE);
            order_list_detail_food_pay.setVisibility(View.GONE);
            order_list_detail_food_write.setVisibility(View.GONE);
            order_list_detail_food_bottom.setVisibility(View.GONE);
            order_list_detail_food_ewm.setVisibility(View.GONE);
            order_list_detail_food_pay_re.setVisibility(View.GONE);
            order_list_detail_food_exit.setVisibility(View.GONE);
            order_list_detail_confirm_receipt.setVisibility(View.GONE);
            //对每个控件监听
            order_list_detail_food_cancel_order.setOnClickListener(this);
            order_list_detail_food_pay.setOnClickListener(this);
            order_list_detail_food_write.setOnClickListener(this);
            order_list_detail_food_ewm.setOnClickListener(this);
            order_list_detail_food_pay_re.setOnClickListener(this);
            order_list_detail_food_exit.setOnClickListener(this);
            order_list_detail_confirm_receipt.setOnClickListener(this);
            int actionType = TempDataUtils.getMaorStatus1(maorStatus, false);
            switch (actionType) {
                case 1://待付款
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_cancel_order.setVisibility(View.VISIBLE);
                    // Pay is kept hidden, unlike in changeView, so for type 1 this bar offers
                    // cancel without pay.
                    order_list_detail_food_pay.setVisibility(View.GONE);
                    break;
                case 5://待评价/已完成
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_write.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay_re.setVisibility(View.VISIBLE);
                    break;
            }
            // 3 已接单；4 配送中；5 已完成；6 已取消； 7 用户拒收； 8 已退回；9 部级退回；10 异常待处理
            if (TempDataUtils.string2Int(apfrStatus) == 2) {
                order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                order_list_detail_food_exit.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 配送跑腿选项卡对应的底部状态操作视图
     */
    public void changeView2() {
        // Ignores maorStatus entirely. The bar appears only when apfrStatus parses to 2, and then
        // shows just the exit button.
        View order_list_detail_food_bottom = context.findViewById(R.id.order_list_detail_food_bottom);
        if (order_list_detail_food_bottom != null) {
            TempViewHolder holder = new TempViewHolder(order_list_detail_food_bottom);
            TextView order_list_detail_food_cancel_order = (TextView) holder.getView(R.id.order_list_detail_food_cancel_order);
            TextView order_list_detail_food_pay = (TextView) holder.getView(R.id.order_list_detail_food_pay);
            TextView order_list_detail_food_write = (TextView) holder.getView(R.id.order_list_detail_food_write);
            TextView order_list_detail_food_ewm = (TextView) holder.getView(R.id.order_list_detail_food_ewm);
            TextView order_list_detail_food_pay_re = (TextView) holder.getView(R.id.order_list_detail_food_pay_re);
            TextView order_list_detail_food_exit = (TextView) holder.getView(R.id.order_list_detail_food_exit);
            TextView order_list_detail_confirm_receipt = (TextView) holder.getView(R.id.order_list_detail_confirm_receipt);
            //初始状态,全部不可见
            order_list_detail_food_cancel_order.setVisibility(View.GONE);
            order_list_detail_food_pay.setVisibility(View.GONE);
            order_list_detail_food_write.setVisibility(View.GONE);
            order_list_detail_food_bottom.setVisibility(View.GONE);
            order_list_detail_food_ewm.setVisibility(View.GONE);
            order_list_detail_food_pay_re.setVisibility(View.GONE);
            order_list_detail_food_exit.setVisibility(View.GONE);
            order_list_detail_confirm_receipt.setVisibility(View.GONE);
            //对每个控件监听
            order_list_detail_food_cancel_order.setOnClickListener(this);
            order_list_detail_food_pay.setOnClickListener(this);
            order_list_detail_food_write.setOnClickListener(this);
            order_list_detail_food_ewm.setOnClickListener(this);
            order_list_detail_food_pay_re.setOnClickListener(this);
            order_list_detail_food_exit.setOnClickListener(this);
            order_list_detail_confirm_receipt.setOnClickListener(this);
            // 3 已接单；4 配送中；5 已完成；6 已取消； 7 用户拒收； 8 已退回；9 部级退回；10 异常待处理
            if (TempDataUtils.string2Int(apfrStatus) == 2) {
                order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                order_list_detail_food_exit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Every branch except cancel forwards to mCallBack and
        // does nothing when no callback is set.
        switch (v.getId()) {
            //订单取消
            case R.id.order_list_detail_food_cancel_order:
                // Cancel does not reach cancelOrder directly. The dialog's confirming button makes
                // that call.
                showDailog(context, maorId);
                break;
            //订单评价
            case R.id.order_list_detail_food_write:
                if (mCallBack != null) {
                    mCallBack.commentOrder(maorId);
                }
                break;
            //退出订单
            case R.id.order_list_detail_food_exit:
                if (mCallBack != null) {
                    mCallBack.exitOrder(maorId);
                }
                break;
            //付款
            case R.id.order_list_detail_food_pay:
                if (mCallBack != null) {
                    // Passes the current totalPrice, which setTotalPrice may have replaced since
                    // construction.
                    mCallBack.payOrder(maorId,totalPrice);
                }
                break;
            //再次购买
            case R.id.order_list_detail_food_pay_re:
                if (mCallBack != null) {
                    // Buy again is keyed by the store id, not by the order id.
                    mCallBack.buyAgain(storeId);
                }
                break;
            //扫二维码取餐
            case R.id.order_list_detail_food_ewm:
                if (mCallBack != null) {
                    mCallBack.toQPCode(maorId);
                }
                break;
            //确认到货
            case R.id.order_list_detail_confirm_receipt:
                if (mCallBack != null) {
                    mCallBack.confirmReceipt(maorId);
                }
                break;
        }
    }

    /**
     * Implemented by the owning screen. Each method receives an identifier taken from this
     * helper's fields, and only payOrder also receives the total price.
     */
    public interface MyCallBack {
        void cancelOrder(String orderId);

        void commentOrder(String orderId);

        void exitOrder(String orderId);

        void payOrder(String orderId,String totalPrice);

        void buyAgain(String storeId);

        void toQPCode(String orderId);

        void confirmReceipt(String orderId);
    }

    /**
     * Null until setCallBack runs. Every call site checks it for null first.
     */
    public MyCallBack mCallBack;

    public void setCallBack(MyCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * 选择退单原因dailog
     */
    private void showDailog(Context mContext, final String item) {
        // Inflated with no parent because the AlertDialog hosts the view through setView.
        final View v = LayoutInflater.from(mContext).inflate(R.layout.cancel_order_dailog_layout, null);
        final RadioButton chinese_rbn = (RadioButton) v.findViewById(R.id.chinese_rbn);
        final RadioButton english_btn = (RadioButton) v.findViewById(R.id.english_btn);
        final AlertDialog mDailog = new AlertDialog.Builder(mContext).setView(v).create();
        // The window exists once create has run, so the background resource is set before show.
        mDailog.getWindow().setBackgroundDrawableResource(R.color.color_1);
        mDailog.show();
        // This button only closes the dialog and leaves the order unchanged.
        chinese_rbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check avoids dismissing a dialog that has already closed.
                if (mDailog != null && mDailog.isShowing()) {
                    mDailog.dismiss();
                }
            }
        });
        // This button confirms: it calls cancelOrder with the maorId field, then closes the
        // dialog.
        english_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCallBack != null) {
                    mCallBack.cancelOrder(maorId);

                }
                if (mDailog != null && mDailog.isShowing()) {
                    mDailog.dismiss();
                }

            }
        });
    }
}
