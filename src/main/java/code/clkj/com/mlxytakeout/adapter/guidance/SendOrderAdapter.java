/*
 * Binds each order in an order list to a card showing the store image and name, fees, a coupon
 * line, total, a status label, a set of action buttons and a nested list of the order's goods
 * drawn by SendOrderItemAdapter. The buttons shown depend on a status code derived from the
 * order's raw status and on whether its distribution type is "4". A status change made elsewhere
 * comes in through changeOrder, which stores one id and status pair and redraws; the bind step
 * writes that status into the matching list entry before reading it. All seven action buttons
 * share one MyListener per bind. Each button either opens a screen directly (payment, store page,
 * pickup QR code) or passes the order id to the SendOrderListenter set by the host, with
 * cancellation going through a confirmation dialog first.
 */
package code.clkj.com.mlxytakeout.adapter.guidance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comOrder.ActOrderOfflinePickQRCode;
import code.clkj.com.mlxytakeout.activities.comPay.ActOnLinePay;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail.TempDataUtil;
import code.clkj.com.mlxytakeout.adapter.guidance.listenter.SendOrderListenter;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;

/**
 * Items are the order entries of the send-order response; holder creation and the backing data
 * list come from ListBaseAdapter.
 */
public class SendOrderAdapter extends ListBaseAdapter<ResponseSendOrder.ResultEntity.DataEntity> {
    /**
     * Host callbacks for cancel, comment, exit and confirm receipt; may stay null, and every call
     * through it is guarded, so those taps then do nothing.
     */
    private SendOrderListenter mListenter;
    private Context mContext;
    /**
     * Order id and status last passed to changeOrder, null until then; the pair is never cleared,
     * so it is written again on each later bind of that order.
     */
    private String changeId;
    private String changeStatus;

    /**
     * Read at click time rather than at bind time, so setting it after rows are bound still takes
     * effect.
     */
    public void setListenter(SendOrderListenter listenter) {
        mListenter = listenter;

    }

