/*
 * Shows a shop's menu as two linked lists, with categories on the left and that category's goods
 * on the right, plus a bottom bar with the cart total, item count and either a checkout button or
 * a "still short" notice. Requests go through the presenter in mPreI, and the view callbacks at
 * the end of the class take the shop and cart results and redraw the screen. Every cart change
 * (add, change count, clear) is followed by a fresh cart query and a fresh shop query, so
 * quantities in the goods list and totals in the bar always come from the server. A full-screen
 * popup lists the cart grouped by shop and reuses the same totals logic as the bar. The flag
 * status, taken from the shop's business status, gates checkout and every quantity change.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailGoods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comFirmOrder.ActFirmOrder;
import code.clkj.com.mlxytakeout.activities.comGoodDetail.ActGoodDetail;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 描述：商家详情-商品界面
 */
public class ShopDetailGoodsFragment extends TempFragment implements ViewShopDetailGoodsFragmentI {

    @Override
    @OnClick({R.id.frag_shop_detail_goods_settle_accounts, R.id.frag_shop_detail_goods_shopping_cart})
    protected void OnViewClicked(View v) {
        // Returns at once when checkClick reports true, which this code treats as a click to
        // ignore, so neither the cart query nor the checkout screen is triggered twice.
        if (QuickClickUtils.checkClick()) return;
        switch (v.getId()) {
            case R.id.frag_shop_detail_goods_shopping_cart:
                // Only marks the wish to open the cart; cartListSuccess opens the popup once fresh
                // data arrives, or shows an empty-cart toast instead.
                isShowCart = true;
                mPreI.cartList(false);
                break;
            case R.id.frag_shop_detail_goods_settle_accounts:
                // totalPrice is null before the first cart result and is set to "0" when the cart
                // comes back empty, so both cases stop checkout here.
                if (NullUtils.isEmpty(totalPrice) || totalPrice.equals("0")) {
                    showToast(getString(R.string.qxznxygmdsp));
                    return;
                }
                // status is false when the shop query reported a business status other than 1, and
                // checkout is refused with a toast.
                if (!status) {
                    showToast(getString(R.string.gdpydy));
                    return;
                }

                startActivity(new Intent(getActivity(), ActFirmOrder.class));
                break;
        }

    }

    @Bind(R.id.frag_shop_detai_good_left_recycler)
    RecyclerView frag_shop_detai_good_left_recycler;

    @Bind(R.id.frag_shop_detai_good_right_recycler)
    RecyclerView frag_shop_detai_good_right_recycler;

    //去结算
    @Bind(R.id.frag_shop_detail_goods_settle_accounts)
    TextView frag_shop_detail_goods_settle_accounts;

    //总价
    @Bind(R.id.frag_shop_detail_goods_settle_price)
    TextView frag_shop_detail_goods_settle_price;

    //购物车
    @Bind(R.id.frag_shop_detail_goods_shopping_cart)
    FrameLayout frag_shop_detail_goods_shopping_cart;

    /**
     * Cart count badge on the bottom bar; changedisplayView writes totalNum into it.
     */
    @Bind(R.id.frag_shop_detail_goods_shopping_cart_image_num)
    TextView frag_shop_detail_goods_shopping_cart_image_num;

    /**
     * Shortfall notice that changedisplayView shows in place of the checkout button while any shop
     * group in the cart has not reached its minimum.
     */
    @Bind(R.id.frag_shop_detail_goods_worse)
    TextView frag_shop_detail_goods_worse;

    @Bind(R.id.layout_bottom)
    RelativeLayout layout_bottom;

    /**
     * Anchor view used when the cart popup is shown at the top of the window.
     */
    @Bind(R.id.view)
    View view;
    /**
     * This field and the next three hold the popup's copies of the bottom-bar views; they stay
     * null until showPopupWindow runs and are only redrawn while the popup is showing.
     */
    TextView cart_image_num;

    TextView cart_price;

    TextView detail_goods_settle_accounts;

    TextView detail_goods_worse;
    /**
     * Must be set before setListeners runs, because it is sent with every shop query made from
     * this fragment.
     */
    public String shopId;              //商家ID

