/*
 * Drives the confirm-order screen for a cart that can hold goods from several stores, and builds
 * one order request per store before payment. The presenter loads the cart and the default
 * address. queryConfirmOrderSuccess then fills several lists kept in step by row index:
 * bodyAddOrders, mOtherPrices, curExciseTaxs and preTime. Picker choices on each row write into
 * bodyAddOrders and may trigger a dispatching-time query. Its reply feeds addOtherPrice, which
 * recomputes the total and reapplies any coupon that findMcouCodeSuccess attached. The settle
 * button checks flags that row binding recomputes, serializes bodyAddOrders as JSON for addOrder,
 * and on success opens ActOnLinePay.
 */
package code.clkj.com.mlxytakeout.activities.comFirmOrder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comPay.ActOnLinePay;
import code.clkj.com.mlxytakeout.activities.comShippingAddress.ActManagementShippingAddress;
import code.clkj.com.mlxytakeout.base.BaseActvity;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.listener.TempBottomDataListener;
import code.clkj.com.mlxytakeout.listener.TempBottomDialogRcvListener;
import code.clkj.com.mlxytakeout.response.ResponseAddOrder;
import code.clkj.com.mlxytakeout.response.ResponseIsDefaultAddress;
import code.clkj.com.mlxytakeout.response.ResponseQueryConfirmOrder;
import code.clkj.com.mlxytakeout.response.ResponseQueryDispatchingTime;
import code.clkj.com.mlxytakeout.response.ResponseYouhuiOrder;
import code.clkj.com.mlxytakeout.response.body.BodyAddOrder;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.utils.TempBottomDialogUtil;
import code.clkj.com.mlxytakeout.widget.TempTextWatcher;

