/*
 * Lists the goods of one order inside a BookingOrderAdapter card, one row per item showing its
 * name, quantity and price.
 */
package code.clkj.com.mlxytakeout.adapter.guidance;

import android.content.Context;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;

import java.util.List;

/**
 * 订单项
 */

public class BookingOrderItemAdapter extends ListBaseAdapter<ResponseSendOrder.ResultEntity.DataEntity.GoodsEntity> {
    private Context mContext;

    /**
     * The list is handed to setDataList at construction, so each instance serves exactly one
     * order's goods. The outer adapter creates a new instance on every bind.
     */
    public BookingOrderItemAdapter(Context context,List<ResponseSendOrder.ResultEntity.DataEntity.GoodsEntity> list) {
        super(context);
        mContext = context;
        setDataList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.send_order_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView order_list_detail_food_name1 = (TextView) holder.getView(R.id.order_list_detail_food_name1);
        TextView order_list_detail_food_num1= (TextView) holder.getView(R.id.order_list_detail_food_num1);
        TextView order_list_detail_food_price1= (TextView) holder.getView(R.id.order_list_detail_food_price1);

        // Name, count and price are formatted as text. For example, a goods item with quantity 2
        // and price 5.50 shows as x2 and RM5.50.
        order_list_detail_food_name1.setText("" + getDataList().get(position).getMgooName());
        order_list_detail_food_num1.setText("x" + getDataList().get(position).getModeGoodsNum());
        order_list_detail_food_price1.setText("RM"+ getDataList().get(position).getPrice());



    }
}
