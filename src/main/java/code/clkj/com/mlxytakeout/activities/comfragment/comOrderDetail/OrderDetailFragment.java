/*
 * Shows one takeout order's details and keeps the hosting ActOrderWaitingForDispatching screen in
 * step with them. setListeners reads orderId, orderStatus and isPre from the activity's intent,
 * creates the presenter with this fragment as its view and requests the details; the presenter
 * answers through the view callbacks, which toggle progress, toast errors or pass the response to
 * currentOrderDetailsSuccess. That method fills the views section by section and reports the order
 * status and delivery flag back to the activity. An activity refresh or a successful cancel
 * repeats the same request.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting.ActOrderWaitingForDispatching;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseCurrentOrderDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class OrderDetailFragment extends TempFragment implements ViewOrderDetailFragmentI {
    /**
     * Both come from the launching intent's extras in setListeners; orderId is the key sent with
     * every details request.
     */
    public String orderId, orderStatus;
    @Bind(R.id.frag_order_detail_time)
    TextView frag_order_detail_time;
    @Bind(R.id.frag_order_detail_no)
    TextView frag_order_detail_no;
    @Bind(R.id.frag_order_detail_state)
    TextView frag_order_detail_state;
    @Bind(R.id.frag_order_detail_pay_style)
    TextView frag_order_detail_pay_style;
    @Bind(R.id.frag_order_detail_ps_style)
    TextView frag_order_detail_ps_style;
    @Bind(R.id.frag_order_detail_ps_time)
    TextView frag_order_detail_ps_time;
    @Bind(R.id.frag_order_detail_people_num)
    TextView frag_order_detail_people_num;
    @Bind(R.id.frag_order_detail_people_bz)
    TextView frag_order_detail_people_bz;
    @Bind(R.id.frag_order_detail_people_address)
    TextView frag_order_detail_people_address;
    @Bind(R.id.frag_order_detail_icon)
    SimpleDraweeView frag_order_detail_icon;
    @Bind(R.id.frag_order_detail_name)
    TextView frag_order_detail_name;
    @Bind(R.id.frag_order_detail_rcv)
    RecyclerView frag_order_detail_rcv;
    @Bind(R.id.order_list_detail_food_shipping_fee)
    TextView order_list_detail_food_shipping_fee;
    @Bind(R.id.order_list_detail_food_meals_fee)
    TextView order_list_detail_food_meals_fee;
    @Bind(R.id.order_list_detail_food_consumption_tax)
    TextView order_list_detail_food_consumption_tax;
    @Bind(R.id.order_list_detail_food_combined)
    TextView order_list_detail_food_combined;
    @Bind(R.id.frag_order_ps_name)
    TextView frag_order_ps_name;
    @Bind(R.id.frag_order_ps_phone)
    TextView frag_order_ps_phone;
    @Bind(R.id.frag_order_ps_pf)
    RatingBar frag_order_ps_pf;
    @Bind(R.id.frag_order_ps_pf_text)
    TextView frag_order_ps_pf_text;
    @Bind(R.id.fragment_order_detail_ps)
    View fragment_order_detail_ps;
    @Bind(R.id.fragment_order_detail_psy)
    View fragment_order_detail_psy;
    @Bind(R.id.youhui_ly)
    LinearLayout youhui_ly;
    @Bind(R.id.shouhuoren_name_and_youhui)
    TextView shouhuoren_name_and_youhui;
    /**
     * Created in initRcv, which bundleValues calls; currentOrderDetailsSuccess replaces its list
     * with the order's goods.
     */
    private ListBaseAdapter<ResponseCurrentOrderDetails.ResultEntity.GoodsEntity> mBaseAdapter;
    /**
     * Created in setListeners and null until then, which Act2FragRefreshing checks before using
     * it.
     */
    private PreOrderDetailFragmentI mPreI;
    /**
     * Set by casting the host in onActivityCreated, so this fragment can only live in
     * ActOrderWaitingForDispatching; any other host throws ClassCastException there.
     */
    ActOrderWaitingForDispatching mActivity;
    /**
     * Taken from the isPre extra, false when absent; when true the delivery time text is left
     * unset.
     */
    boolean isPre;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    @Override
    protected void setListeners() {
        // The activity must already be attached here; a missing string extra yields null, which is
        // then sent as the order id.
        orderId = getActivity().getIntent().getStringExtra("orderId");
        orderStatus = getActivity().getIntent().getStringExtra("orderStatus");
        isPre = getActivity().getIntent().getBooleanExtra("isPre", false);
        // The presenter receives this fragment as its view, so its results come back through the
        // callbacks below.
        mPreI = new PreOrderDetailFragmentImpl(this);
        mPreI.currentOrderDetails(orderId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = (ActOrderWaitingForDispatching) getActivity();
    }

    @Override
    protected void bundleValues() {
        // Sets up the goods list and its adapter; currentOrderDetailsSuccess calls setDataList on
        // mBaseAdapter, so this must have run before a response is handled.
        initRcv(frag_order_detail_rcv);
    }

    /**
     * Called when the activity asks for a refresh; reloads the same order, but only once
     * setListeners has created the presenter.
     */
    @Override
    public void Act2FragRefreshing() {
        super.Act2FragRefreshing();
        if (mPreI != null) {
            mPreI.currentOrderDetails(orderId);
        }
    }

    private void initRcv(RecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        lv.setNestedScrollingEnabled(false);
        mBaseAdapter = new ListBaseAdapter<ResponseCurrentOrderDetails.ResultEntity.GoodsEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.send_order_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Each row shows one goods entry: name, price prefixed with RM, and quantity, e.g.
                // price 12.5 and count 2 give "RM12.5" and "x 2".
                ResponseCurrentOrderDetails.ResultEntity.GoodsEntity entity = getDataList().get(position);
                holder.setText(R.id.order_list_detail_food_name1, entity.getMgooName());
                holder.setText(R.id.order_list_detail_food_price1, "RM" + entity.getMgooPrice());
                holder.setText(R.id.order_list_detail_food_num1, "x " + entity.getModeGoodsNum());
            }
        };
        lv.setAdapter(mBaseAdapter);
    }

    @Override
    protected void OnViewClicked(View v) {
        if (QuickClickUtils.checkClick()) {
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(final ExceptionEngine.ApiException e) {
        showToast(e.message);
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    /**
     * Fills the screen from one details response. Each section has its own null or empty check, so
     * a missing section leaves its views as they were, except the two delivery containers, which
     * are hidden first on every call. data and data.getResult() must not be null.
     */
    @Override
    public void currentOrderDetailsSuccess(ResponseCurrentOrderDetails data) {
        if (NullUtils.isNotNull(data.getResult().getOrderData())) {
            frag_order_detail_time.setText("" + data.getResult().getOrderData().getMaorCreateTime());
            frag_order_detail_no.setText("" + data.getResult().getOrderData().getMaorNo());
            // Coupon row: type "0" hides it; "1", "2" and "3" show it with "RM", the coupon amount
            // and the vouchers, discountcoupons or discountcouponspes label; any other value
            // leaves the row's visibility unchanged.
            if (!TextUtils.isEmpty(data.getResult().getMcouType())) {
                if (data.getResult().getMcouType().equals("0")) {
                    youhui_ly.setVisibility(View.GONE);
                }
                if (data.getResult().getMcouType().equals("1")) {
                    youhui_ly.setVisibility(View.VISIBLE);
                    shouhuoren_name_and_youhui.setText("RM" + TempDataUtil.string2Double(data.getResult().getMaorMcouPrice(), 2) + getString(R.string.vouchers));
                }
                if (data.getResult().getMcouType().equals("2")) {
                    youhui_ly.setVisibility(View.VISIBLE);
                    shouhuoren_name_and_youhui.setText("RM" + TempDataUtil.string2Double(data.getResult().getMaorMcouPrice(), 2) + getString(R.string.discountcoupons));
                }
                if (data.getResult().getMcouType().equals("3")) {
                    youhui_ly.setVisibility(View.VISIBLE);
                    shouhuoren_name_and_youhui.setText("RM" + TempDataUtil.string2Double(data.getResult().getMaorMcouPrice(), 2) + getString(R.string.discountcouponspes));
                }
            }
            frag_order_detail_pay_style.setText("" + data.getResult().getOrderData().getMaorPayType());
            // The status code is turned into display text, then the raw code is passed to the
            // activity under the "orderStatus" key.
            frag_order_detail_state.setText(TempDataUtils.getMaorStatus(data.getResult().getOrderData().getMaorStatus(), getActivity()));
            mActivity.changeView("orderStatus", data.getResult().getOrderData().getMaorStatus());
        }
        // Both delivery containers are reset to hidden on every response, so they reappear only
        // when this response has distribution type 1.
        fragment_order_detail_ps.setVisibility(View.GONE);
        fragment_order_detail_psy.setVisibility(View.GONE);
        if (NullUtils.isNotNull(data.getResult().getDistribution())) {
            // Types 1 to 3 index into types by type - 1, e.g. type 2 picks the ddzq string; type 4
            // and any other value leave the delivery-style text unchanged.
            int type = TempDataUtils.string2Int(data.getResult().getDistribution().getDistributionType());
            String[] types = {getString(R.string.deliveryman), getString(R.string.ddzq), getString(R.string.yhddc)};
            if (type == 1 || type == 2 || type == 3) {
                frag_order_detail_ps_style.setText(types[type - 1]);
            }
            if (type == 1) {
                mActivity.changeView("isPs", "1");
                fragment_order_detail_psy.setVisibility(View.VISIBLE);
                fragment_order_detail_ps.setVisibility(View.VISIBLE);
            }
            // Type 4 replaces the status text with the cash-on-delivery string and reports through
            // changeView1; every other type reaches the else, so for type 1 the activity receives
            // "isPs" = "1" and then "0".
            if (type == 4) {
                frag_order_detail_state.setText(TempDataUtils.getMaorStatus1(data.getResult().getOrderData().getMaorStatus(), getActivity()));
                frag_order_detail_state.setText(getString(R.string.Cash_on_delivery));
                mActivity.changeView1("isPs", "1");
            } else {
                mActivity.changeView("isPs", "0");
            }
            // For a pre-order the delivery time is not written, so the view keeps its earlier
            // text.
            if (!isPre) {
                frag_order_detail_ps_time.setText(TempDataUtils.string2NotNull(data.getResult().getDistribution().getMaorDistributionTime(), ""));
            }
            frag_order_detail_people_num.setText(TempDataUtils.string2NotNull(data.getResult().getDistribution().getMaorDinersPeople(), ""));
            frag_order_detail_people_bz.setText(TempDataUtils.string2NotNull(data.getResult().getDistribution().getMaorRemark(), ""));
        }
        if (NullUtils.isNotNull(data.getResult().getDeliveryClerk())) {
            String name = TempDataUtils.string2NotNull(data.getResult().getDeliveryClerk().getMuseTrueName(), "");
            String phone = TempDataUtils.string2NotNull(data.getResult().getDeliveryClerk().getMuseUserName(), "");
            // The same parsed score drives both the star bar and its text, so the two always
            // match.
            float museDisUserScore = TempDataUtils.string2Float(data.getResult().getDeliveryClerk().getMuseDisUserScore(), 1);
            frag_order_ps_pf.setStar(museDisUserScore);
            frag_order_ps_pf_text.setText("" + museDisUserScore);
            int museSex = TempDataUtils.string2Int(data.getResult().getDeliveryClerk().getMuseSex());
            // Clamps the sex code to the three entries below, e.g. a code of 5 becomes 0 and shows
            // the R.string.bm label.
            if (museSex < 0 || museSex > 2) {
                museSex = 0;
            }
            //性别0.保密 1.先生 2.女士
            int[] s = {R.string.bm ,R.string.Mr,R.string.Ms};
            frag_order_ps_name.setText(name + "(" + getString(s[museSex]) + ")" + "   " + phone);
        }
        // The receiver line reads name(title)phone with the address on a new line; getMr turns
        // MsadType into a string resource id.
        if (NullUtils.isNotNull(data.getResult().getMsadAddr())) {
            String name = data.getResult().getMsadAddr().getMsadReceiverName();
            String sex = getString(TempDataUtils.getMr(data.getResult().getMsadAddr().getMsadType()));
            String phone = data.getResult().getMsadAddr().getMsadMobileNo();
            String addr = data.getResult().getMsadAddr().getMsadAddr();
            String all = name + "(" + sex + ")" + phone + "\n" + addr;
            frag_order_detail_people_address.setText(all);
        }
        if (NullUtils.isNotNull(data.getResult().getOrderDetailed())) {
            frag_order_detail_icon.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getOrderDetailed().getMstoImage()));
            frag_order_detail_name.setText(data.getResult().getOrderDetailed().getMstoName());
            // The shipping fee row is shown only when a delivery price is present and hidden
            // otherwise, so an earlier fee does not linger.
            if (NullUtils.isNotEmpty(data.getResult().getOrderDetailed().getMaorDisPrice())) {
                order_list_detail_food_shipping_fee.setVisibility(View.VISIBLE);
                order_list_detail_food_shipping_fee.setText("RM" + data.getResult().getOrderDetailed().getMaorDisPrice());
            } else {
                order_list_detail_food_shipping_fee.setVisibility(View.GONE);
            }
            order_list_detail_food_meals_fee.setText("RM" + TempDataUtils.string2Float1(data.getResult().getOrderDetailed().getMstoLunchBoxFee(), 2));
        }
        // An empty or missing goods list leaves the previous items in the adapter.
        if (NullUtils.isNotEmpty(data.getResult().getGoods())) {
            mBaseAdapter.setDataList(data.getResult().getGoods());
        }
        // Tax and total are written only when present; otherwise the earlier text stays.
        if (NullUtils.isNotEmpty(data.getResult().getExcisePrice())) {
            order_list_detail_food_consumption_tax.setText("RM" + data.getResult().getExcisePrice());
        }
        if (NullUtils.isNotEmpty(data.getResult().getTotalPrice())) {
            order_list_detail_food_combined.setText("RM" + data.getResult().getTotalPrice());
        }
    }

    /**
     * After a cancel succeeds the order is reloaded, so the status text and activity flags are
     * refreshed from the server.
     */
    @Override
    public void cancelOrderSuccess(ResponseCancelOrder data) {
        mPreI.currentOrderDetails(orderId);
    }
}