import com.google.gson.Gson;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ActFirmOrder extends BaseActvity implements TempBottomDialogRcvListener, ViewActFirmOrderI, TempBottomDataListener {

    /**
     * Views injected by ButterKnife.bind, which onCreate calls right after super.onCreate.
     */
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.act_firm_order_rcv)
    RecyclerView act_firm_order_rcv;
    @Bind(R.id.act_firm_add_address)
    TextView act_firm_add_address;
    @Bind(R.id.act_firm_address)
    View act_firm_address;
    @Bind(R.id.user_address)
    TextView user_address;
    @Bind(R.id.user_phone)
    TextView user_phone;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.total_price)
    TextView total_price;
    @Bind(R.id.address_line)
    View address_line;
    @Bind(R.id.act_firm_order_quan)
    LinearLayout act_firm_order_quan;
    @Bind(R.id.dingkou_price)
    TextView dingkou_price;

    /**
     * One row per store entry in the cart; row i is paired with bodyAddOrders, mOtherPrices,
     * curExciseTaxs and preTime at the same index i.
     */
    private ListBaseAdapter<ResponseQueryConfirmOrder.ResultEntity.CartListEntity> mAdapter;
    /**
     * Passed as-is to ActOnLinePay when an order is created.
     */
    boolean isNeedAddress = false;
    /**
     * Both flags are rewritten for each row as it is bound, from that row's distributionType, and
     * decide whether the row shows its delivery fee and lunch box fee lines.
     */
    boolean isNeedPsf = true;
    boolean isNeedchf = true;
    /**
     * Cleared during binding when a delivery row lies outside the dispatching scope; while false,
     * the settle button refuses to submit.
     */
    boolean isDispatching=true;
    /**
     * After a full binding pass, true only if every row has a distribution type (not -1); both the
     * coupon button and the settle button check it.
     */
    boolean isAllPSFS;
    private TempBottomDialogUtil mBottomDialogUtil;
    private int ps_style = 0;
    /**
     * Label arrays loaded in findViews; eat_num_arr and distr_style are indexed by the 1-based
     * values kept in BodyAddOrder minus one.
     */
    String[] eat_num_arr;
    String[] days;
    /**
     * isClickOrder is set when a submit starts and cleared in addOrderSuccess. isAddOrder becomes
     * true once the server returns orders, and the settle button then refuses to submit again.
     */
    private boolean isClickOrder = false;
    private boolean isAddOrder = false;
    private int youhuiquan = -1;
    /**
     * Row index whose picker is open; the bottom dialog callbacks use these to know which order to
     * update, so each must be set before its dialog is shown.
     */
    private int currPositioneat = -1;
    private int currPositionstyle = -1;
    private int currPositiontime = -1;
    /**
     * Like isDispatching, these are reset on row 0 and can only be cleared by the rows bound after
     * it.
     */
    private boolean isHasAllPeople = true;
    private boolean isHasDay = true;
    boolean isHasAddress;
    /**
     * Per-row lead time in minutes from the dispatching query (0 when unknown); the earliest
     * selectable time for a row is now plus this many minutes.
     */
    private List<Integer> preTime = new ArrayList<>();
    private PreActFirmOrderI orderI;
    /**
     * Distribution style labels; distributionType 1, 2 and 3 map to indexes 0, 1 and 2, which
     * changeView treats as delivery, self collection and time to store.
     */
    String[] distr_style;
    /**
     * The coupon's type translated into the distributionType it applies to: coupon type 3 becomes
     * 1, 1 becomes 3, 2 stays 2. The order holding the coupon must have this distributionType for
     * the discount to count.
     */
    int bianhuatype;
    /**
     * Per-row triple {delivery fee, lunch box fee, extra excise tax} as decimal strings, starting
     * as {"0","0","0"}; addOtherPrice sums all rows.
     */
    List<String[]> mOtherPrices=new ArrayList<>();
    /**
     * Request bodies, one per store, sent as a JSON array by addOrder; the adapter reads and
     * writes them by row index.
     */
    List<BodyAddOrder> bodyAddOrders = new ArrayList<>();
    /**
     * exciseTaxs keeps each cart's tax from the confirm query. curExciseTaxs holds that value plus
     * the extra tax from the latest dispatching query, and is what the row shows.
     */
    List<String> exciseTaxs = new ArrayList<>();
    List<String> curExciseTaxs = new ArrayList<>();
    ShowOptionShuruDialog dialogshuru;
    /**
     * mstoid is the store a coupon is limited to (empty means any store), and price is the coupon
     * value or ratio. disprice is the delivery fee of the most recently queried row; it is set to
     * "0" when style 3 is chosen, and a ratio coupon leaves it out before discounting.
     */
    String mstoid = "";
    String price = "";
    String disprice = "";
    /**
     * Set to "1" once a type-2 coupon has been found; from then on the ratio is applied only to
     * the part of the total without the delivery fee.
     */
    String discountCoupon;
    int type=-1;
    /**
     * Comma-separated store ids of the cart, rebuilt by queryConfirmOrderSuccess and passed to the
     * coupon dialog as the store list.
     */
    StringBuilder sb;
    /**
     * Goods total from the confirm query; totaprriczhifu holds the same value and is sent with the
     * coupon lookup.
     */
    private String totalPrice;
    private String totaprriczhifu;
    /**
     * distributionType of the order holding the coupon, or -1 when none is chosen yet; compared
     * with bianhuatype to decide whether the discount applies.
     */
    int couponOrderType = -1;
    private String otherPrice;
    int rest;
    /**
     * couponOrderIndex is the row holding the coupon. deliveryOrderIndex is the last delivery row
     * found for a store-independent delivery coupon, or -1.
     */
    int couponOrderIndex;
    int deliveryOrderIndex=-1;
    /**
     * Goods total plus every row's fees, before any coupon; the coupon arithmetic works from this
     * value.
     */
    String currTotlePrice="";
    /**
     * Reset at the start of addOtherPrice and set to "1" when an order with a coupon is met, so
     * the undiscounted total is only shown while no coupon row has been reached.
     */
    String couponApplied="";
    /**
     * Selected shipping address id, from the default address query or the address screen; submit
     * is refused while it is empty.
     */
    private String msadId;

    /**
     * Inflates the confirm order layout.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_firm_order);
    }

    @Override
    public void setToolbar(Toolbar toolbarTop) {
        if (toolbarTop != null) {
            TextView toolbar_title = (TextView) toolbarTop.findViewById(R.id.toolbar_title);
            toolbar_title.setText(getString(R.string.Confirmed_Order));
        }
    }

    /**
     * Loads the label arrays and creates the bottom picker at half of getHeight(). This activity
     * receives both list picks and date picks from it.
     */
    @Override
    protected void findViews() {
        eat_num_arr = getResources().getStringArray(R.array.eat_num);
        days = getResources().getStringArray(R.array.day);
        distr_style = getResources().getStringArray(R.array.distr_style);
        mBottomDialogUtil = new TempBottomDialogUtil(this, (int) (getHeight() / 2f));
        mBottomDialogUtil.setBaseListener(this);
        initRcv(act_firm_order_rcv);
    }

    /**
     * Creates the presenter and fires the cart query and the default address query; their replies
     * arrive through the ViewActFirmOrderI callbacks below.
     */
    @Override
    protected void setListeners() {
        orderI = new PreActFirmOrderImpl(this);

        orderI.queryConfirmOrder();
        orderI.defaultAddress(TempLoginConfig.sf_getSueid());
    }

    @Override
    protected void bindValues() {
        dingkou_price.setText(getString(R.string.Use));
    }

    @Override
    @OnClick({R.id.act_firm_add_address, R.id.act_firm_address, R.id.frag_shop_detail_goods_settle_accounts,R.id.act_firm_order_quan})
    protected void OnViewClicked(View v) {
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.act_firm_add_address:
                case R.id.act_firm_address:
                        // The isSelect extra asks the address screen to return a choice;
                        // onActivityResult acts on result code 0x16, not on the request code.
                        startActivityForResult(new Intent(this, ActManagementShippingAddress.class)
                                .putExtra("isSelect", true), 0x16);

                    break;
                // A coupon can be entered only once every row has a distribution type, because the
                // discount depends on each order's type; sb supplies the store ids for the lookup.
                case R.id.act_firm_order_quan:
                    if (!isAllPSFS) {
                        showToast(getString(R.string.yddwxzpssj));
                        return;
                    }
                    if (NullUtils.isEmpty(bodyAddOrders)) {
                        showToast(getString(R.string.myyqdddd));
                        return;
                    }
                    showQuickOptionShuru(sb.toString(), "");
                    break;

                // Checks run in order: every row has a distribution style, orders exist, diner
                // count chosen for every row, time chosen for every row, address chosen; the first
                // failure shows its toast and stops.
                case R.id.frag_shop_detail_goods_settle_accounts:
                    if (!isAllPSFS) {
                        showToast(getString(R.string.yddwxzpssj));
                        return;
                    }
                    if (NullUtils.isEmpty(bodyAddOrders)) {
                        showToast(getString(R.string.myyqdddd));
                        return;
                    }
                    if (!isHasAllPeople) {
                        showToast(getString(R.string.yddwxzrs));
                        return;
                    }
                    if (!isHasDay) {
                        showToast(getString(R.string.yddwxzsj));
                        return;
                    }
                    if (NullUtils.isEmpty(msadId)) {
                        showToast(getString(R.string.xyxzdz));
                        return;
                    }

                    // Serialized before the dispatching-scope and duplicate checks; nothing is
                    // sent if either of those fails.
                    String paramter = new Gson().toJson(bodyAddOrders);
                    if (!isDispatching) {
                        showToast(getString(R.string.bzpsffn));
                        return;
                    }
                    // Once an order was created, a second tap is refused instead of creating
                    // duplicates.
                    if (isAddOrder) {
                        showToast(getString(R.string.nddjtkl));
                        return;
                    }
                    isClickOrder = true;
                    orderI.addOrder(paramter);

                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * Sets up the outer list of store rows. Each row binds its own fee lines, pickers, remark box
     * and nested goods list from the matching bodyAddOrders entry.
     */
    private void initRcv(RecyclerView lv) {

        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setNestedScrollingEnabled(false);
        mAdapter = new ListBaseAdapter<ResponseQueryConfirmOrder.ResultEntity.CartListEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.act_firm_order_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int i) {
                // Row 0 resets the validation flags to true and every row bound in the same pass
                // can only clear them, so after a full pass they hold the combined result for all
                // rows.
                if (i == 0) {
                    isDispatching=true;
                    isHasAllPeople = true;
                    isHasDay = true;
                    isAllPSFS=true;
                }
                if (bodyAddOrders.get(i).maorDistributionDay == null) {
                    isHasDay = false;
                }
                // Type 1 (delivery) shows both fee lines, type 2 shows only the lunch box fee, and
                // type 3 shows neither; -1 means no style chosen yet.
                if (bodyAddOrders.get(i).distributionType == -1) {
                    isAllPSFS = false;
                }else if(bodyAddOrders.get(i).distributionType==1){
                    isNeedPsf=true;
                    isNeedchf=true;
                }else if(bodyAddOrders.get(i).distributionType==2){
                    isNeedPsf=false;
                    isNeedchf=true;
                }else{
                    isNeedPsf=false;
                    isNeedchf=false;
                }
                    // Copies the current address id into each order as its row is bound, so orders
                    // created before the address was known pick it up.
                    if (NullUtils.isNotEmpty(msadId)) {
                        bodyAddOrders.get(i).msadId = TempDataUtils.string2Long(msadId);
                    }

                final ResponseQueryConfirmOrder.ResultEntity.CartListEntity data = getDataList().get(i);
                holder.setImageURI(R.id.act_firm_order_item_icon, BaseUriConfig.makeImageUrl(data.getMstoImage()));
                holder.setText(R.id.act_firm_order_item_name, data.getMstoName());
                // Relies on curExciseTaxs having an entry for every row, which
                // queryConfirmOrderSuccess adds in step with the cart.
                holder.setText(R.id.act_frim_order_item_xfs, "RM"+curExciseTaxs.get(i));
                LinearLayout act_frim_order_psf = holder.getView(R.id.act_frim_order_psf);
                if(isNeedPsf) {
                    act_frim_order_psf.setVisibility(View.VISIBLE);
                }else{
                    act_frim_order_psf.setVisibility(View.GONE);
                }
                LinearLayout act_frim_order_chf = holder.getView(R.id.act_frim_order_chf);
                if(isNeedchf) {
                    act_frim_order_chf.setVisibility(View.VISIBLE);
                }else{
                    act_frim_order_chf.setVisibility(View.GONE);
                }
                if(NullUtils.isNotEmpty(mOtherPrices)){
                    holder.setText(R.id.act_firm_order_item_psf,"RM"+mOtherPrices.get(i)[0]);//配送费
                    holder.setText(R.id.act_firm_order_item_chf,"RM"+mOtherPrices.get(i)[1]);//餐盒费
                }
                final TextView act_firm_order_time_text = holder.getView(R.id.act_firm_order_time_text);
                final TextView act_firm_order_style_text = holder.getView(R.id.act_firm_order_style_text);
                final TextView act_firm_order_eat_num_text = holder.getView(R.id.act_firm_order_eat_num_text);
                EditText act_firm_order_bz_text = holder.getView(R.id.act_firm_order_bz_text);
                // Rebinds the remark box so typing updates this row's order even when the view is
                // recycled.
                initTextChangedListener(act_firm_order_bz_text, i);
                RecyclerView act_firm_order_item_rcv = holder.getView(R.id.act_firm_order_item_rcv);
                initRcvItem(act_firm_order_item_rcv, data.getGoods());
                LinearLayout act_firm_order_eat_num = holder.getView(R.id.act_firm_order_eat_num);
                act_firm_order_eat_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!QuickClickUtils.checkClick()) {
                            // The row index is stored first so onBottomDialogItemClick writes the
                            // chosen count to this row; the current label is passed so the picker
                            // can mark it.
                            currPositioneat = i;
                            List<String> eatdata = new ArrayList<>();
                            Collections.addAll(eatdata, eat_num_arr);
                            TextView act_firm_order_eat_num_text = (TextView) v.findViewById(R.id.act_firm_order_eat_num_text);
                            mBottomDialogUtil.showRcv(act_firm_order_eat_num_text.getText().toString().trim(), eatdata, "eat_num");
                        }

                    }
                });
                LinearLayout act_firm_order_time = holder.getView(R.id.act_firm_order_time);
                act_firm_order_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!QuickClickUtils.checkClick()) {
                            Date curdate = new Date();
                            // Opens the date picker at now plus this row's lead time; e.g. preTime
                            // 30 starts it 30 × 60 × 1000 = 1,800,000 ms ahead.
                            long pretime = curdate.getTime() + preTime.get(i) * 60 * 1000;
                            Calendar instance = Calendar.getInstance();
                            currPositiontime = i;
                            instance.setTimeInMillis(pretime);
                            mBottomDialogUtil.showDateDialog(instance);
                        }
                    }
                });

                LinearLayout act_firm_order_style = holder.getView(R.id.act_firm_order_style);
                act_firm_order_style.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!QuickClickUtils.checkClick()) {
                            // Same pattern as the diner picker, with tag "order_style" so the
                            // callback knows which choice came back.
                            currPositionstyle = i;
                            List<String> data = new ArrayList<>();
                            Collections.addAll(data, distr_style);
                            TextView act_firm_order_style_text = (TextView) v.findViewById(R.id.act_firm_order_style_text);
                            mBottomDialogUtil.showRcv(act_firm_order_style_text.getText().toString().trim(), data, "order_style");
                        }
                    }
                });
                // Restores the saved remark into the recycled EditText; the watcher installed
                // above then keeps them in sync.
                if(NullUtils.isNotEmpty(bodyAddOrders.get(i).maorRemark)){
                    act_firm_order_bz_text.setText(bodyAddOrders.get(i).maorRemark);
                }
                TextView act_firm_order_pre_time = holder.getView(R.id.act_firm_order_pre_time);
                // distributionType is 1-based; e.g. type 2 shows distr_style[1] and calls
                // changeView with pos 1, hiding the delivery fee line.
                if (bodyAddOrders.get(i).distributionType != -1) {
                    act_firm_order_style_text.setText(distr_style[bodyAddOrders.get(i).distributionType - 1]);
                    changeView(act_frim_order_chf, act_frim_order_psf, act_firm_order_pre_time, bodyAddOrders.get(i).distributionType-1);
                } else {
                    act_firm_order_style_text.setText(R.string.qxzpsfs);
                }
                // maorDinersPeople is a 1-based index into eat_num_arr; -1 means not chosen and
                // marks the order as incomplete.
                if (bodyAddOrders.get(i).maorDinersPeople != -1) {
                    act_firm_order_eat_num_text.setText(eat_num_arr[bodyAddOrders.get(i).maorDinersPeople - 1]);
                } else {
                    act_firm_order_eat_num_text.setText("");
                    isHasAllPeople = false;
                }
                // When the stored time is not later than now (TempDataUtils.compareTo does not
                // return 1), it is replaced with the current time before display.
                if (bodyAddOrders.get(i).maorDistributionDay != null && TempDataUtils.compareTo(bodyAddOrders.get(i).maorDistributionDay, new Date(System.currentTimeMillis())) != 1) {
                    bodyAddOrders.get(i).maorDistributionDay = TempDataUtils.getCurrTime();
                }
                if (bodyAddOrders.get(i).maorDistributionDay != null) {
                    // maorDistributionType 1 is the send-now case from the dispatching query and
                    // shows only the estimated hour and minute. Type 2 is a time picked by the
                    // user and is shown with the day labels.
                    if (bodyAddOrders.get(i).maorDistributionType == 1) {
                        act_firm_order_time_text.setText(String.format(getString(R.string.Sent_Now_Estimate_Arrival), TempDataUtils.string2Hour_Min(bodyAddOrders.get(i).maorDistributionDay)));
                    } else {
                        act_firm_order_time_text.setText(TempDataUtils.timestamp2String(days, bodyAddOrders.get(i).maorDistributionDay, TempLoginConfig.sf_getIsChinese()));
                    }

                } else {
                    // No time yet: type 2 rows ask for a collection time, all others for an
                    // arrival time.
                    act_firm_order_time_text.setText(bodyAddOrders.get(i).distributionType == 2 ? getString(R.string.qxzpssj) : getString(R.string.qxzddsj));
                }
                // A delivery row flagged outside the dispatching scope replaces its time text with
                // the warning and blocks submission through isDispatching.
                if(bodyAddOrders.get(i).isDistributionScope == 1
                        && bodyAddOrders.get(i).distributionType == 1){
                    act_firm_order_time_text.setText(R.string.bzpsffn);
                    isDispatching=false;

                }
            }

            // Nested list of the goods in one store's cart, showing name, count and unit price.
            private void initRcvItem(RecyclerView lv, List<ResponseQueryConfirmOrder.ResultEntity.CartListEntity.GoodsEntity> goods) {
                lv.setLayoutManager(new LinearLayoutManager(ActFirmOrder.this));
                ListBaseAdapter<ResponseQueryConfirmOrder.ResultEntity.CartListEntity.GoodsEntity> baseAdapter = new ListBaseAdapter<ResponseQueryConfirmOrder.ResultEntity.CartListEntity.GoodsEntity>(ActFirmOrder.this) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_firm_order;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int i) {
                        ResponseQueryConfirmOrder.ResultEntity.CartListEntity.GoodsEntity data = getDataList().get(i);
                        holder.setText(R.id.item_firm_order_name, data.getMgooName());
                        holder.setText(R.id.item_firm_order_num, "x " + data.getMcdeCount());
                        holder.setText(R.id.item_firm_order_price, "RM" + data.getGoodsPrice());
                    }
                };
                baseAdapter.setDataList(goods);
                lv.setAdapter(baseAdapter);
            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseQueryConfirmOrder.ResultEntity.CartListEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseQueryConfirmOrder.ResultEntity.CartListEntity resultBean) {
            }
        });
    }


    /**
     * Views are recycled, so the previous watcher is kept in the EditText tag and removed before a
     * new one is added. Without this, old watchers would keep writing remarks into other rows'
     * orders.
     */
    private void initTextChangedListener(EditText act_firm_order_bz_text, final int position) {
        act_firm_order_bz_text.removeTextChangedListener((TextWatcher) act_firm_order_bz_text.getTag());
        TempTextWatcher watcher = new TempTextWatcher(new TempTextWatcher.onAfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                bodyAddOrders.get(position).maorRemark = s.toString();
            }
        });
        act_firm_order_bz_text.addTextChangedListener(watcher);
        act_firm_order_bz_text.setTag(watcher);
    }

    /**
     * pos is the 0-based index of the chosen entry; it is stored 1-based, so picking the first
     * style gives distributionType 1.
     */
    @Override
    public void onBottomDialogItemClick(View v, int pos, String selectData, String tag) {
        switch (tag) {
            case "order_style":
                // Delivery (pos 0) needs an address before the dispatching query can run.
                if (msadId==null&&pos==0) {
                    showToast(getString(R.string.qxxzdz));
                    break;
                }
                // Clears the row's lead time and chosen day, so a time picked for the old style
                // does not carry over.
                preTime.set(currPositionstyle, 0);
                bodyAddOrders.get(currPositionstyle).maorDistributionDay = null;
                bodyAddOrders.get(currPositionstyle).distributionType = pos + 1;
                // Styles 1 and 2 ask the server for times and fees and are finished in
                // queryDispatchingTimeSuccess. Style 3 zeroes this row's fees locally and
                // recomputes the total.
                if (pos != 2) {
                    orderI.queryDispatchingTime(msadId, "" + bodyAddOrders.get(currPositionstyle).mstoId, "" + bodyAddOrders.get(currPositionstyle).distributionType, currPositionstyle);
                } else {
                    disprice = "0";
                    addOtherPrice(currPositionstyle, "0", "0", "0");
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "eat_num":
                bodyAddOrders.get(currPositioneat).maorDinersPeople = pos + 1;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * pos is distributionType - 1; it sets the time caption and which fee lines are visible for
     * delivery (0), self collection (1) and to-store (2).
     */
    private void changeView(View act_frim_order_chf, View act_frim_order_psf, TextView act_firm_order_pre_time, int pos) {
        switch (pos) {
            case 0:
                act_firm_order_pre_time.setText(getString(R.string.Delivery_time));
                act_frim_order_chf.setVisibility(View.VISIBLE);
                act_frim_order_psf.setVisibility(View.VISIBLE);
                break;
            case 1:
                act_firm_order_pre_time.setText(getString(R.string.Self_Collection_Time));
                act_frim_order_chf.setVisibility(View.VISIBLE);
                act_frim_order_psf.setVisibility(View.GONE);
                break;
            case 2:
                act_firm_order_pre_time.setText(getString(R.string.Time_to_store));
                act_frim_order_chf.setVisibility(View.GONE);
                act_frim_order_psf.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * A returned address id resets every order's style and time and zeroes its fees, because fees
     * and times depend on the address. The user must then choose styles again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0x16) {
            msadId=data.getStringExtra("select_address_id");
            if(NullUtils.isNotEmpty(msadId)){
                isHasAddress = true;
                act_firm_add_address.setVisibility(View.GONE);
                address_line.setVisibility(View.VISIBLE);
                act_firm_address.setVisibility(View.VISIBLE);
                for (int i=0;i<bodyAddOrders.size();i++){
                    bodyAddOrders.get(i).distributionType = -1;
                    bodyAddOrders.get(i).maorDistributionDay=null;
                    addOtherPrice(i,"0","0","0");
                }
                mAdapter.notifyDataSetChanged();
            }
            // Name, phone and address text are shown independently of the id, each only if
            // present.
            String select_address_name = data.getStringExtra("select_address_name");
            String select_address_phone = data.getStringExtra("select_address_phone");
            String select_address = data.getStringExtra("select_address");
            if(select_address_name!=null){
                user_name.setText(select_address_name);
            }
            if(select_address_phone!=null){
                user_phone.setText(select_address_phone);
            }
            if( select_address!=null){
                user_address.setText(select_address);
            }

        }
    }

    /**
     * Fills the header from the default address and keeps the current styles. The next bind copies
     * msadId into the orders.
     */
    @Override
    public void defaultAddressSuccess(ResponseIsDefaultAddress data) {
        if (data != null) {
            if(data.getResult()!=null) {
                isHasAddress = true;
                msadId=data.getResult().getMsadId();
                act_firm_add_address.setVisibility(View.GONE);
                address_line.setVisibility(View.VISIBLE);
                act_firm_address.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                user_name.setText(data.getResult().getMsadReceiverName());
                user_phone.setText(data.getResult().getMsadMobileNo());
                user_address.setText(data.getResult().getMsadAddr());
            }
        }
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    /**
     * Dismisses any progress dialog before showing the error message.
     */
    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        disPro();
        showToast(e.message);
    }

    /**
     * Applies the server's answer for one row. typeX "1" is delivery: lead time, dispatching scope
     * and a send-now time derived from the minutes. typeX "2" and "3" clear the time and switch to
     * a user-picked time. The returned fees then go through addOtherPrice.
     */
    @Override
    public void queryDispatchingTimeSuccess(ResponseQueryDispatchingTime data, int position) {
        if (data.getResult().getTypeX().equals("1")) {
            if(TempDataUtils.string2Integer(data.getResult().getIsDispatching())==1){
                showToast(getString(R.string.gddbzpsfwn));
            }
            preTime.set(position, TempDataUtils.string2Int(data.getResult().getDistributionTime()));
            bodyAddOrders.get(position).isDistributionScope = TempDataUtils.string2Integer(data.getResult().getIsDispatching());
            bodyAddOrders.get(position).maorDistributionDay = TempDataUtils.min2Timestamp(data.getResult().getDistributionTime());
            bodyAddOrders.get(position).distributionType = 1;
            bodyAddOrders.get(position).maorDistributionType = 1;
        }
        if (data.getResult().getTypeX().equals("2")) {
            bodyAddOrders.get(position).distributionType = 2;
            bodyAddOrders.get(position).maorDistributionDay = null;
            bodyAddOrders.get(position).maorDistributionType = 2;
            preTime.set(position, 0);
        }
        if (data.getResult().getTypeX().equals("3")) {
            bodyAddOrders.get(position).distributionType = 3;
            bodyAddOrders.get(position).maorDistributionDay = null;
            bodyAddOrders.get(position).maorDistributionType = 2;
            preTime.set(position, 0);
        }
        // Kept as the fee to exclude when a ratio coupon is applied; an empty fee leaves it empty.
        if( TextUtils.isEmpty(data.getResult().getMstoDeliveryPrice())){
            disprice="";
        }else {
            disprice = data.getResult().getMstoDeliveryPrice();
        }
        addOtherPrice(position,data.getResult().getMstoDeliveryPrice(),data.getResult().getMstoLunchBoxFee(),data.getResult().
                getExciseTax());

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only a result with a non-empty order list counts as created; it opens payment with the pay
     * number, the total and the created order ids, then closes this screen.
     */
    @Override
    public void addOrderSuccess(ResponseAddOrder data) {
        isClickOrder = false;
        if (data.getResult() != null && !NullUtils.isEmpty(data.getResult().getData())) {
            isAddOrder = true;
            ActOnLinePay.startActivityIntent(this, data.getResult().getMaorPayNo(), data.getResult().getTotalPayPrice(), isNeedAddress, "" + TempDataUtils.getMaorIds(data.getResult().getData()));
            finish();
        } else {
            showToast(getString(R.string.ddywqjc));
        }
    }

    /**
     * Allows the user to try submitting again.
     */
    @Override
    public void addOrderFail() {
        isAddOrder = false;
    }

    /**
     * Rebuilds the per-row lists from the cart, adding one entry to each list per cart entry so
     * that index i refers to the same store in all of them. Each order starts with the -1 and null
     * values that the binder treats as not yet chosen.
     */
    @Override
    public void queryConfirmOrderSuccess(ResponseQueryConfirmOrder data) {
            bodyAddOrders.clear();
            mOtherPrices.clear();
            curExciseTaxs.clear();
            preTime.clear();
            sb=new StringBuilder();
            for (ResponseQueryConfirmOrder.ResultEntity.CartListEntity cartListEntity : data.getResult().getCartList()) {
                // Builds the store id list with a trailing comma that is removed after the loop;
                // e.g. stores 5 and 9 give "5,9," and then "5,9".
                sb.append(cartListEntity.getMstoId() + ",");
                bodyAddOrders.add(new BodyAddOrder(TempDataUtils.string2Long(cartListEntity.getMstoId()),
                        TempDataUtils.string2Long(msadId),
                        TempDataUtils.string2Long(TempLoginConfig.sf_getSueid()),
                        -1, "", -1, null, 1, 1, ""));
                exciseTaxs.add(cartListEntity.getExciseTax());
                curExciseTaxs.add(cartListEntity.getExciseTax());
                String[] doubles={"0","0","0"};
                mOtherPrices.add(doubles);
                preTime.add(0);

            }
            mAdapter.setDataList(data.getResult().getCartList());
            // The goods total is kept both for display and as the base that addOtherPrice adds
            // fees to.
            if (NullUtils.isNotEmpty(data.getResult().getTotalPrice())) {
                total_price.setText("RM"+data.getResult().getTotalPrice());
                 totaprriczhifu = data.getResult().getTotalPrice();
                totalPrice=data.getResult().getTotalPrice();
            }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);}
            Log.i("addOrder", "onSucceed: " + sb.toString());
    }


    /**
     * Accepts a picked date only if it is strictly later than now plus the row's lead time. For
     * example, with preTime 45 at 12:00, 12:30 is rejected and 13:00 is stored as "yyyy-MM-dd
     * HH:mm:ss" with maorDistributionType 2.
     */
    @Override
    public void selectData(Calendar calendar) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Calendar instance = Calendar.getInstance();
        Date curdate = new Date();
        long pretime = curdate.getTime() + preTime.get(currPositiontime) * 60 * 1000;
        instance.setTimeInMillis(pretime);
        Log.i("selectData", "selectData: " + df.format(calendar.getTime()));
        if (calendar.compareTo(instance) != 1) {
            showToast(getString(R.string.xzdsjbxdydqsj));
        } else {
            bodyAddOrders.get(currPositiontime).maorDistributionDay = df.format(calendar.getTime());
            bodyAddOrders.get(currPositiontime).maorDistributionType = 2;
            mAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Shows the coupon code dialog; it can be closed only by its buttons or by touching its
     * content.
     */
    private void showQuickOptionShuru(String url,String adid) {
        dialogshuru = new ShowOptionShuruDialog(this,url,adid);
        dialogshuru.setCancelable(false);
        dialogshuru.setCanceledOnTouchOutside(false);
        dialogshuru.show();
    }


    /**
     * Attaches a found coupon to one order and updates the shown total and deduction. Earlier
     * coupons are cleared and the coupon type is translated into bianhuatype. The target order is
     * the matching store's order, or for a store-independent coupon the last delivery order (type
     * 1) or otherwise the first order.
     */
    @Override
    public void findMcouCodeSuccess(ResponseYouhuiOrder data) {
        dialogshuru.dismiss();
        mAdapter.notifyDataSetChanged();
        mstoid=data.getResult().getMstoId();
        type=data.getResult().getMcouType();
        price=data.getResult().getMcouDiscountRatio();
        deliveryOrderIndex=-1;
        couponOrderType=-1;
        // Removes any earlier coupon so the new one replaces it.
        for (BodyAddOrder bodyAddOrder : bodyAddOrders) {
            bodyAddOrder.maorMcouId = "";
        }
        if(type== 3){
            bianhuatype=1;
        }if(type== 1){
            bianhuatype=3;
        }if(type== 2){
            discountCoupon="1";
            bianhuatype=2;
        }
        if(TextUtils.isEmpty(mstoid)){
            if(bianhuatype==1){
                // Keeps the last row whose style is delivery; if there is none, deliveryOrderIndex
                // stays -1 and no order receives the coupon.
                for (int j=0;bodyAddOrders.size()>j;j++){
                    if(bodyAddOrders.get(j).distributionType==1){
                        deliveryOrderIndex=j;
                    }
                }
            }else{
            bodyAddOrders.get(0).maorMcouId = data.getResult().getMcouId();
            couponOrderIndex=0;
            couponOrderType=bodyAddOrders.get(0).distributionType;}
        }else {
            for (int i=0;bodyAddOrders.size()>i;i++){
                if(mstoid.equals(bodyAddOrders.get(i).mstoId.toString())){
                    bodyAddOrders.get(i).maorMcouId = data.getResult().getMcouId();
                    couponOrderIndex=i;
                    couponOrderType=bodyAddOrders.get(i).distributionType;
                }
            }
        }

        if(deliveryOrderIndex>-1){
            bodyAddOrders.get(deliveryOrderIndex).maorMcouId = data.getResult().getMcouId();
            couponOrderIndex=deliveryOrderIndex;
            couponOrderType=bodyAddOrders.get(deliveryOrderIndex).distributionType;
        }

        // Types 1 and 3 subtract a fixed amount. Type 2 multiplies by a ratio, excluding the
        // delivery fee once discountCoupon is set. For example, a total of 50 with fee 5 and ratio
        // 0.8 discounts 45 to 36, shows 41, and shows a deduction of 9.
        if(couponOrderType==bianhuatype) {
            if (bianhuatype == 1) {
                total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                dingkou_price.setText(getString(R.string.deduction) +"RM"+ price);
            }
            if (bianhuatype == 2) {
                if(!TextUtils.isEmpty(discountCoupon)) {
                    String priceWithoutDelivery=TempDataUtils.doubleSubDouble(currTotlePrice,disprice);
                    String discountedPrice=TempDataUtils.doubleMulDouble(priceWithoutDelivery,price);
                    total_price.setText("RM" + TempDataUtils.doubleAddDouble(discountedPrice,disprice));
                    String dingkouprice=TempDataUtils.doubleSubDouble(priceWithoutDelivery,discountedPrice);
                    dingkou_price.setText(getString(R.string.deduction)+"RM" + dingkouprice);
                }else{
                    total_price.setText("RM" + TempDataUtils.doubleMulDouble(currTotlePrice,price));
                }
            }
            if (bianhuatype == 3) {
                total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                dingkou_price.setText(getString(R.string.deduction) + "RM"+price);
            }
        }else{
            if (bianhuatype == 1) {
                price="";
                total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                dingkou_price.setText(getString(R.string.deduction) +"RM"+ price);
                dingkou_price.setText(getString(R.string.Use));
                bodyAddOrders.get(couponOrderIndex).maorMcouId = "";
            }
            if (bianhuatype == 2) {
                if(!TextUtils.isEmpty(discountCoupon)) {
                    String priceWithoutDelivery=TempDataUtils.doubleSubDouble(currTotlePrice,disprice);
                    String discountedPrice=TempDataUtils.doubleMulDouble(priceWithoutDelivery,price);
                    total_price.setText("RM" + TempDataUtils.doubleAddDouble(discountedPrice,disprice));
                    String dingkouprice=TempDataUtils.doubleSubDouble(priceWithoutDelivery,discountedPrice);
                    dingkou_price.setText(getString(R.string.deduction)+"RM" + dingkouprice);
                }else{
                    total_price.setText("RM" + TempDataUtils.doubleMulDouble(currTotlePrice,price));
                }
            }
            if (bianhuatype == 3) {
                total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                dingkou_price.setText(getString(R.string.deduction) + "RM"+price);
            }
        }
    }



    /**
     * Stores row i's fees, sums every row's three values into otherPrice and sets currTotlePrice
     * to goods total plus that sum. It then updates row i's shown tax and reapplies any coupon.
     * For example, goods 40 with rows {5,2,0} and {0,1,0} gives 8 in fees and 48 in total.
     */
    private void addOtherPrice(int i, String mstoDeliveryPrice, String mstoLunchBoxFee, String exciseTax) {
        otherPrice="";
        couponApplied="";
        mOtherPrices.set(i,new String[]{mstoDeliveryPrice,mstoLunchBoxFee,exciseTax});
        for (String[] doubles : mOtherPrices) {
            otherPrice = TempDataUtils.doubleAddDouble(doubles[0],doubles[1],otherPrice,doubles[2]);
        }
         currTotlePrice=TempDataUtils.doubleAddDouble(totalPrice,otherPrice);
        curExciseTaxs.set(i,TempDataUtils.doubleAddDouble(exciseTaxs.get(i),exciseTax));
        // Walks all orders. A row carrying a coupon redraws the discounted total. Rows without one
        // show the plain total only while no coupon row has been seen, so a coupon row later in
        // the list overrides them.
        for (int j=0;bodyAddOrders.size()>j;j++){
            if(!TextUtils.isEmpty(bodyAddOrders.get(j).maorMcouId)) {
                couponApplied = "1";
                if(bodyAddOrders.get(j).distributionType==bianhuatype){
                    if (bianhuatype==1){
                        total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                        dingkou_price.setText(getString(R.string.deduction) + "RM"+price);
                    }
                    if( bianhuatype==2){
                        if(!TextUtils.isEmpty(discountCoupon)) {
                            String priceWithoutDelivery=TempDataUtils.doubleSubDouble(currTotlePrice,disprice);
                            String discountedPrice=TempDataUtils.doubleMulDouble(priceWithoutDelivery,price);
                            total_price.setText("RM" + TempDataUtils.doubleAddDouble(discountedPrice,disprice));
                            String dingkouprice=TempDataUtils.doubleSubDouble(priceWithoutDelivery,discountedPrice);
                            dingkou_price.setText(getString(R.string.deduction)+"RM" + dingkouprice);
                        }else{
                            total_price.setText("RM" + TempDataUtils.doubleMulDouble(currTotlePrice,price));
                        }
                    }
                    if (bianhuatype==3){
                        total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                        dingkou_price.setText(getString(R.string.deduction) + "RM"+price);
                    }}else{
                    if (bianhuatype==1){
                        // A delivery coupon whose order is no longer of the delivery type is
                        // removed, and the plain total is shown.
                        if( bodyAddOrders.get(j).distributionType==1){
                            total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                            dingkou_price.setText(getString(R.string.deduction) + "RM"+price);
                        }else {
                            bodyAddOrders.get(j).maorMcouId = "";
                            total_price.setText("RM"+currTotlePrice);
                            dingkou_price.setText(getString(R.string.Use));
                        }
                    }
                    if( bianhuatype==2){
                        if(!TextUtils.isEmpty(discountCoupon)) {
                            String priceWithoutDelivery=TempDataUtils.doubleSubDouble(currTotlePrice,disprice);
                            String discountedPrice=TempDataUtils.doubleMulDouble(priceWithoutDelivery,price);
                            total_price.setText("RM" + TempDataUtils.doubleAddDouble(discountedPrice,disprice));
                            String dingkouprice=TempDataUtils.doubleSubDouble(priceWithoutDelivery,discountedPrice);
                            dingkou_price.setText(getString(R.string.deduction)+"RM" + dingkouprice);
                        }else{
                            total_price.setText("RM" + TempDataUtils.doubleMulDouble(currTotlePrice,price));
                        }
                    }
                    if (bianhuatype==3){
                        total_price.setText("RM"+TempDataUtils.doubleSubDouble(currTotlePrice,price));
                        dingkou_price.setText(getString(R.string.deduction) + "RM"+price);
                    }
                }
            }else{
               if(TextUtils.isEmpty(couponApplied)){
                   total_price.setText("RM"+currTotlePrice);
               }
            }
        }
    }


    /**
     * Centered dialog where the user types a coupon code and sends it for lookup.
     */
    public class ShowOptionShuruDialog extends Dialog implements View.OnClickListener {
        private EditText act_store_baodan_edit_price;

        private ImageView mCloseDelete;

        private ShowOptionShuruDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        private Context context;

        /**
         * Inflates the coupon layout. OK sends the code, the store id list, the goods total and
         * the first row's delivery fee to findMcouCode, and cancel closes the dialog.
         */
        @SuppressLint("InflateParams")
        private ShowOptionShuruDialog(Context context, int theme, final String url,final String adid) {
            super(context, theme);
            this.context = context;
            View contentView = getLayoutInflater().inflate(R.layout.pop_coupons_layout, null);
            com.rey.material.widget.TextView pop_notice_btn_ok = (com.rey.material.widget.TextView) contentView.findViewById(R.id.pop_notice_btn_ok);
            com.rey.material.widget.TextView pop_notice_btn_quexiao = (com.rey.material.widget.TextView) contentView.findViewById(R.id.pop_notice_btn_quexiao);
            act_store_baodan_edit_price = (EditText) contentView.findViewById(R.id.act_store_baodan_edit_price);

            pop_notice_btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty code is rejected with a toast and no request is sent.
                    if (TextUtils.isEmpty(act_store_baodan_edit_price.getText().toString().trim())) {
                        showToast(getString(R.string.enter));
                        return;
                    }
                    orderI.findMcouCode(TempLoginConfig.sf_getSueid(), act_store_baodan_edit_price.getText().toString().trim(),url.toString(),totaprriczhifu,mOtherPrices.get(0)[0]);

                }
            });
            pop_notice_btn_quexiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Any touch on the content area that its children do not consume closes the dialog.
            contentView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return true;

                }
            });
            super.setContentView(contentView);
        }

        /**
         * Applies the quick_option_dialog style.
         */
        public ShowOptionShuruDialog(Context context,String url,String adid) {
            this(context, R.style.quick_option_dialog,url,adid);
        }

        /**
         * Centers the window and widens it to the display's full width.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setGravity(Gravity.CENTER);
            WindowManager m = getWindow().getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = d.getWidth();
            getWindow().setAttributes(p);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

        }
    }
}