    /**
     * Set by the cart button and cleared by cartListSuccess, so the popup opens for one result
     * only and later refreshes do not reopen it.
     */
    private boolean isShowCart;

    private String mcdeId;

    /**
     * Stay 0.0 when no location is recorded, in which case the shop query is sent with "0.0" for
     * both coordinates.
     */
    private double mstoLat, mstoLng;


    /**
     * Starts as true, so quantity changes and checkout are allowed until byIdQueryShopSuccess
     * reports the shop's real business status.
     */
    boolean status = true;

    /**
     * Filled from the shop query and passed on to the goods detail screen.
     */
    private String startPrice;        //起送价


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_detail_goods, container, false);
    }


    @Override
    protected void setListeners() {
        //初始化经纬度
        if (TempLoginConfig.getLocationStatus()) {
            // Index 0 holds the latitude and index 1 the longitude, as read by the two lines
            // below.
            String[] locationLatLng = TempLoginConfig.getLocationLatLng();
            mstoLat = TempDataUtils.string2Double(locationLatLng[0]);
            mstoLng = TempDataUtils.string2Double(locationLatLng[1]);
        }
        //初始化Presenter
        mPreI = new PreShopDetailGoodsFragmentImpl(this);
        // Longitude goes before latitude in this call; with a longitude of 101.7 and a latitude of
        // 3.1 the strings sent are "101.7" and "3.1". The flag is false here, while the refreshes
        // after cart changes pass true.
        mPreI.byIdQueryShop(shopId, "" + mstoLng, "" + mstoLat, false);
        mPreI.cartList(false);

    }

    private PreShopDetailGoodsFragmentI mPreI;

    private ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity> mCartListAdapter;

    @Override
    protected void bundleValues() {

        // Builds both adapters; byIdQueryShopSuccess writes into them, so they must exist before
        // the first shop result arrives.
        initRv();
    }

    /**
     * Total price string as returned by the cart query; it is "0" after an empty cart and null
     * before any result.
     */
    private String totalPrice;

    /**
     * Counts cart lines, not units: two shop groups holding 2 and 3 goods give "5", whatever each
     * line's quantity is.
     */
    private String totalNum;


    @Override
    public void onResume() {
        super.onResume();

        // Sets the checkout label again each time the fragment comes back to the front.
        frag_shop_detail_goods_settle_accounts.setText(getString(R.string.Checkout));
    }

    @Override
    public void Act2FragRefreshing() {
        super.Act2FragRefreshing();
        // mPreI is created in setListeners, so a refresh that arrives before then is ignored
        // instead of calling a null presenter.
        if (mPreI != null) {
            mPreI.byIdQueryShop(shopId, "" + mstoLng, "" + mstoLat, false);
            mPreI.cartList(false);
        }
    }

    /**
     * 初始化左右两部分RV
     */
    private void initRv() {


        /**
         * 左
         */
        frag_shop_detai_good_left_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Thin grey dividers between category rows.
        frag_shop_detai_good_left_recycler.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e3e3e3"), 1));
        recyclerViewAdapter = new ListBaseAdapter<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.item_store_detail_left;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {

                holder.setText(R.id.item_store_detail_left_text, getDataList().get(position).getMgtyName());
                // The category at leftIndex gets a white background and all others grey, which
                // marks the selected category.
                holder.getView(R.id.item_store_detail_left_text).setBackgroundColor(getResources().getColor(leftIndex == position ? R.color.white : R.color.color_f4f4f4));
            }
        };
        frag_shop_detai_good_left_recycler.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseByIdQueryShop.ResultEntity.GoodTypesEntity goodTypesEntity) {
                // Every row is redrawn so the old selection loses its highlight, and the right
                // list is swapped for the clicked category's goods.
                leftIndex = position;
                recyclerViewAdapter.notifyDataSetChanged();
                if (rvCommonAdapter != null) {
                    rvCommonAdapter.setDataList(goodTypesEntity.getGoods());
                }
            }
        });

        /**
         * 右
         */
        frag_shop_detai_good_right_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        frag_shop_detai_good_right_recycler.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e3e3e3"), 2));
        rvCommonAdapter = new ListBaseAdapter<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity>(getContext()) {
            @Override
            public int getLayoutId() {
                return R.layout.shop_detail_goods_right_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int rowPosition) {

                // Kept final so the click listeners below read this row's goods object when they
                // fire, not when the row was bound.
                final ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity data = rvCommonAdapter.getDataList().get(rowPosition);

                if (NullUtils.isNotEmpty(data.getMgooImage())) {
                    holder.setImageURI(R.id.shop_detail_goods_rv_img, BaseUriConfig.makeImageUrl(data.getMgooImage()));
                }
                if (NullUtils.isNotEmpty(data.getMgooName())) {
                    holder.setText(R.id.shop_detail_goods_rv_name, data.getMgooName());
                }
                if (NullUtils.isNotEmpty(data.getMgooPrice())) {
                    holder.setText(R.id.shop_detail_goods_rv_price, "RM" + data.getMgooPrice());
                }

                LinearLayout dayang = holder.getView(R.id.dayang);
                TextView shop_detail_goods_rv_num = holder.getView(R.id.shop_detail_goods_rv_num);
                // A count of zero or less is shown as 0 with the greyed reduce icon; a positive
                // count switches to the active icon.
                int goodCount = TempDataUtils.string2Int(data.getGoodCount());
                ImageView shop_detail_goods_rv_num_reduce = holder.getView(R.id.shop_detail_goods_rv_num_reduce);
                if (goodCount > 0) {

                    shop_detail_goods_rv_num_reduce.setImageResource(R.mipmap.reduce2);
                } else {
                    goodCount = 0;

                    shop_detail_goods_rv_num_reduce.setImageResource(R.mipmap.food_details_reduce);

                }
                shop_detail_goods_rv_num.setText(String.valueOf(goodCount));
                // A value of "1" shows the stop-sale overlay and any other non-empty value hides
                // it.
                if (!TextUtils.isEmpty(data.getMgooIsStopSale())) {
                    if (data.getMgooIsStopSale().equals("1")) {
                        dayang.setVisibility(View.VISIBLE);
                    } else {
                        dayang.setVisibility(View.GONE);
                    }
                }

                shop_detail_goods_rv_num_reduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (status) {
                            // The count is read again from the row data at click time. A count of
                            // 3 sends "2", and a count of 0 sends nothing. The new count is
                            // absolute and is keyed by the goods' cart detail id.
                            int mgooCount = TempDataUtils.string2Int(data.getGoodCount());
                            if (mgooCount != 0) {
                                mgooCount -= 1;
                                mPreI.addOrDelCart(data.getMcdeId(), "" + mgooCount);
                            }
                        } else {
                            showToast(getString(R.string.gdpydy));
                        }
                    }
                });
                //加法
                holder.getView(R.id.shop_detail_goods_rv_num_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status) {
                            // Sends the goods id, the next absolute count (0 becomes "1") and the
                            // spec picked in tempString, which is whatever the spec list last
                            // stored for this row.
                            int mgooCount = TempDataUtils.string2Int(data.getGoodCount());
                            mgooCount += 1;
                            mPreI.addCart(data.getMgooId(), "" + mgooCount, data.tempString);
                        } else {
                            showToast(getString(R.string.gdpydy));
                        }
                    }
                });

                RecyclerView specRecyclerView = holder.getView(R.id.shop_detail_goods_right_rvlayout_spec_rcv);
                // Each goods row builds its own horizontal spec list with a fresh layout manager
                // on every bind.
                specRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));


                //规格属性适配器
                final ListBaseAdapter<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity.SpecifyConnsEntity> specifyConnsEntityListBaseAdapter = new ListBaseAdapter<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity.SpecifyConnsEntity>(getActivity()) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.shop_detail_goods_right_rvlayout_spec_item;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int position) {

                        // A spec is drawn as selected when its id equals the tempString of the
                        // goods row that contains it; equals is called on the spec id, so a
                        // tempString that is still null matches nothing.
                        boolean check = getDataList().get(position).getMgspId().equals(data.tempString);

                        TextView shop_detail_goods_rv_taste1 = holder.getView(R.id.shop_detail_goods_rv_taste1);
                        if (check) {
                            shop_detail_goods_rv_taste1.setTextColor(Color.parseColor("#ffffff"));
                            shop_detail_goods_rv_taste1.setBackgroundResource(R.drawable.shop_detail_goods_text_bg_selected);
                        } else {
                            shop_detail_goods_rv_taste1.setTextColor(Color.parseColor("#323232"));
                            shop_detail_goods_rv_taste1.setBackgroundResource(R.drawable.shop_detail_goods_text_bg_unselected);
                        }

                        holder.setText(R.id.shop_detail_goods_rv_taste1, getDataList().get(position).getMgspName());
                    }
                };
                specifyConnsEntityListBaseAdapter.setDataList(data.getSpecifyConns());

                specRecyclerView.setAdapter(specifyConnsEntityListBaseAdapter);

                specifyConnsEntityListBaseAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity.SpecifyConnsEntity>() {
                    @Override
                    public void OnItemClick(View itemView, int position, ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity.SpecifyConnsEntity specifyConnsEntity) {
                        // Stores the choice on the row's data through the captured rowPosition,
                        // then redraws only the spec list, so the add button picks up this spec on
                        // its next click.
                        rvCommonAdapter.getDataList().get(rowPosition).tempString = specifyConnsEntity.getMgspId();
                        specifyConnsEntityListBaseAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        frag_shop_detai_good_right_recycler.setAdapter(rvCommonAdapter);
        rvCommonAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity goodsEntity) {
                // The detail screen gets the minimum order price and the current open status, so
                // it can apply the same rules as this list.
                ActGoodDetail.startActivityIntent(getActivity(), goodsEntity.getMgooId(), startPrice, status);
            }
        });
    }

    private PopupWindow popupWindow;

    /**
     * Reuses the content of a popup that is already showing; otherwise it inflates a new one,
     * shows it full screen from the top, and then binds the views in both cases. It reads
     * cartData.getResult() directly, so it is only called from cartListSuccess after a non-empty
     * cart result has been stored.
     */
    private void showPopupWindow() {

        View inflate;
        if (popupWindow != null && popupWindow.isShowing()) {
            inflate = popupWindow.getContentView();
        } else {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart, null);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(inflate);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
        }

        // These ids match the bottom-bar ids, but the lookups run on the popup's content, so they
        // return the popup's own copies.
        cart_image_num = (TextView) inflate.findViewById(R.id.frag_shop_detail_goods_shopping_cart_image_num);

        cart_price = (TextView) inflate.findViewById(R.id.cart_price);
        //购物车RecyclerView
        RecyclerView recycler = (RecyclerView) inflate.findViewById(R.id.shopping_cart_popup_recycler);
        //View关闭
        View viewById = inflate.findViewById(R.id.shopping_cart_view1);
        TextView clear = (TextView) inflate.findViewById(R.id.shopping_cart_popup_clear);
        detail_goods_settle_accounts = (TextView) inflate.findViewById(R.id.frag_shop_detail_goods_settle_accounts);

        detail_goods_worse = (TextView) inflate.findViewById(R.id.frag_shop_detail_goods_worse);

        // Fills the popup's bar with the same totals and shortfall state as the fragment's bar.
        changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setNestedScrollingEnabled(false);
        // A new outer adapter is built on each call, with one row per shop group in the cart.
        mCartListAdapter = new ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.shopping_cart_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {

                holder.setText(R.id.shopping_cart_popup_recycler_title, getDataList().get(position).getMstoName());
                RecyclerView recyclerView = holder.getView(R.id.shopping_cart_rcv);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // Each shop group gets a nested list of its goods, built again on each bind.
                ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity.GoodsEntity> adapter = new ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity.GoodsEntity>(getActivity()) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.shopping_cart_item;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int position) {
                        final ResponseCartList.ResultEntity.CartListEntity.GoodsEntity cartListEntity = getDataList().get(position);
                        holder.setText(R.id.shopping_cart_popup_recycler_name, cartListEntity.getMgooName());
                        if (NullUtils.isNotEmpty(cartListEntity.getGoodsPrice())) {
                            holder.setText(R.id.shopping_cart_popup_recycler_price, "RM" + cartListEntity.getGoodsPrice());
                        }

                        // The displayed quantity; zero or less keeps the greyed reduce icon.
                        int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                        ImageView reduce = (ImageView) holder.getView(R.id.shopping_cart_popup_recycler_reduce);
                        if (mcdeCount > 0) {
                            reduce.setImageResource(R.mipmap.reduce2);
                        } else {
                            reduce.setImageResource(R.mipmap.food_details_reduce);
                        }
                        holder.setText(R.id.shopping_cart_popup_recycler_num, "" + mcdeCount);
                        holder.getView(R.id.shopping_cart_popup_recycler_add).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (status) {
                                    // Reads the line's quantity again at click time and sends the
                                    // next absolute count for this cart detail id, so 2 becomes
                                    // "3".
                                    int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                                    mcdeCount += 1;
                                    mPreI.addOrDelCart(cartListEntity.getMcdeId(), "" + mcdeCount);
                                } else {
                                    showToast(getString(R.string.gdpydy));
                                }
                            }
                        });
                        reduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (status) {
                                    int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                                    // A quantity of 1 sends "0", and a quantity of 0 sends
                                    // nothing.
                                    if (mcdeCount > 0) {
                                        mcdeCount -= 1;
                                        mPreI.addOrDelCart(cartListEntity.getMcdeId(), "" + mcdeCount);
                                    }
                                } else {
                                    showToast(getString(R.string.gdpydy));
                                }
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);

                adapter.setDataList(getDataList().get(position).getGoods());
            }
        };
        // Fills the outer list from the stored cart result. Later results refresh this adapter in
        // place through cartListSuccess while the popup is open.
        mCartListAdapter.setDataList(cartData.getResult().getCartList());
        recycler.setAdapter(mCartListAdapter);

        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the area marked for closing hides the popup only if it is still showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //点击清空购物车
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole cart in one request, going by the comment above; delCartSuccess
                // then closes the popup and reloads the cart and shop data.
                mPreI.delCart("1", null, null);
            }
        });
        detail_goods_settle_accounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checkout from the popup checks only the shop's open status, not the cart total
                // as the bottom-bar button does.
                if (status) {
                    //跳转确认订单界面
                    startActivity(new Intent(getActivity(), ActFirmOrder.class));
                } else {
                    showToast(getString(R.string.gdpydy));
                }
            }
        });
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Hides the progress dialog before showing the error text, so a failed request does not
        // leave the dialog on screen.
        disPro();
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

    @Override
    public void hintProView(boolean hint) {
        setHintProView(hint);
    }


    @Override
    public void addCartSuccess(TempResponse data) {
        // Both queries are needed: the cart query refreshes totals and the popup, and the shop
        // query refreshes each goods row's count.
        mPreI.cartList(true);
        mPreI.byIdQueryShop(shopId, "" + mstoLng, "" + mstoLat, true);

    }

    ResponseCartList cartData;

    @Override
    public void cartListSuccess(ResponseCartList data) {

        // Stored first, because changedisplayView and showPopupWindow read cartData rather than
        // the parameter.
        cartData = data;

        // The non-empty branch requires a result with at least one shop group. Anything else is
        // treated as an empty cart.
        if (!NullUtils.isNull(data.getResult()) && !NullUtils.isEmpty(data.getResult().getCartList())) {

            totalPrice = data.getResult().getTotalPrice();
            int goodnum = 0;
            // Adds up the number of goods in each shop group to get the badge count.
            for (int i = 0; i < data.getResult().getCartList().size(); i++) {
                goodnum += data.getResult().getCartList().get(i).getGoods().size();
            }
            totalNum = goodnum + "";
            changedisplayView(frag_shop_detail_goods_worse, frag_shop_detail_goods_settle_accounts, frag_shop_detail_goods_shopping_cart_image_num, frag_shop_detail_goods_settle_price);

            // While the popup is open its list and its bar are refreshed in place, instead of
            // building a new popup.
            if (popupWindow != null && popupWindow.isShowing() && mCartListAdapter != null) {
                mCartListAdapter.setDataList(data.getResult().getCartList());

                changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
            }
            // The flag is cleared before the popup opens, so only the click that asked for the
            // cart opens it.
            if (isShowCart) {
                isShowCart = false;
                showPopupWindow();
            }
        } else {
            // An empty cart resets both totals to "0", which also blocks bottom-bar checkout.
            totalPrice = "0";
            totalNum = "0";
            changedisplayView(frag_shop_detail_goods_worse, frag_shop_detail_goods_settle_accounts, frag_shop_detail_goods_shopping_cart_image_num, frag_shop_detail_goods_settle_price);

            // The empty-cart toast appears only when the user pressed the cart button, not on
            // background refreshes.
            if (isShowCart) {
                showToast(getString(R.string.gwcwk));
            }
            isShowCart = false;

            // An open popup stays on screen, but its list is emptied and its bar shows the zero
            // totals.
            if (popupWindow != null && popupWindow.isShowing() && mCartListAdapter != null) {
                mCartListAdapter.clear();
                changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
            }
        }
    }

    /**
     * Redraws one bar, either the fragment's or the popup's, from cartData. Each shop group whose
     * isIsPay is false adds its startPriceDifference to a running total that starts at "0", and
     * that total goes into the shortfall text. If no group is short, or there is no cart data, the
     * checkout button shows and the shortfall notice hides.
     */
    private void changedisplayView(TextView worse, TextView accounts, TextView num, TextView price) {

        String subPrice = "0";
        boolean ispays = true;
        if (cartData != null && cartData.getResult() != null && NullUtils.isNotEmpty(cartData.getResult().getCartList())) {
            for (ResponseCartList.ResultEntity.CartListEntity entity : cartData.getResult().getCartList()) {

                // One group below its minimum is enough to hide the checkout button, and every
                // short group adds its gap to the total shown.
                if (!entity.isIsPay()) {
                    ispays = false;
                    subPrice = TempDataUtils.doubleAddDouble(subPrice, entity.getStartPriceDifference());
                }
            }
        }


        if (!ispays) {
            worse.setVisibility(View.VISIBLE);
            accounts.setVisibility(View.GONE);
            worse.setText(String.format(getString(R.string.Still_Short), subPrice));
        } else {
            worse.setVisibility(View.GONE);
            accounts.setVisibility(View.VISIBLE);
        }


        // Price and count come from the fields set by cartListSuccess, not from the loop above, so
        // they must be set before this runs.
        price.setText("RM" + totalPrice);
        num.setText(totalNum);

    }

    @Override
    public void delCartSuccess(TempResponse data) {
        // The popup is closed first, so the reload does not redraw a cart that was just cleared.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mPreI.cartList(true);
        //查询店铺信息
        mPreI.byIdQueryShop(shopId, "" + mstoLng, "" + mstoLat, true);


    }

    @Override
    public void addOrDelCartSuccess(TempResponse data) {
        // The same double refresh as after adding, so the goods list and cart popup show the
        // server's new quantities.
        mPreI.cartList(true);
        //查询店铺信息
        mPreI.byIdQueryShop(shopId, "" + mstoLng, "" + mstoLat, true);
    }


    /**
     * 左
     */
    private ListBaseAdapter<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity> recyclerViewAdapter;
    /*右*/
    private ListBaseAdapter<ResponseByIdQueryShop.ResultEntity.GoodTypesEntity.GoodsEntity> rvCommonAdapter;


    private int num = 0;

    /**
     * Stays the same across shop reloads, so the selected category and its goods list survive a
     * refresh.
     */
    private int leftIndex = 0;

    @Override
    public void byIdQueryShopSuccess(ResponseByIdQueryShop data) {


        // The minimum order price is kept for the goods detail screen.
        startPrice = data.getResult().getMstoStartPrice();
        if (NullUtils.isNotEmpty(data.getResult().getGoodTypes())) {
            recyclerViewAdapter.setDataList(data.getResult().getGoodTypes());
            // Reloads the right list from the category at leftIndex, keeping the user's current
            // category selected.
            rvCommonAdapter.setDataList(data.getResult().getGoodTypes().get(leftIndex).getGoods());
        }
        // Only a business status of 1 counts as open. Any other value, such as "0", sets status to
        // false, which blocks quantity changes and checkout.
        int mstoBusinessStatus = TempDataUtils.string2Int(data.getResult().getMstoBusinessStatus());
        status = mstoBusinessStatus == 1;

    }
}
