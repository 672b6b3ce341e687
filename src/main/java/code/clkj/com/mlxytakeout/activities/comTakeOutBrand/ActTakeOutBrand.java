/*
 * Screen that lists recommended brand stores in a paged, pull-to-refresh TempRecyclerView.
 * setListeners reads the saved location, creates the presenter and starts the first load; the
 * list's refresh callback asks the presenter for a page with the current location and queryType,
 * and the presenter answers through recommendBrandSuccess and the load-state hooks.
 * recommendBrandSuccess replaces the rows on a fresh load and appends them when more pages are
 * being loaded. Three sort tabs change queryType, recolour themselves and force a reload, and
 * tapping a store opens its details for logged-in users or the login screen for guests.
 */
package code.clkj.com.mlxytakeout.activities.comTakeOutBrand;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.bean.MyRecyclerViewData1;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseRecommendBrand;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempAdapter.cy.CYRecyclerViewAdapter;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖菜单品牌
 */

public class ActTakeOutBrand extends TempActivity implements ViewActTakeOutBrandI {

    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    @Bind(R.id.act_brand_list_recyclerview)
    TempRecyclerView act_brand_list_recyclerview;

    @Bind(R.id.act_brand_highest_sales)
    TextView act_brand_highest_sales;

    @Bind(R.id.act_brand_closest)
    TextView act_brand_closest;

    @Bind(R.id.act_brand_most_comment)
    TextView act_brand_most_comment;

    @Bind(R.id.act_brand_lines)
    View act_brand_lines;

    private CYRecyclerViewAdapter<String> recyclerViewAdapter;

    String[] texts = new String[]{"一鸣寿司", "肯德基宅男", "樱恋精致花", "周黑鸭", "绝味鸭脖", "海盗熊零食", "Ganso元什么", "德克士"};
    int imgs1[] = new int[]{R.mipmap.shop_1, R.mipmap.shop_2, R.mipmap.sho_3, R.mipmap.shop_4, R.mipmap.shop_5};

