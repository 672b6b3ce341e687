/*
 * Binds each order from a ResponseSendOrder result into a card. The card shows the store image
 * loaded through Fresco, the store name, the fee lines, tax, total and a status label. A nested
 * RecyclerView lists the order's goods through BookingOrderItemAdapter. Holders are reused for
 * other orders, so views are set on both branches of each check. The cancel button opens the
 * dialog built by showDailog.
 */
package code.clkj.com.mlxytakeout.adapter.guidance;

import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 点菜订单
 */

public class BookingOrderAdapter extends ListBaseAdapter<ResponseSendOrder.ResultEntity.DataEntity> {
    /**
     * Context used to build the nested layout manager, the inner adapter and the dialog.
     */
    private Context mContext;

    public BookingOrderAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_rvlayout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder,final int position) {
        final ResponseSendOrder.ResultEntity.DataEntity item = mDataList.get(position);
         TextView title = (TextView) holder.getView(R.id.order_list_detail_title);
         SimpleDraweeView mycollect_tu = (SimpleDraweeView) holder.getView(R.id.order_list_detail_rvimg);
         TextView order_list_detail_state = (TextView) holder.getView(R.id.order_list_detail_state);
         TextView order_list_detail_food_shipping_fee = (TextView) holder.getView(R.id.order_list_detail_food_shipping_fee);
         TextView order_list_detail_food_meals_fee = (TextView) holder.getView(R.id.order_list_detail_food_meals_fee);
         TextView order_list_detail_food_consumption_tax = (TextView) holder.getView(R.id.order_list_detail_food_consumption_tax);
         TextView order_list_detail_food_combined = (TextView) holder.getView(R.id.order_list_detail_food_combined);
         TextView order_list_detail_food_cancel_order = (TextView) holder.getView(R.id.order_list_detail_food_cancel_order);
        TextView order_list_detail_food_pay = (TextView) holder.getView(R.id.order_list_detail_food_pay);
        // A non-empty image name is turned into a download URL through BaseUriConfig.makeImageUrl
        // and decoded at 200 by 200 pixels. An empty or null name shows the default drawable
        // instead, which also replaces any image left from a reused holder.
        if (!TextUtils.isEmpty(item.getMstoImage())) {
            ImageRequestBuilder requestBuilder =
                    ImageRequestBuilder.newBuilderWithSource(
                            Uri.parse(BaseUriConfig.makeImageUrl("http://images.example:8081/common/file/download.do?storeFileName=" +item.getMstoImage()))
                    ).setResizeOptions(new ResizeOptions(200, 200)) //调整图片的大小
                            .setAutoRotateEnabled(true);//自动旋转图片
            // Passing the holder's current controller as the old one lets Fresco reuse it instead
            // of starting from scratch on each bind.
            PipelineDraweeController controller =
                    (PipelineDraweeController)
                            Fresco.newDraweeControllerBuilder()
                                    .setOldController(mycollect_tu.getController()) //允许重复使用
                            .setImageRequest(requestBuilder.build())//加载器
                            .build();//新建
            mycollect_tu.setController(controller);//加载
        } else {
            mycollect_tu.setImageResource(R.drawable.temp_image_default);
        }


        title.setText(item.getMstoName());
        // The delivery fee and lunch-box fee lines are shown only when NullUtils.isNotEmpty passes
        // and are hidden otherwise. Both branches set visibility because a reused holder may carry
        // the other state.
        if (NullUtils.isNotEmpty(item.getMaorDisPrice())){
        order_list_detail_food_shipping_fee.setVisibility(View.VISIBLE);
        order_list_detail_food_shipping_fee.setText("RM"+item.getMaorDisPrice());
        }else{
            order_list_detail_food_shipping_fee.setVisibility(View.GONE);
        }
        if (NullUtils.isNotEmpty(item.getMstoLunchBoxFee())){
            order_list_detail_food_meals_fee.setVisibility(View.VISIBLE);
            order_list_detail_food_meals_fee.setText("RM"+item.getMstoLunchBoxFee());
        }else{
            order_list_detail_food_meals_fee.setVisibility(View.GONE);
        }
        // Unlike the two fee lines, tax and total are always shown, each prefixed with RM.
        order_list_detail_food_consumption_tax.setText("RM"+item.getExciseTax());
        order_list_detail_food_combined.setText("RM"+item.getTotalPrice());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview_inner);

        // Only status "1" gets the pending-payment label. Any other status clears the text, so a
        // reused holder does not keep an earlier order's label.
        if ("1".equals(item.getMaorStatus())){
            order_list_detail_state.setText(R.string.Pending_payment);
        } else {
            order_list_detail_state.setText("");
        }



        // Each bind builds a fresh vertical layout manager and a new BookingOrderItemAdapter over
        // this order's goods list. Nested scrolling is turned off so the outer list handles
        // scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new BookingOrderItemAdapter(mContext, item.getGoods()));
        recyclerView.setNestedScrollingEnabled(false);



        // The cancel dialog opens only when QuickClickUtils.checkClick() returns false. Position
        // is captured as final so the listener can pass it on to showDailog.
        order_list_detail_food_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!QuickClickUtils.checkClick()){
                    showDailog(mContext, position);
                }

            }
        });

        order_list_detail_food_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuickClickUtils.checkClick()){

                }
            }
        });


    }

    /**
     * Builds a dialog from cancel_order_dailog_layout, inflated with no parent because the dialog
     * provides its own window. The window background is set to color_1 before the dialog is shown.
     */
    private void  showDailog(Context mContext, int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cancel_order_dailog_layout, null);
        RadioGroup select_languages_rg = (RadioGroup) v.findViewById(R.id.select_languages_rg);
        RadioButton button= (RadioButton) v.findViewById(R.id.chinese_rbn);
        RadioButton button1= (RadioButton) v.findViewById(R.id.english_btn);
        final AlertDialog mDailog = new AlertDialog.Builder(mContext).setView(v)
                .create();
        mDailog.getWindow().setBackgroundDrawableResource(R.color.color_1);
        mDailog.show();

        // Checking chinese_rbn or english_btn dismisses the dialog if it is still showing. Any
        // other id does nothing.
        select_languages_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.chinese_rbn:
                        if (mDailog != null && mDailog.isShowing()) {
                            mDailog.dismiss();
                        }
                        break;
                    case R.id.english_btn:
                        if (mDailog != null && mDailog.isShowing()) {
                            mDailog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }


}