    /**
     * The context is also used for string resources, inflating and showing the cancel dialog, and
     * starting activities.
     */
    public SendOrderAdapter(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.order_detail_rvlayout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Writes the pending status into the list entry itself before the entry is read, so the
        // change lives in the data and survives later rebinds, not just in this row's views.
        if (changeId != null && changeId.equals(getDataList().get(position).getMaorId())) {
            getDataList().get(position).setMaorStatus(changeStatus);
        }
        final ResponseSendOrder.ResultEntity.DataEntity item = getDataList().get(position);
        TextView title = (TextView) holder.getView(R.id.order_list_detail_title);
        LinearLayout youhui_ly = (LinearLayout) holder.getView(R.id.ly);
        TextView order_list_detail_food_consumption_price = (TextView) holder.getView(R.id.order_list_detail_food_consumption_price);
        SimpleDraweeView mycollect_tu = (SimpleDraweeView) holder.getView(R.id.order_list_detail_rvimg);
        TextView order_list_detail_state = (TextView) holder.getView(R.id.order_list_detail_state);
        TextView order_list_detail_food_shipping_fee = (TextView) holder.getView(R.id.order_list_detail_food_shipping_fee);
        TextView order_list_detail_food_meals_fee = (TextView) holder.getView(R.id.order_list_detail_food_meals_fee);
        TextView order_list_detail_food_consumption_tax = (TextView) holder.getView(R.id.order_list_detail_food_consumption_tax);
        TextView order_list_detail_food_combined = (TextView) holder.getView(R.id.order_list_detail_food_combined);
        TextView order_list_detail_food_cancel_order = (TextView) holder.getView(R.id.order_list_detail_food_cancel_order);
        TextView order_list_detail_food_pay = (TextView) holder.getView(R.id.order_list_detail_food_pay);
        TextView order_list_detail_food_write = (TextView) holder.getView(R.id.order_list_detail_food_write);
        TextView order_list_detail_food_ewm = (TextView) holder.getView(R.id.order_list_detail_food_ewm);
        TextView order_list_detail_food_pay_re = (TextView) holder.getView(R.id.order_list_detail_food_pay_re);
        TextView order_list_detail_food_exit = (TextView) holder.getView(R.id.order_list_detail_food_exit);
        TextView order_list_detail_confirm_receipt = (TextView) holder.getView(R.id.order_list_detail_confirm_receipt);
        LinearLayout order_list_detail_food_bottom = (LinearLayout) holder.getView(R.id.order_list_detail_food_bottom);//设置全部gone的底部布局
        // Rows are recycled, so every action button and the bottom bar are hidden first and only
        // the ones the current status allows are turned back on; without this reset a row would
        // keep buttons from the order it showed before.
        order_list_detail_food_cancel_order.setVisibility(View.GONE);
        order_list_detail_food_pay.setVisibility(View.GONE);
        order_list_detail_food_write.setVisibility(View.GONE);
        order_list_detail_food_bottom.setVisibility(View.GONE);
        order_list_detail_food_ewm.setVisibility(View.GONE);
        order_list_detail_food_pay_re.setVisibility(View.GONE);
        order_list_detail_food_exit.setVisibility(View.GONE);
        order_list_detail_confirm_receipt.setVisibility(View.GONE);

        // ischange is false only when both the delivery fee and the lunch box fee are present, and
        // true if either is missing; it decides whether status code 4 offers the pickup QR button,
        // and it reaches the comment callback as isPre.
        final boolean ischange;//是否是预订
        boolean isHasPsf;//是否有配送费
        // A present fee is shown verbatim after the prefix, so a value of "5.00" is displayed as
        // "RM5.00".
        if (NullUtils.isNotEmpty(item.getMaorDisPrice())) {
            isHasPsf = true;
            order_list_detail_food_shipping_fee.setText("RM" + item.getMaorDisPrice());
        } else {
            isHasPsf = false;
        }
        boolean isHasChf;//是否有餐盒费
        if (NullUtils.isNotEmpty(item.getMstoLunchBoxFee())) {
            isHasChf = true;
            order_list_detail_food_meals_fee.setText("RM" + item.getMstoLunchBoxFee());
        } else {
            isHasChf = false;
        }
        // Type "0" hides the coupon row, while "1", "2" and "3" show it with the amount run
        // through TempDataUtil.string2Double with 2 as its second argument, followed by a label
        // string chosen per type; an empty type or any other value leaves the row's visibility
        // unchanged.
        if (!TextUtils.isEmpty(item.getMcouType())) {
            if (item.getMcouType().equals("0")) {
                youhui_ly.setVisibility(View.GONE);
            }
            if (item.getMcouType().equals("1")) {
                youhui_ly.setVisibility(View.VISIBLE);
                order_list_detail_food_consumption_price.setText("RM" + TempDataUtil.string2Double(item.getMaorMcouPrice(), 2) + mContext.getString(R.string.vouchers));
            }
            if (item.getMcouType().equals("2")) {
                youhui_ly.setVisibility(View.VISIBLE);
                order_list_detail_food_consumption_price.setText("RM" + TempDataUtil.string2Double(item.getMaorMcouPrice(), 2) + mContext.getString(R.string.discountcoupons));
            }
            if (item.getMcouType().equals("3")) {
                youhui_ly.setVisibility(View.VISIBLE);
                order_list_detail_food_consumption_price.setText("RM" + TempDataUtil.string2Double(item.getMaorMcouPrice(), 2) + mContext.getString(R.string.discountcouponspes));
            }
        }
        if (isHasChf && isHasPsf) {//正常
            ischange = false;
        } else {//预订
            ischange = true;
        }
        // One listener per bind captures this row's item and ischange, so a tap acts on the order
        // the row currently shows; the listener tells buttons apart by view id.
        MyListener myListener = new MyListener(item, ischange);
        order_list_detail_food_cancel_order.setOnClickListener(myListener);
        order_list_detail_food_pay.setOnClickListener(myListener);
        order_list_detail_food_write.setOnClickListener(myListener);
        order_list_detail_food_ewm.setOnClickListener(myListener);
        order_list_detail_food_pay_re.setOnClickListener(myListener);
        order_list_detail_food_exit.setOnClickListener(myListener);
        order_list_detail_confirm_receipt.setOnClickListener(myListener);
        // When a store image name is present, the image is loaded through Fresco from the download
        // URL wrapped by BaseUriConfig.makeImageUrl, decoded at a 200 by 200 size and
        // auto-rotated; otherwise the bundled default drawable is shown.
        if (!TextUtils.isEmpty(item.getMstoImage())) {
            //如果有值
            Uri uri = Uri.parse(BaseUriConfig.makeImageUrl("http://images.example:8081/common/file/download.do?storeFileName=" + item.getMstoImage()));
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(200, 200))
                    .setAutoRotateEnabled(true)
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(mycollect_tu.getController())
                    .setImageRequest(request)  // 设置图片请求
                    .build();

            mycollect_tu.setController(controller);
        } else {
            //如果没有值
            mycollect_tu.setImageResource(R.drawable.temp_image_default);
        }
        title.setText(item.getMstoName());
        // Tax and total are written only when present, with the same "RM" prefix as the fees.
        if (NullUtils.isNotEmpty(item.getExciseTax())) {
            order_list_detail_food_consumption_tax.setText("RM" + item.getExciseTax());
        }
        if (NullUtils.isNotEmpty(item.getTotalPrice())) {
            order_list_detail_food_combined.setText("RM" + item.getTotalPrice());
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview_inner);
        // Distribution type "4" is the branch whose label gets a "COD-" prefix and whose text
        // comes from getMaorStatus1, while the other branch uses getMaorStatus; both branches
        // choose buttons from the code returned by getMaorStatus1 with true.
        if (item.getDistributionType().equals("4")) {
            order_list_detail_state.setText("COD-" + TempDataUtils.getMaorStatus1(item.getMaorStatus(), mContext));
            order_list_detail_food_bottom.setVisibility(View.GONE);
            order_list_detail_food_cancel_order.setVisibility(View.GONE);
            int stkus = TempDataUtils.getMaorStatus1(item.getMaorStatus(), true);
            order_list_detail_state.setText("COD-" + TempDataUtils.getMaorStatus1(item.getMaorStatus(), mContext));
            // Unlike the other branch, code 1 here shows only the cancel button with no pay
            // button, and there is no case for code 0; any code without a case leaves everything
            // hidden from the reset.
            switch (stkus) {
                case -1: //数据有误
                    order_list_detail_food_bottom.setVisibility(View.GONE);
                    break;
                case 1: //待确认
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_cancel_order.setVisibility(View.VISIBLE);
                    break;
                case 2: //取消
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_exit.setVisibility(View.VISIBLE);
                    break;
                case 3: //已退款
                    order_list_detail_food_bottom.setVisibility(View.GONE);
                    break;
                case 4: //待取货
                    // The QR pickup button appears only when ischange is true, that is when a fee
                    // is missing; with both fees present the bar stays hidden.
                    if (ischange) {
                        order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                        order_list_detail_food_ewm.setVisibility(View.VISIBLE);
                    } else {
                        order_list_detail_food_bottom.setVisibility(View.GONE);
                    }
                    break;
                case 5: //待评论
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_write.setVisibility(View.VISIBLE);
                    // The pay_re button opens the store's detail page rather than a payment
                    // screen.
                    order_list_detail_food_pay_re.setVisibility(View.VISIBLE);
                    break;
                case 6: //已评论
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay_re.setVisibility(View.VISIBLE);
                    break;
                case 7: //已配送
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_confirm_receipt.setVisibility(View.VISIBLE);
                    break;
            }
            // Runs after the switch, so raw statuses "12" and "14" hide the bar and the exit
            // button whatever the switch turned on.
            if (item.getMaorStatus().equals("12") || item.getMaorStatus().equals("14")) {
                order_list_detail_food_bottom.setVisibility(View.GONE);
                order_list_detail_food_exit.setVisibility(View.GONE);
            }
        } else {
            int stkus = TempDataUtils.getMaorStatus1(item.getMaorStatus(), true);
            order_list_detail_state.setText(TempDataUtils.getMaorStatus(item.getMaorStatus(), mContext));
            // Codes 0 and 3 keep the bar hidden, code 1 offers both cancel and pay, code 2 offers
            // exit, 5 offers comment and reorder, 6 reorder only, and 7 confirm receipt; -1 and
            // any other code without a case keep the reset state.
            switch (stkus) {
                case 0: //未支付
                case 3: //已退款
                    order_list_detail_food_bottom.setVisibility(View.GONE);
                    break;
                case 1: //待确认
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_cancel_order.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay.setVisibility(View.VISIBLE);
                    break;
                case 2: //取消
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_exit.setVisibility(View.VISIBLE);
                    break;
                case 4: //待取货
                    if (ischange) {
                        order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                        order_list_detail_food_ewm.setVisibility(View.VISIBLE);
                    } else {
                        order_list_detail_food_bottom.setVisibility(View.GONE);
                    }
                    break;
                case 5: //待评论
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_write.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay_re.setVisibility(View.VISIBLE);
                    break;
                case 6: //已评论
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_food_pay_re.setVisibility(View.VISIBLE);
                    break;
                case 7: //已配送
                    order_list_detail_food_bottom.setVisibility(View.VISIBLE);
                    order_list_detail_confirm_receipt.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // A new layout manager and SendOrderItemAdapter are created on every bind for this order's
        // goods; nested scrolling is turned off so the inner list does not take part in the outer
        // list's nested scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SendOrderItemAdapter(mContext, item.getGoods()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Only the latest id and status pair is held; the status is copied into the data when the
     * matching row is next bound during the redraw.
     */
    public void changeOrder(String id, String status) {
        this.changeId = id;
        this.changeStatus = status;
        notifyDataSetChanged();
    }

    /**
     * The mContext parameter shadows the field. The button with id chinese_rbn only closes the
     * dialog, while english_btn reports the order id through CancelOrder and then closes it; the
     * window background is set before the dialog is shown.
     */
    private void showDailog(final Context mContext, final ResponseSendOrder.ResultEntity.DataEntity item) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cancel_order_dailog_layout, null);
        RadioButton chinese_rbn = (RadioButton) v.findViewById(R.id.chinese_rbn);
        RadioButton english_btn = (RadioButton) v.findViewById(R.id.english_btn);
        final AlertDialog mDailog = new AlertDialog.Builder(mContext).setView(v).create();
        mDailog.getWindow().setBackgroundDrawableResource(R.color.color_1);
        mDailog.show();
        /**
         * 点击关闭
         */
        chinese_rbn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDailog != null && mDailog.isShowing()) {
                    mDailog.dismiss();
                }
            }
        });
        english_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenter != null) {
                    mListenter.CancelOrder(item.getMaorId());
                }
                // Dismissal happens whether or not a listener is set, so the dialog always closes
                // on this button.
                if (mDailog != null && mDailog.isShowing()) {
                    mDailog.dismiss();
                }
            }
        });
    }

    /**
     * One instance per bound row; isPre holds the ischange value computed for that order.
     */
    class MyListener implements View.OnClickListener {
        private ResponseSendOrder.ResultEntity.DataEntity item;
        private boolean isPre;

        public MyListener(ResponseSendOrder.ResultEntity.DataEntity item, boolean ischange) {
            this.item = item;
            this.isPre = ischange;
        }

        @Override
        public void onClick(View v) {
            // Cancel opens the confirmation dialog, while comment, exit and confirm receipt go to
            // the host listener with the order id, comment also passing isPre. Pay starts the
            // online payment screen with the pay number, total price, false and the order id;
            // reorder opens the store page.
            switch (v.getId()) {

                case R.id.order_list_detail_food_cancel_order:
                    showDailog(mContext, item);
                    break;
                case R.id.order_list_detail_food_write:
                    if (mListenter != null) {
                        mListenter.comment(item.getMaorId(), isPre);
                    }
                    break;
                case R.id.order_list_detail_food_exit:
                    if (mListenter != null) {
                        mListenter.exitOrder(item.getMaorId());
                    }
                    break;
                case R.id.order_list_detail_food_pay:
                    ActOnLinePay.startActivityIntent(mContext, item.getMaorPayNo(), item.getTotalPrice(), false, item.getMaorId());
                    break;
                case R.id.order_list_detail_food_pay_re:
                    ActShopDetails.startActivityIntent(mContext, item.getMaorStoreId());
                    break;
                case R.id.order_list_detail_food_ewm:
                    // The QR screen receives the order and store ids under the extra keys "maorId"
                    // and "maorStoreId", which it must read by those exact names.
                    mContext.startActivity(new Intent(mContext, ActOrderOfflinePickQRCode.class)
                            .putExtra("maorId", item.getMaorId())
                            .putExtra("maorStoreId", item.getMaorStoreId()));
                    break;
                case R.id.order_list_detail_confirm_receipt:
                    if (mListenter != null) {
                        mListenter.confirmReceipt(item.getMaorId());
                    }
                    break;
            }
        }
    }
}
