/*
 * Binds the sub-type entries from RespObtainSubtype into a list of labels. The entry whose name
 * equals the name given at construction is marked as selected with a different background and text
 * color.
 */
package code.clkj.com.mlxytakeout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.RespObtainSubtype;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;

/**
 * 食物菜单Top适配器
 */
public class AdapterFoodListTop extends ListBaseAdapter<RespObtainSubtype.ResultEntity> {

    /**
     * Name of the selected sub-type, set once in the constructor. The one-argument constructor
     * leaves it null.
     */
    private String typeNameSed;

    /**
     * 有参构造
     *
     * @param context
     */
    public AdapterFoodListTop(Context context) {
        super(context);
    }

    /**
     * 有参构造
     *
     * @param context
     * @param typeNameSed
     */
    public AdapterFoodListTop(Context context, String typeNameSed) {
        super(context);
        this.typeNameSed = typeNameSed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.food_popup_recycler_layout;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final RespObtainSubtype.ResultEntity data = mDataList.get(position);// 关联实体类
        final TextView food_popup_recycler_rbt = (TextView) holder.getView(R.id.food_popup_recycler_rbt);

        holder.setText(R.id.food_popup_recycler_rbt, data.getMbtyName());

        // TextUtils.equals also treats two nulls as equal. With typeNameSed "Rice", only an item
        // named "Rice" gets the selected look. With a null typeNameSed, an item whose name is null
        // would be marked as selected.
        food_popup_recycler_rbt.setBackgroundResource(TextUtils.equals(typeNameSed, data.getMbtyName()) ? //根据Mbty相等与否设置
                R.drawable.food_all_selecter : R.drawable.food_all_selecter_unselected);

        food_popup_recycler_rbt.setTextColor(TextUtils.equals(typeNameSed, data.getMbtyName()) ?
                Color.parseColor("#e6003f") : Color.parseColor("#535353"));
    }
}
