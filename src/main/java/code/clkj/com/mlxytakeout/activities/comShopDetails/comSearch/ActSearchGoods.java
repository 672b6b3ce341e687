/*
 * Provides the shop-scoped goods search screen: the shop id and a purchase-allowed flag come from
 * the launching intent, and the screen shows keyword chips, a result list and a bottom cart bar
 * with a pop-up cart. A search starts from the keyboard search key, the toolbar title or a keyword
 * chip. Each one makes the result list refresh, and this activity, registered as that list's
 * initDataListener, sends searchShopGood(type, keyword, mstoId) to the presenter. Cart changes
 * made from result rows or the cart pop-up also go through the presenter. Each success callback
 * refreshes the results and reloads the cart, and cartListSuccess then redraws the bar and any
 * open pop-up through changedisplayView, using the shared cartData, totalPrice and totalNum.
 */
package code.clkj.com.mlxytakeout.activities.comShopDetails.comSearch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comFirmOrder.ActFirmOrder;
import code.clkj.com.mlxytakeout.activities.comGoodDetail.ActGoodDetail;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseCartList;
import code.clkj.com.mlxytakeout.response.ResponseSearchShopGood;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.AutoLayoutManager;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.TempTextWatcher;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索商品界面
 */

public class ActSearchGoods extends TempActivity implements ViewActSearchGoodsI, TempRecyclerView.initDataListener {
    @Bind(R.id.search_goods_edit)
    EditText search_goods_edit;
    /**
     * Result list. It is hidden whenever the search text changes and shown again when a search is
     * submitted; onRestart uses its visibility to decide whether to reload.
     */
    @Bind(R.id.act_search_goods_recycler)
    TempRecyclerView act_search_goods_recycler;
    @Bind(R.id.search_goods_name)
    TextView search_goods_name;
    @Bind(R.id.search_goods_img)
    ImageView search_goods_img;
    @Bind(R.id.search_address_layout)
    LinearLayout search_address_layout;
    @Bind(R.id.search_goods_layout)
    LinearLayout search_goods_layout;

    //购物车
    @Bind(R.id.frag_shop_detail_goods_settle_accounts)
    TextView frag_shop_detail_goods_settle_accounts;
    @Bind(R.id.frag_shop_detail_goods_settle_price)
    TextView frag_shop_detail_goods_settle_price;
    @Bind(R.id.frag_shop_detail_goods_worse)
    TextView frag_shop_detail_goods_worse;
    @Bind(R.id.frag_shop_detail_goods_shopping_cart)
    FrameLayout frag_shop_detail_goods_shopping_cart;
    @Bind(R.id.frag_shop_detail_goods_shopping_cart_image_num)
    TextView frag_shop_detail_goods_shopping_cart_image_num;
    /**
     * Anchor view passed to showAtLocation when the cart pop-up is first shown; the local variable
     * named view in showPopupWindowCart hides this field, so that method writes this.view.
     */
    @Bind(R.id.view)
    View view;

    /**
     * Keyword chip list filled from the R.array.search_keyword resource in initRv; a tap on a chip
     * runs a search at once.
     */
    @Bind(R.id.act_search_keyword_rcv)
    RecyclerView act_search_keyword_rcv;
    @Bind(R.id.bottom_layout)
    FrameLayout layout_bottom;

    private ListBaseAdapter<String> keywordAdapter;


    /**
     * Cart pop-up. It is reused while it is still showing, and cartListSuccess pushes fresh data
     * into it only while isShowing() is true.
     */
    PopupWindow popupWindow1;
    /**
     * Search-mode pop-up, created again on every tap of search_goods_name and dismissed by
     * MyListener.
     */
    private PopupWindow popupWindow;
    String mstoId;
    /**
     * Search mode sent to searchShopGood: "1" is set in findViews and by the contains option, "2"
     * by the filter option.
     */
    String type;
    /**
     * Last submitted search text. It stays null until the first search, which makes initDataData
     * skip the request, and it is sent again on every later refresh.
     */
    String keyword;
    List<String> keywords;