    /**
     * Created in setListeners; the list's refresh callback calls it, so no refresh may fire before
     * it exists.
     */
    private PreActTakeOutBrandI mPreI;
    /**
     * Holds the displayed store rows; the item click also reads its data list to find the tapped
     * store's mstoId.
     */
    private ListBaseAdapter<ResponseRecommendBrand.ResultEntity.DataEntity> rvCommonAdapter;
    /**
     * Stay null unless TempLoginConfig reports a location, and are then sent as-is with every page
     * request.
     */
    String mstolat, mstoLng;
    /**
     * Sort selector sent to the server: "1", "2" or "3" as set by the tabs, starting at "2", the
     * value the act_brand_closest tab sets.
     */
    String queryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_take_out_brand);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getResources().getString(R.string.Recommended_brands));

        initRv();

    }

    @Override
    protected void setListeners() {

        queryType = "2";
        if (TempLoginConfig.getLocationStatus()) {
            // Index 0 is used as the latitude and index 1 as the longitude.
            String[] strings = TempLoginConfig.getLocationLatLng();
            mstolat = strings[0];
            mstoLng = strings[1];
        }

        // Must come before the refresh below, because the refresh callback calls
        // mPreI.recommendBrand.
        mPreI = new PreActTakeOutBrandImpl(this);


        initRv();

        // refreshing() together with forceToRefresh() starts the first load, which reaches
        // initDataData with the list's page number and page size.
        act_brand_list_recyclerview.refreshing();
        act_brand_list_recyclerview.forceToRefresh();
    }

    @Override
    protected void bindValues() {

    }

    private void initRv() {
        List<MyRecyclerViewData1> list1 = new ArrayList<MyRecyclerViewData1>();
        // The loop bound is imgs1.length, so texts needs at least that many entries; with 5 images
        // only the first 5 of the 8 names are paired.
        for (int i = 0; i < imgs1.length; i++) {
            MyRecyclerViewData1 data1 = new MyRecyclerViewData1();
            data1.setText(texts[i]);
            data1.setImg(imgs1[i]);
            list1.add(data1);
        }

        act_brand_list_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        act_brand_list_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        act_brand_list_recyclerview.setItemAnimator(new DefaultItemAnimator());

        // Rows are bound from the server's DataEntity objects, not from the local names and
        // images.
        rvCommonAdapter = new ListBaseAdapter<ResponseRecommendBrand.ResultEntity.DataEntity>(ActTakeOutBrand.this) {
            @Override
            public int getLayoutId() {
                return R.layout.recommend_businessman_rvlayout;
            }


            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseRecommendBrand.ResultEntity.DataEntity data = getDataList().get(position);

                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_title, data.getMstoName());
                holder.setImageURI(R.id.frag_take_out_recommended_brand_recyclerview_img, BaseUriConfig.makeImageUrl(data.getMstoImage()));

                // Each string resource is a format pattern with one slot, filled from the entity's
                // start price, delivery fee and delivery time.
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_uptosend, String.format(getString(R.string.Delivery), data.getMstoStartPrice()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_shippingfee, String.format(getString(R.string.Delivery_charges), data.getMstoDeliveryPrice()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_time, String.format(getString(R.string.minutes), data.getDeliveryTime()));
                // displayDistance formats the raw distance, and the unit suffix m is appended
                // here.
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_distance, TempDataUtils.displayDistance(data.getDistance(), false) + "m");

                //评论
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_score, data.getAverage());

                //星级
                RatingBar frag_take_out_recommended_brand_recyclerview_ratingbar = holder.getView(R.id.frag_take_out_recommended_brand_recyclerview_ratingbar);
                // The average arrives as a string; string2Float converts it for the star bar,
                // while the same string is shown as text above.
                float god_score_float = TempDataUtils.string2Float(data.getAverage());
                frag_take_out_recommended_brand_recyclerview_ratingbar.setStar(god_score_float);


            }
        };
        act_brand_list_recyclerview.setAdapter(rvCommonAdapter);


        // The list calls this whenever it needs a page; page number and size are turned into
        // strings for the presenter.
        act_brand_list_recyclerview.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                /**
                 *查询数据
                 */
                mPreI.recommendBrand(mstolat, mstoLng, queryType, currentPage + "", pageSize + "");
            }
        });

        act_brand_list_recyclerview.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Store details require login; a guest is sent to ActLogin, and this list is not
                // finished, so it stays underneath.
                if (TempLoginConfig.sf_getLoginState()) {
                    ActShopDetails.startActivityIntent(ActTakeOutBrand.this, rvCommonAdapter.getDataList().get(position).getMstoId());
                } else {
                    startActivity(new Intent(ActTakeOutBrand.this, ActLogin.class));
                }

            }
        });

    }

    @Override
    @OnClick({R.id.act_brand_highest_sales, R.id.act_brand_closest, R.id.act_brand_most_comment, R.id.toolbar1_return})
    protected void OnViewClicked(View v) {
        // Continues only when checkClick returns false, filtering rapid repeat taps on top of the
        // binder's debouncing.
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.act_brand_highest_sales:
                    // The chosen tab turns #292929 and the other two #575757; each tab case
                    // repeats this with its own queryType.
                    act_brand_highest_sales.setTextColor(Color.parseColor("#292929"));
                    act_brand_closest.setTextColor(Color.parseColor("#575757"));
                    act_brand_most_comment.setTextColor(Color.parseColor("#575757"));

                    queryType = "1";

                    // Forces a new load so the list is fetched again with the new queryType.
                    act_brand_list_recyclerview.refreshing();
                    act_brand_list_recyclerview.forceToRefresh();

                    break;
                case R.id.act_brand_closest:
                    act_brand_highest_sales.setTextColor(Color.parseColor("#575757"));
                    act_brand_closest.setTextColor(Color.parseColor("#292929"));
                    act_brand_most_comment.setTextColor(Color.parseColor("#575757"));

                    queryType = "2";

                    act_brand_list_recyclerview.refreshing();
                    act_brand_list_recyclerview.forceToRefresh();
                    break;
                case R.id.act_brand_most_comment:
                    act_brand_highest_sales.setTextColor(Color.parseColor("#575757"));
                    act_brand_closest.setTextColor(Color.parseColor("#575757"));
                    act_brand_most_comment.setTextColor(Color.parseColor("#292929"));

                    queryType = "3";

                    act_brand_list_recyclerview.refreshing();
                    act_brand_list_recyclerview.forceToRefresh();
                    break;
                case R.id.toolbar1_return:
                    this.finish();
                    break;
                default:
                    break;

            }
        }
    }


    @Override
    public void onLoadFinish() {
        // Skipped once the activity is finishing, since a request can complete after the user has
        // left the screen.
        if (!this.isFinishing()) {
            act_brand_list_recyclerview.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException ex) {
        // The exception details are not shown; the list only switches to its error state.
        act_brand_list_recyclerview.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        act_brand_list_recyclerview.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String data) {
        showToast(data);
    }

    @Override
    public void recommendBrandSuccess(ResponseRecommendBrand data) {
        // isMore() false means a fresh load: totalPage is reset from pageLength (e.g. "3" gives 3)
        // and the rows are replaced; otherwise the new page is appended to the existing rows.
        if (!act_brand_list_recyclerview.isMore()) {
            act_brand_list_recyclerview.totalPage = TempDataUtils.string2Int(data.getResult().getPageLength());
            rvCommonAdapter.setDataList(data.getResult().getData());
        } else {
            rvCommonAdapter.addAll(data.getResult().getData());
        }
    }


}
