/*
 * Lists the shops of one business type, filtered by a subtype tab and ordered by one of three sort
 * options. The presenter fetches the subtypes once to build the tabs: an All tab tagged with an
 * empty string comes first, then one tab per subtype. TempRecyclerView asks for pages through
 * initDataData, which sends the business type id, the freshly read location, choiceType, page,
 * limit and goodsType to the presenter. Tab selection, sort clicks and the subtype popup each
 * change goodsType or choiceType and then force the list to reload. Replies arrive through the
 * view callbacks: shopListSuccess replaces or appends rows, and the load callbacks end the list's
 * loading state.
 */
package code.clkj.com.mlxytakeout.activities.comFood;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comHomeSearch.ActHomeSearch;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.adapter.AdapterFoodListTop;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.RespObtainSubtype;
import code.clkj.com.mlxytakeout.response.ResponseShopList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺类型下的商家列表（子分类 + 排序）
 */
public class ActFoodActivity extends TempActivity implements ViewActFoodActivityI {
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_search)
    ImageView toolbar1_search;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_food_list_recyclerview)
    TempRecyclerView act_food_list_recyclerview;
    @Bind(R.id.act_food_tab)
    TabLayout act_food_tab;
    @Bind(R.id.act_food_highest_sales)
    TextView act_food_highest_sales;
    @Bind(R.id.act_food_closest)
    TextView act_food_closest;
    @Bind(R.id.act_food_most_comment)
    TextView act_food_most_comment;
    @Bind(R.id.act_food_lines)
    View act_food_lines;
    @Bind(R.id.act_food_arrow_img)
    ImageView act_food_arrow_img;

    /**
     * Both bindValues and the refresh callback dereference this, so it must be assigned in
     * setListeners before either of them runs.
     */
    private PreActFoodActivityI mPreI;
    private ListBaseAdapter<ResponseShopList.ResultEntity.DataEntity> rvCommonAdapter;
    /**
     * Holds the subtypes from the last obtainSubtype reply, in the same order as tabs 1..n because
     * tab 0 is All; showSubtypePopup relies on this offset of one.
     */
    private List<RespObtainSubtype.ResultEntity> subtypes = new ArrayList<>();
    private String mbtyId;
    /**
     * Sent unchanged to shopList. selectSort keeps it in step with the highlighted sort label.
     */
    private String choiceType = "2";// 1 销量最高 2 距离最近 3 评论最多
    /**
     * Always equals the tag of the selected tab. onTabSelected compares against it, so selecting
     * the same subtype again does not reload.
     */
    private String goodsType = "";// 子分类id，空 = 全部
    /**
     * Overwritten from TempLoginConfig on every page request, so a location change is picked up at
     * the next load.
     */
    String mstolat, mstoLng;

    /**
     * Both extras are read back in findViews: mbtyId is used for every request, and
     * businessTypeName only as the toolbar title.
     */
    public static void startActivityIntent(Context context, String mbtyId, String businessTypeName) {
        Intent intent = new Intent(context, ActFoodActivity.class);
        intent.putExtra("mbtyId", mbtyId);
        intent.putExtra("businessTypeName", businessTypeName);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_food);
    }

    @Override
    protected void findViews() {
        mbtyId = getIntent().getStringExtra("mbtyId");
        toolbar1_title.setText(getIntent().getStringExtra("businessTypeName"));
        // The adapter and the refresh listener must exist before any refresh is forced, as
        // bindValues does.
        initRv();
    }

    @Override
    protected void setListeners() {
        mPreI = new PreActFoodActivityImpl(this);
        // Starts with the closest option highlighted, matching choiceType's initial value of "2".
        // This call does not trigger a load.
        selectSort(act_food_closest, "2");
        act_food_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the subtype id, or "" for the All tab, as set in
                // obtainSubtypeSuccess.
                String type = (String) tab.getTag();
                // After removeAllTabs, the first tab added is selected automatically and fires
                // this listener. Its tag "" equals the default goodsType, so that first selection
                // does not start a second load.
                if (!TextUtils.equals(type, goodsType)) {
                    goodsType = type;
                    // The same refreshing and forceToRefresh pair restarts the list wherever a
                    // filter or sort changes.
                    act_food_list_recyclerview.refreshing();
                    act_food_list_recyclerview.forceToRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void bindValues() {
        // The subtype fetch and the first shop load run independently, so the shop list does not
        // wait for the tabs.
        mPreI.obtainSubtype(mbtyId);
        act_food_list_recyclerview.refreshing();
        act_food_list_recyclerview.forceToRefresh();
    }

    private void initRv() {
        act_food_list_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommonAdapter = new ListBaseAdapter<ResponseShopList.ResultEntity.DataEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.recommend_businessman_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseShopList.ResultEntity.DataEntity bean = getDataList().get(position);
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_title, bean.getMstoName());
                holder.setImageURI(R.id.frag_take_out_recommended_brand_recyclerview_img, BaseUriConfig.makeImageUrl(bean.getMstoImage()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_uptosend, String.format(getString(R.string.Delivery), bean.getMstoStartPrice()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_shippingfee, String.format(getString(R.string.Delivery_charges), bean.getMstoDeliveryPrice()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_time, String.format(getString(R.string.minutes), bean.getDeliveryTime()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_distance, TempDataUtils.displayDistance(bean.getDistance(), false) + "m");
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_score, bean.getAverage());
                RatingBar ratingBar = holder.getView(R.id.frag_take_out_recommended_brand_recyclerview_ratingbar);
                // The score text and the star bar show the same average value; string2Float
                // converts it for the bar.
                ratingBar.setStar(TempDataUtils.string2Float(bean.getAverage()));
                //是否营业
                int shop_state = TempDataUtils.string2Int(bean.getMstoBusinessStatus());
                // Status 1 hides this badge view; any other status value shows it.
                holder.getView(R.id.frag_take_out_recommended_brand_ydy).setVisibility(shop_state == 1 ? View.GONE : View.VISIBLE);
            }
        };
        act_food_list_recyclerview.setAdapter(rvCommonAdapter);
        act_food_list_recyclerview.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int page, int limit) {
                // The location is read again on each page request. Index 0 is passed as latitude
                // and index 1 as longitude, in the order shopList takes them.
                String[] strings = TempLoginConfig.getLocationLatLng();
                mstolat = strings[0];
                mstoLng = strings[1];
                mPreI.shopList(mbtyId, mstolat, mstoLng, choiceType, page + "", limit + "", goodsType);
            }
        });
        act_food_list_recyclerview.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening a shop requires a login. Otherwise the login screen opens, and the
                // tapped shop is not remembered.
                if (TempLoginConfig.sf_getLoginState()) {
                    // The position indexes the adapter's list directly.
                    ActShopDetails.startActivityIntent(ActFoodActivity.this, rvCommonAdapter.getDataList().get(position).getMstoId());
                } else {
                    startActivity(new Intent(ActFoodActivity.this, ActLogin.class));
                }
            }
        });
    }

    //排序：选中的变深色
    private void selectSort(TextView selected, String type) {
        act_food_highest_sales.setTextColor(Color.parseColor(selected == act_food_highest_sales ? "#292929" : "#575757"));
        act_food_closest.setTextColor(Color.parseColor(selected == act_food_closest ? "#292929" : "#575757"));
        act_food_most_comment.setTextColor(Color.parseColor(selected == act_food_most_comment ? "#292929" : "#575757"));
        // selectSort only recolours the labels and records the type, so callers must trigger the
        // reload themselves.
        choiceType = type;
    }

    //全部子分类弹窗
    private void showSubtypePopup() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The selected tab's text, or null when no tab is selected, is passed to the adapter as
        // its current choice.
        TabLayout.Tab current = act_food_tab.getTabAt(act_food_tab.getSelectedTabPosition());
        AdapterFoodListTop adapter = new AdapterFoodListTop(this, current == null ? null : String.valueOf(current.getText()));
        adapter.setDataList(subtypes);
        recyclerView.setAdapter(adapter);
        // The popup is focusable. Together with outside-touchable and a background drawable, this
        // lets a tap outside the popup dismiss it.
        final PopupWindow popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        adapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespObtainSubtype.ResultEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, RespObtainSubtype.ResultEntity entity) {
                popupWindow.dismiss();
                // Popup position p maps to tab p + 1 because tab 0 is All. For example, the third
                // subtype (position 2) selects tab 3. Selecting the tab fires onTabSelected, which
                // changes goodsType and reloads.
                act_food_tab.getTabAt(position + 1).select();
            }
        });
        // The grid opens directly below the tab strip.
        popupWindow.showAsDropDown(act_food_tab);
    }

    @OnClick({R.id.toolbar1_return, R.id.toolbar1_search, R.id.act_food_highest_sales, R.id.act_food_closest, R.id.act_food_most_comment, R.id.act_food_arrow_img})
    @Override
    protected void OnViewClicked(View v) {
        // When checkClick returns true, the click is dropped before any action runs.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
            case R.id.toolbar1_search:
                startActivity(new Intent(this, ActHomeSearch.class));
                break;
            case R.id.act_food_highest_sales:
                selectSort(act_food_highest_sales, "1");
                act_food_list_recyclerview.refreshing();
                act_food_list_recyclerview.forceToRefresh();
                break;
            case R.id.act_food_closest:
                selectSort(act_food_closest, "2");
                act_food_list_recyclerview.refreshing();
                act_food_list_recyclerview.forceToRefresh();
                break;
            case R.id.act_food_most_comment:
                selectSort(act_food_most_comment, "3");
                act_food_list_recyclerview.refreshing();
                act_food_list_recyclerview.forceToRefresh();
                break;
            case R.id.act_food_arrow_img:
                // Until the subtypes have loaded there is nothing to show, so the arrow does
                // nothing.
                if (!subtypes.isEmpty()) {
                    showSubtypePopup();
                }
                break;
        }
    }

    @Override
    public void shopListSuccess(ResponseShopList data) {
        // A reply without a result or data is ignored, and the current rows and page count stay as
        // they are.
        if (data.getResult() == null || data.getResult().getData() == null) {
            return;
        }
        // When isMore is false, totalPage is reset from pageLength and the rows are replaced. When
        // it is true, the new page is appended.
        if (!act_food_list_recyclerview.isMore()) {
            act_food_list_recyclerview.totalPage = TempDataUtils.string2Int(data.getResult().getPageLength());
            rvCommonAdapter.setDataList(data.getResult().getData());
        } else {
            rvCommonAdapter.addAll(data.getResult().getData());
        }
    }

    @Override
    public void obtainSubtypeSuccess(RespObtainSubtype data) {
        // A null result becomes an empty list, so neither the loop below nor the popup's isEmpty
        // check ever sees null.
        subtypes = data.getResult() == null ? new ArrayList<RespObtainSubtype.ResultEntity>() : data.getResult();
        act_food_tab.removeAllTabs();
        // The All tab always comes first, tagged "" to match goodsType's default. Subtype tabs
        // follow, each tagged with its id.
        act_food_tab.addTab(act_food_tab.newTab().setText(R.string.pay_food_all).setTag(""));
        for (RespObtainSubtype.ResultEntity entity : subtypes) {
            act_food_tab.addTab(act_food_tab.newTab().setText(entity.getMbtyName()).setTag(entity.getMbtyId()));
        }
    }

    @Override
    public void onLoadFinish() {
        // Skipped while the screen is finishing, so the list is not touched after it starts
        // closing.
        if (!isFinishing()) {
            act_food_list_recyclerview.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        act_food_list_recyclerview.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        act_food_list_recyclerview.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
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
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Closes any progress dialog before showing the error message.
        disPro();
        showToast(e.message);
    }
}