    /**
     * Latest cart response; changedisplayView reads it to work out the minimum-order shortfall,
     * and showPopupWindowCart reads it to fill the pop-up.
     */
    ResponseCartList cartData;
    private PreActSearchGoodsI mPreI;
    private ListBaseAdapter<ResponseSearchShopGood.ResultBean> rvCommonAdapter;
    private ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity> mCartListAdapter;


    /**
     * Stays null in this class and is only passed on to ActGoodDetail when a result is tapped.
     */
    private String startPrice = null;
    /**
     * Cart total from the latest cart response, set to "0" when the cart is empty; both checkout
     * buttons refuse to proceed when it is empty or exactly "0".
     */
    private String totalPrice;
    /**
     * Number of CartListEntity groups in the cart response, not the sum of item quantities; for
     * example, two groups holding five items in all show 2 on the cart badge.
     */
    private String totalNum;
    /**
     * Read from the "status" intent extra, which defaults to true; when it is false, the add and
     * reduce buttons do not send cart requests.
     */
    private boolean status = true;
    /**
     * Set when the cart icon is tapped so that the next cartListSuccess either opens the cart
     * pop-up or shows the empty-cart toast; both branches reset it.
     */
    private boolean isShowCart;

    /**
     * Views inside the cart pop-up, looked up again on each showPopupWindowCart call; they are
     * null until the pop-up has been shown once.
     */
    TextView detail_goods_settle_accounts, detail_goods_worse, cart_image_num, cart_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_search_goods);
    }

    @Override
    protected void findViews() {
        // Resets the search mode to "1" so that a first search runs in contains mode before the
        // user picks a mode.
        type = "1";
        mstoId = getIntent().getStringExtra("shopId");
        status = getIntent().getBooleanExtra("status", true);
        // The layout holds both an address-search bar and a goods-search bar; this screen keeps
        // only the goods bar.
        search_address_layout.setVisibility(View.GONE);
        search_goods_layout.setVisibility(View.VISIBLE);

    }


    @Override
    protected void setListeners() {

        // The presenter must exist before initRv, because the row click handlers and initDataData
        // call mPreI; the first cartList call fills the bottom bar before any search is made.
        mPreI = new PreActSearchGoodsImpl(this);
        mPreI.cartList(false);
        initRv();
        // Every text change hides the results. The keyword chips come back only when the field is
        // cleared, so typing after a chip search leaves both lists hidden until a search is
        // submitted.
        search_goods_edit.addTextChangedListener(new TempTextWatcher(new TempTextWatcher.onAfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                if (NullUtils.isEmpty(search_goods_edit.getText().toString().trim())) {
                    act_search_keyword_rcv.setVisibility(View.VISIBLE);
                }
                act_search_goods_recycler.setVisibility(View.GONE);
            }
        }));


    }

    @Override
    protected void bindValues() {

    }

    /**
     * Handles only the IME search action. Returning false leaves the event unconsumed, so the
     * default editor handling still runs.
     */
    @OnEditorAction(R.id.search_goods_edit)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = search_goods_edit.getText().toString().trim();
            // rvCommonAdapter is set in initRv during setListeners; if it is still null, the
            // search is dropped and the result list is hidden.
            if (rvCommonAdapter != null) {
                if (NullUtils.isNotEmpty(keyword)) {
                    act_search_goods_recycler.setVisibility(View.VISIBLE);
                    // initRv registers this activity with setRefreshing, and its initDataData
                    // sends the actual search request using the keyword stored just above.
                    act_search_goods_recycler.forceToRefresh();
                    act_search_goods_recycler.refreshing();
                } else {
                    showToast(getString(R.string.Please_enter_the_name_of_the_commodity));
                }
            } else {
                act_search_goods_recycler.setVisibility(View.GONE);
            }
        }
        return false;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // The results and the cart are reloaded only if results were on screen, for example after
        // returning from the goods detail or order screen; if only the chips were showing, the
        // cart bar is not refreshed here.
        if (act_search_goods_recycler.getVisibility() == View.VISIBLE) {
            //请求当前网络数据
            act_search_goods_recycler.forceToRefresh();
            act_search_goods_recycler.refreshing();
            mPreI.cartList(false);
        }
    }

    @OnClick({R.id.frag_shop_detail_goods_shopping_cart, R.id.frag_shop_detail_goods_settle_accounts, R.id.toolbar2_right_title, R.id.toolbar2_return, R.id.search_goods_name})
    @Override
    protected void OnViewClicked(View v) {
        // When QuickClickUtils.checkClick() returns true, the click is ignored; this covers every
        // case in the switch.
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.search_goods_name:
                    showPopupWindow();
                    break;
                case R.id.toolbar2_right_title:
                    // Works like the keyboard search action but does not check rvCommonAdapter
                    // first; an empty or blank field only shows a toast.
                    keyword = search_goods_edit.getText().toString().trim();
                    if (NullUtils.isNotEmpty(keyword)) {
                        act_search_goods_recycler.setVisibility(View.VISIBLE);
                        act_search_goods_recycler.refreshing();
                        act_search_goods_recycler.forceToRefresh();
                    } else {
                        showToast(getString(R.string.Please_enter_the_name_of_the_commodity));

                    }
                    break;
                case R.id.toolbar2_return:
                    finish();
                    break;
                case R.id.frag_shop_detail_goods_shopping_cart://购物车弹窗

                    // The cart is always fetched again first; cartListSuccess opens the pop-up
                    // only if the cart is not empty, and otherwise shows a toast.
                    isShowCart = true;
                    mPreI.cartList(false);
                    break;
                case R.id.frag_shop_detail_goods_settle_accounts://去结算按钮
                    // This is a string comparison, so only an empty or null total or exactly "0"
                    // blocks checkout.
                    if (NullUtils.isEmpty(totalPrice) || totalPrice.equals("0")) {
                        showToast(getString(R.string.qxznxygmdsp));

                    } else {
                        startActivity(new Intent(ActSearchGoods.this, ActFirmOrder.class));
                    }
                    break;
            }
        }

    }

    //初始化RecyclerView
    private void initRv() {
        act_search_goods_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommonAdapter = new ListBaseAdapter<ResponseSearchShopGood.ResultBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_act_search;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int itemPosition) {
                // data is captured final so the click listeners below act on this row's bean; its
                // tempString field holds the spec id chosen for that row.
                final ResponseSearchShopGood.ResultBean data = rvCommonAdapter.getDataList().get(itemPosition);
                if (NullUtils.isNotEmpty(data.getMgooImage()))
                    holder.setImageURI(R.id.shop_detail_goods_rv_img, BaseUriConfig.makeImageUrl(data.getMgooImage()));
                if (NullUtils.isNotEmpty(data.getMgooName()))
                    holder.setText(R.id.shop_detail_goods_rv_name, data.getMgooName());
                if (NullUtils.isNotEmpty(data.getMgooPrice()))
                    holder.setText(R.id.shop_detail_goods_rv_price, "RM" + data.getMgooPrice());
                TextView shop_detail_goods_rv_num = holder.getView(R.id.shop_detail_goods_rv_num);
                // Counts below zero, and values that string2Int turns into zero or less, show as 0
                // with the inactive reduce icon.
                int goodCount = TempDataUtils.string2Int(data.getGoodCount());
                final ImageView shop_detail_goods_rv_num_reduce = holder.getView(R.id.shop_detail_goods_rv_num_reduce);
                if (goodCount <= 0) {
                    shop_detail_goods_rv_num_reduce.setImageResource(R.mipmap.food_details_reduce);
                    goodCount = 0;
                } else {
                    shop_detail_goods_rv_num_reduce.setImageResource(R.mipmap.reduce2);
                }
                shop_detail_goods_rv_num.setText(String.valueOf(goodCount));

                shop_detail_goods_rv_num_reduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status) {
                            // The count is read again at click time rather than taken from the
                            // bind; at 0 nothing is sent, otherwise the new count goes with the
                            // cart entry id, for example 3 sends "2".
                            int goodCount = TempDataUtils.string2Int(data.getGoodCount());
                            if (goodCount != 0) {
                                mPreI.addOrDelCart(data.getMcdeId(), goodCount - 1 + "");
                            }
                        } else {
                            showToast(getString(R.string.gdpydy));
                        }
                    }
                });
                //加入到购物车

                holder.getView(R.id.shop_detail_goods_rv_num_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status) {
                            int goodCount = TempDataUtils.string2Int(data.getGoodCount());
                            // Adding sends the goods id, the current count plus one (0 sends "1")
                            // and the spec id chosen on this row.
                            mPreI.addCart(data.getMgooId(), goodCount + 1 + "", data.tempString);
                        } else {
                            showToast(getString(R.string.gdpydy));

                        }
                    }
                });

                //具体口味的 设置
                //设置口味的
                RecyclerView specRecyclerView = holder.getView(R.id.shop_detail_goods_right_rvlayout_spec_rcv);
                specRecyclerView.setLayoutManager(new LinearLayoutManager(ActSearchGoods.this, LinearLayoutManager.HORIZONTAL, false));
                final ListBaseAdapter<ResponseSearchShopGood.ResultBean.SpecifyConnsBean> specifyConnsEntityListBaseAdapter = new ListBaseAdapter<ResponseSearchShopGood.ResultBean.SpecifyConnsBean>(ActSearchGoods.this) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.shop_detail_goods_right_rvlayout_spec_item;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int position) {
                        // A spec chip is drawn as selected when its mgspId equals the id stored on
                        // the parent row's bean.
                        boolean check = getDataList().get(position).getMgspId().equals(data.tempString);
                        //字体选择器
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

                specifyConnsEntityListBaseAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseSearchShopGood.ResultBean.SpecifyConnsBean>() {
                    @Override
                    public void OnItemClick(View itemView, int position, ResponseSearchShopGood.ResultBean.SpecifyConnsBean specifyConnsEntity) {
                        // The selection is written back to the result bean, so it survives
                        // rebinding and is used by the add button; only the spec adapter is
                        // redrawn.
                        rvCommonAdapter.getDataList().get(itemPosition).tempString = specifyConnsEntity.getMgspId();
                        specifyConnsEntityListBaseAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        act_search_goods_recycler.setAdapter(rvCommonAdapter);
        // Registers this activity as the list's initDataListener, which is what connects a refresh
        // to initDataData.
        act_search_goods_recycler.setRefreshing(this);
        rvCommonAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseSearchShopGood.ResultBean>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseSearchShopGood.ResultBean resultBean) {
                // Opens goods detail with the goods id, startPrice and the status flag.
                ActGoodDetail.startActivityIntent(ActSearchGoods.this, resultBean.getMgooId(), startPrice, status);
            }
        });

        act_search_keyword_rcv.setLayoutManager(new AutoLayoutManager());
        // The chip list is copied from the string array resource into a fresh ArrayList.
        keywords = new ArrayList<>();
        String[] searchArray = getResources().getStringArray(R.array.search_keyword);
        Collections.addAll(keywords, searchArray);

        keywordAdapter = new ListBaseAdapter<String>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.act_good_search_keyword_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                holder.setText(R.id.act_search_keyword_item_text, getDataList().get(position));
            }
        };
        keywordAdapter.setDataList(keywords);
        act_search_keyword_rcv.setAdapter(keywordAdapter);
        keywordAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void OnItemClick(View itemView, int position, String s) {
                keyword = s;
                // setText fires the text watcher, which hides the results, so the visibility
                // changes must come after it for the results to stay visible.
                search_goods_edit.setText(keyword);
                act_search_goods_recycler.setVisibility(View.VISIBLE);
                act_search_keyword_rcv.setVisibility(View.GONE);
                act_search_goods_recycler.forceToRefresh();
                act_search_goods_recycler.refreshing();
            }
        });
        // Chips are shown first, before any search has been made.
        act_search_keyword_rcv.setVisibility(View.VISIBLE);

    }

    //查询方式弹窗
    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.search_goods_popup_layout, null);
        // A new full-screen, focusable pop-up with no background drawable is built on every call,
        // placed below search_goods_name with a 5 pixel vertical offset.
        popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        PopupWindowCompat.showAsDropDown(popupWindow, search_goods_name, 0, 5, Gravity.BOTTOM | Gravity.LEFT);
        TextView search_goods_popup_contain = (TextView) view.findViewById(R.id.search_goods_popup_contain);
        TextView search_goods_popup_filtration = (TextView) view.findViewById(R.id.search_goods_popup_filtration);
        // A single listener handles both options and tells them apart by view id.
        MyListener myListener = new MyListener();
        search_goods_popup_contain.setOnClickListener(myListener);
        search_goods_popup_filtration.setOnClickListener(myListener);
    }

    //查询方式监听器
    private class MyListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!QuickClickUtils.checkClick()) {
                switch (view.getId()) {
                    case R.id.search_goods_popup_contain:
                        search_goods_name.setText(R.string.contains);
                        type = "1";
                        popupWindow.dismiss();
                        break;
                    case R.id.search_goods_popup_filtration:
                        search_goods_name.setText(R.string.filter);
                        type = "2";
                        popupWindow.dismiss();
                        break;
                }
            }
        }
    }

    /**
     * 加载完成
     */
    @Override
    public void onLoadFinish() {
        // Skips updating the list once the activity is finishing, since a load can finish after
        // the user has left.
        if (!isFinishing())
            act_search_goods_recycler.executeOnLoadFinish();

    }

    /**
     * 加载错误
     */
    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        act_search_goods_recycler.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        act_search_goods_recycler.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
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
    public void searchShopGoodSuccess(ResponseSearchShopGood data) {
        // Replaces the whole result list with the response; there is no paging or appending here.
        rvCommonAdapter.setDataList(data.getResult());
    }

    /**
     * 加入到购物车
     */
    @Override
    public void addCartSuccess(TempResponse data) {
        // Refreshes the results so each row shows its new goodCount, then reloads the cart for the
        // bar and pop-up.
        act_search_goods_recycler.refreshing();
        mPreI.cartList(true);

    }

    @Override
    public void cartListSuccess(ResponseCartList data) {
        cartData = data;
        // An empty cart is handled the same way whether getResult() is null or its cart list is
        // empty.
        if (NullUtils.isNull(data.getResult()) || NullUtils.isEmpty(data.getResult().getCartList())) {
            totalPrice = "0";
            totalNum = "0";
            // With an empty cartData, changedisplayView finds no unpaid groups, so the settle
            // button is shown with a total of "0".
            changedisplayView(frag_shop_detail_goods_worse, frag_shop_detail_goods_settle_accounts, frag_shop_detail_goods_shopping_cart_image_num, frag_shop_detail_goods_settle_price);
            if (isShowCart) {
                showToast(getString(R.string.gwcwk));
            }
            isShowCart = false;
            // An open pop-up is emptied and its bar updated but not closed, for example after the
            // clear-all action.
            if (popupWindow1 != null && popupWindow1.isShowing() && mCartListAdapter != null) {
                mCartListAdapter.clear();
                changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
            }
        } else {
            totalPrice = data.getResult().getTotalPrice();
            // The badge count is the number of groups, read from the list size.
            totalNum = data.getResult().getCartList().size() + "";
            changedisplayView(frag_shop_detail_goods_worse, frag_shop_detail_goods_settle_accounts, frag_shop_detail_goods_shopping_cart_image_num, frag_shop_detail_goods_settle_price);
            if (popupWindow1 != null && popupWindow1.isShowing() && mCartListAdapter != null) {
                mCartListAdapter.setDataList(data.getResult().getCartList());
                changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
            }
            // Opens the pop-up only on the response to a cart icon tap, not on reloads that follow
            // add or reduce actions.
            if (isShowCart) {
                isShowCart = false;
                showPopupWindowCart();
            }
        }

    }


    @Override
    public void delCartSuccess(TempResponse data) {

        // Same refresh pair as after adding, so the result counts and the cart stay in step after
        // a delete or clear.
        act_search_goods_recycler.refreshing();
        mPreI.cartList(true);
    }

    /**
     * 购物车商品数量增减成功
     */
    @Override
    public void addOrDelCartSuccess(TempResponse data) {
        // Same refresh pair, used after quantity changes from a result row or the pop-up.
        act_search_goods_recycler.refreshing();
        mPreI.cartList(true);

    }


    /**
     * 初始化数据
     *
     * @param currentPage 当前的页码
     * @param pageSize    每页的条数
     */
    @Override
    public void initDataData(int currentPage, int pageSize) {
        // currentPage and pageSize are ignored, so each refresh asks for the full result again;
        // with a null keyword, nothing is requested until the first search.
        if (mPreI != null && keyword != null) {
            mPreI.searchShopGood(type, keyword, mstoId);
        }
    }

    /**
     * 是否显示仅加载进度框
     */
    @Override
    public void hintProView(boolean hint) {
        setHintProView(hint);
    }


    //显示底部购物车弹窗
    private void showPopupWindowCart() {
        View view;
        // If the pop-up is already showing, its content view is reused, so repeated taps rebind it
        // instead of stacking a new window.
        if (popupWindow1 != null && popupWindow1.isShowing()) {
            view = popupWindow1.getContentView();
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.shopping_cart, null);
            popupWindow1 = new PopupWindow();
            popupWindow1.setContentView(view);
            popupWindow1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow1.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow1.setFocusable(true);
            popupWindow1.setOutsideTouchable(true);
            popupWindow1.setBackgroundDrawable(null);
            popupWindow1.showAtLocation(this.view, Gravity.TOP, 0, 0);
        }

        // The pop-up views are assigned to fields so that cartListSuccess can redraw the pop-up
        // bar on later reloads; the ids are looked up only inside the pop-up view.
        cart_image_num = (TextView) view.findViewById(R.id.frag_shop_detail_goods_shopping_cart_image_num);
        cart_price = (TextView) view.findViewById(R.id.cart_price);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.shopping_cart_popup_recycler);
        View cartView = view.findViewById(R.id.shopping_cart_view1);
        TextView shopping_cart_popup_clear = (TextView) view.findViewById(R.id.shopping_cart_popup_clear);
        detail_goods_settle_accounts = (TextView) view.findViewById(R.id.frag_shop_detail_goods_settle_accounts);
        detail_goods_worse = (TextView) view.findViewById(R.id.frag_shop_detail_goods_worse);
        // The pop-up bar is drawn from the same cartData, totalPrice and totalNum as the screen's
        // bottom bar.
        changedisplayView(detail_goods_worse, detail_goods_settle_accounts, cart_image_num, cart_price);
        recycler.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext(), OrientationHelper.VERTICAL, false));
        recycler.setNestedScrollingEnabled(false);
        // A new group adapter is made on each call; later reloads update it through setDataList in
        // cartListSuccess.
        mCartListAdapter = new ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.shopping_cart_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                holder.setText(R.id.shopping_cart_popup_recycler_title, getDataList().get(position).getMstoName());
                final RecyclerView recyclerView = holder.getView(R.id.shopping_cart_rcv);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(ActSearchGoods.this, LinearLayoutManager.VERTICAL, false));
                // Each group row builds its own inner adapter for that group's goods list.
                ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity.GoodsEntity> adapter = new ListBaseAdapter<ResponseCartList.ResultEntity.CartListEntity.GoodsEntity>(ActSearchGoods.this) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.shopping_cart_item;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int position) {
                        final ResponseCartList.ResultEntity.CartListEntity.GoodsEntity cartListEntity = getDataList().get(position);
                        holder.setText(R.id.shopping_cart_popup_recycler_name, cartListEntity.getMgooName());
                        if (NullUtils.isNotEmpty(cartListEntity.getGoodsPrice()))
                            holder.setText(R.id.shopping_cart_popup_recycler_price, "RM" + cartListEntity.getGoodsPrice());
                        int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                        final ImageView reduce = holder.getView(R.id.shopping_cart_popup_recycler_reduce);
                        if (mcdeCount <= 0) {
                            reduce.setImageResource(R.mipmap.food_details_reduce);
                        } else {
                            reduce.setImageResource(R.mipmap.reduce2);
                        }
                        holder.setText(R.id.shopping_cart_popup_recycler_num, mcdeCount + "");
                        holder.getView(R.id.shopping_cart_popup_recycler_add).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Add is ignored silently when status is false, unlike reduce,
                                // which shows a toast; the quick-click guard runs after the status
                                // check.
                                if (!status) {
                                    return;
                                }
                                if (QuickClickUtils.checkClick()) {
                                    return;
                                }
                                int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                                mPreI.addOrDelCart(cartListEntity.getMcdeId(), (mcdeCount + 1) + "");

                            }
                        });
                        reduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (QuickClickUtils.checkClick()) {
                                    return;
                                }
                                if (status) {
                                    int mcdeCount = TempDataUtils.string2Int(cartListEntity.getMcdeCount());
                                    // A request is sent only when the count is above zero, for
                                    // example 1 sends "0".
                                    if (mcdeCount > 0)
                                        mPreI.addOrDelCart(cartListEntity.getMcdeId(), (mcdeCount - 1) + "");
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
        // Callers reach this only after cartListSuccess has found a non-empty cart list, so
        // getResult() is not null at this point.
        mCartListAdapter.setDataList(cartData.getResult().getCartList());
        recycler.setAdapter(mCartListAdapter);
        // Tapping the shopping_cart_view1 area closes the pop-up.
        cartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow1 != null && popupWindow1.isShowing()) {
                    popupWindow1.dismiss();
                }
            }
        });
        //清除所有购物车
        shopping_cart_popup_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear-all action calls delCart with "1" and two nulls; delCartSuccess then
                // reloads the results and the cart.
                mPreI.delCart("1", null, null);
            }
        });
        //去结算
        detail_goods_settle_accounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty-total check as the bottom bar's settle button.
                if (NullUtils.isEmpty(totalPrice) || totalPrice.equals("0")) {
                    showToast(getString(R.string.qxznxygmdsp));
                } else {
                    startActivity(new Intent(ActSearchGoods.this, ActFirmOrder.class));
                }
            }
        });
    }

    //设置底部购物车不同的显示状态（结算？凑单？）
    private void changedisplayView(TextView detail_goods_worse, TextView detail_goods_settle_accounts, TextView cart_image_num, TextView cart_price) {
        // subPrice starts as "0" and adds startPriceDifference from each group whose isIsPay() is
        // false.
        String subPrice = "0";
        //判断商品是否满足起送金额,采用for循环
        boolean ispays = true;
        if (cartData != null && cartData.getResult() != null && NullUtils.isNotEmpty(cartData.getResult().getCartList())) {
            for (ResponseCartList.ResultEntity.CartListEntity model : cartData.getResult().getCartList()) {
                // If any group is unpaid, the shortfall text replaces the settle button. For
                // example, unpaid differences of 5.5 and 2 give a sum of 7.5, which is formatted
                // into R.string.Still_Short.
                if (!model.isIsPay()) {
                    ispays = false;
                    subPrice = TempDataUtils.doubleAddDouble(subPrice, model.getStartPriceDifference());
                }
            }
        }
        //提交按钮是否显示
        if (!ispays) {
            detail_goods_worse.setVisibility(View.VISIBLE);
            detail_goods_settle_accounts.setVisibility(View.GONE);
            detail_goods_worse.setText(String.format(getString(R.string.Still_Short), subPrice));
        } else {
            detail_goods_worse.setVisibility(View.GONE);
            detail_goods_settle_accounts.setVisibility(View.VISIBLE);
        }
        //购物车商品总价
        cart_price.setText("RM" + totalPrice);
        //购物车图标上的数量
        cart_image_num.setText(totalNum);

    }


}
