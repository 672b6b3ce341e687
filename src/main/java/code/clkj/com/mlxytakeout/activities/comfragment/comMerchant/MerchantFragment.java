/*
 * Shows a paged list of shops in one of three sort orders, with a search shortcut in the toolbar.
 * The adapter and paging callback are set up once, and then the list is asked to refresh. The list
 * calls back with page and limit, which go to the presenter together with the stored location and
 * the current queryType. The presenter reports back through the ViewOrderDetailFragmentI methods.
 * queryShopListSuccess replaces the items on a first page and appends them otherwise, and the
 * load-state callbacks tell the list to finish or show an error. Choosing a sort label recolours
 * the labels, changes the shared queryType and triggers a new load.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comMerchant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comHomeSearch.ActHomeSearch;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lf.tempcore.tempUtil.statusUtil.StatusBarCompat2;

public class MerchantFragment extends TempFragment implements ViewOrderDetailFragmentI {


    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.toolbar1_return)
    ImageView toolbar1_return;
    @Bind(R.id.toolbar1_search)
    ImageView toolbar1_search;
    @Bind(R.id.act_food_highest_sales)
    TextView act_food_highest_sales;
    @Bind(R.id.act_food_closest)
    TextView act_food_closest;
    @Bind(R.id.act_food_most_comment)
    TextView act_food_most_comment;
    @Bind(R.id.frag_merchant_list_recyclerview)
    TempRecyclerView frag_merchant_list_recyclerview;

    /**
     * Set in setListeners; the paging callback calls it on every page request.
     */
    private PreOrderDetailFragmentI mPreI;
    private ListBaseAdapter<ResponseQueryShopList.ResultEntity.DataEntity> rvCommonAdapter;
    /**
     * Sort code sent with each query: "1" for the highest-sales label, "2" for closest and "3" for
     * most-comments, as set in OnViewClicked.
     */
    String queryType = "1";
    String mstoLat;// 用户位置纬度
    String mstoLng;// 用户位置经度


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant, container, false);
        LinearLayout top_LinearLayout = (LinearLayout) view.findViewById(R.id.top_LinearLayout);
        StatusBarCompat2.setStatusBarColor(getActivity(), top_LinearLayout, Color.parseColor("#000000"));
        return view;
    }

    @Override
    protected void setListeners() {

        // The location is read here only when the location status flag is set; otherwise mstoLat
        // and mstoLng stay null until the paging callback reads them.
        if (TempLoginConfig.getLocationStatus()) {
            String[] strings = TempLoginConfig.getLocationLatLng();
            mstoLat = strings[0];
            mstoLng = strings[1];
        }

        toolbar1_return.setVisibility(View.GONE);
        toolbar1_search.setVisibility(View.VISIBLE);
        toolbar1_title.setText(getString(R.string.Store_list));

        mPreI = new PreOrderDetailFragmentImpl(this);
        // The starting highlight matches queryType "2" set below: black marks the selected sort
        // and grey marks the others.
        act_food_highest_sales.setTextColor(Color.parseColor("#b1b1b1"));
        act_food_closest.setTextColor(Color.parseColor("#000000"));
        act_food_most_comment.setTextColor(Color.parseColor("#b1b1b1"));
        queryType = "2";
    }

    @Override
    protected void bundleValues() {
        // The adapter and paging callback have to be attached before the refresh that asks for the
        // first page, or that request would have no listener to run.
        initRv();
        frag_merchant_list_recyclerview.refreshing();
        frag_merchant_list_recyclerview.forceToRefresh();

    }

    private void initRv() {
        //列表
        frag_merchant_list_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCommonAdapter = new ListBaseAdapter<ResponseQueryShopList.ResultEntity.DataEntity>(getContext()) {

            @Override
            public int getLayoutId() {
                return R.layout.recommend_businessman_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // The bean is taken from the adapter's own list at the bound position, the same
                // list that setDataList and addAll fill.
                final ResponseQueryShopList.ResultEntity.DataEntity bean = getDataList().get(position);
                //标题
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_title, bean.getMstoName());
                //图片
                holder.setImageURI(R.id.frag_take_out_recommended_brand_recyclerview_img, BaseUriConfig.makeImageUrl(bean.getMstoImage()));
                //起送金额
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_uptosend, String.format(getString(R.string.Delivery), bean.getMstoStartPrice()));
                //运费
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_shippingfee, String.format(getString(R.string.Delivery_charges), bean.getMstoDeliveryPrice()));
                //时间
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_time, String.format(getString(R.string.minutes), bean.getDeliveryTime()));
                //距离
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_distance, bean.getDistance() + "m");
                //评分
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_score, bean.getAverage());
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.frag_take_out_recommended_brand_recyclerview_ratingbar);
                // The same average string shown as the score text is converted to drive the star
                // count.
                ratingBar.setStar(TempDataUtils.string2Float(bean.getAverage()));
                //是否营业
                int shop_state = TempDataUtils.string2Int(bean.getMstoBusinessStatus());
                holder.getView(R.id.frag_take_out_recommended_brand_ydy).setVisibility(shop_state == 1 ? View.GONE : View.VISIBLE);
            }
        };
        frag_merchant_list_recyclerview.setAdapter(rvCommonAdapter);
        // Every page request reads the location again without checking the location status, unlike
        // setListeners, and then passes page and limit as strings.
        frag_merchant_list_recyclerview.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int page, int limit) {
                String[] strings = TempLoginConfig.getLocationLatLng();
                mstoLat = strings[0];
                mstoLng = strings[1];
                mPreI.queryShopList(mstoLat, mstoLng, queryType, page + "", limit + "");
            }
        });
        // A tap opens the shop details only for a logged-in user; otherwise it opens the login
        // screen without passing the shop id.
        frag_merchant_list_recyclerview.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String mstoId = rvCommonAdapter.getDataList().get(position).getMstoId();
                if (TempLoginConfig.sf_getLoginState()) {
                    ActShopDetails.startActivityIntent(getContext(), mstoId);
                } else {
                    startActivity(new Intent(getActivity(), ActLogin.class));
                }
            }
        });
    }


    /**
     * These four ids match the views that the generated binder wires to this method.
     */
    @OnClick({ R.id.act_food_highest_sales, R.id.act_food_closest, R.id.act_food_most_comment, R.id.toolbar1_search})
    @Override
    protected void OnViewClicked(View v) {
        // When checkClick returns true, the click is dropped before any sort or navigation
        // happens.
        if (QuickClickUtils.checkClick()) return;
        switch (v.getId()) {

            // Each sort case highlights its own label, stores its code and starts a new load, so
            // the list is fetched again in the new order.
            case R.id.act_food_highest_sales:
                act_food_highest_sales.setTextColor(Color.parseColor("#000000"));
                act_food_closest.setTextColor(Color.parseColor("#b1b1b1"));
                act_food_most_comment.setTextColor(Color.parseColor("#b1b1b1"));
                queryType = "1";
                frag_merchant_list_recyclerview.refreshing();
                frag_merchant_list_recyclerview.forceToRefresh();
                break;
            case R.id.act_food_closest:
                act_food_highest_sales.setTextColor(Color.parseColor("#b1b1b1"));
                act_food_closest.setTextColor(Color.parseColor("#000000"));
                act_food_most_comment.setTextColor(Color.parseColor("#b1b1b1"));
                queryType = "2";
                frag_merchant_list_recyclerview.refreshing();
                frag_merchant_list_recyclerview.forceToRefresh();
                break;
            case R.id.act_food_most_comment:
                act_food_highest_sales.setTextColor(Color.parseColor("#b1b1b1"));
                act_food_closest.setTextColor(Color.parseColor("#b1b1b1"));
                act_food_most_comment.setTextColor(Color.parseColor("#000000"));
                queryType = "3";
                frag_merchant_list_recyclerview.refreshing();
                frag_merchant_list_recyclerview.forceToRefresh();
                break;
            // Search opens another screen and leaves queryType and the list unchanged.
            case R.id.toolbar1_search:
                startActivity(new Intent(getActivity(), ActHomeSearch.class));
                break;
        }
    }


    @Override
    public void onLoadFinish() {
        // Unlike the error and success callbacks, this one also skips the list once the fragment
        // is detached.
        if (!isDetached() && frag_merchant_list_recyclerview != null) {
            frag_merchant_list_recyclerview.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        if (frag_merchant_list_recyclerview != null) {
            frag_merchant_list_recyclerview.executeOnLoadDataError();
        }
    }

    @Override
    public void onLoadDataSuccess() {
        if (frag_merchant_list_recyclerview != null) {
            frag_merchant_list_recyclerview.executeOnLoadDataSuccess();
        }
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void queryShopListSuccess(ResponseQueryShopList responseQueryShopList) {
        // Responses with a missing result or missing data are ignored, and the list keeps its
        // current items.
        if (frag_merchant_list_recyclerview != null && (responseQueryShopList.getResult() != null && responseQueryShopList.getResult().getData() != null)) {
            // When isMore is false the page is treated as the first one: totalPage comes from
            // pageLength (for example "5" gives 5) and the items are replaced. Later pages are
            // appended.
            if (!frag_merchant_list_recyclerview.isMore()) {
                frag_merchant_list_recyclerview.totalPage = Integer.valueOf(responseQueryShopList.getResult().getPageLength());
                rvCommonAdapter.setDataList(responseQueryShopList.getResult().getData());
            } else {
                rvCommonAdapter.addAll(responseQueryShopList.getResult().getData());
            }
        }
    }
}
