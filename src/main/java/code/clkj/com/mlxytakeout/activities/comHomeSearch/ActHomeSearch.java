/*
 * Shows a paged list of shops that can be searched by keyword and sorted three ways. Any edit to
 * the search box hides the list. A keyboard search action or a tap on the right toolbar title
 * saves the typed text as the keyword and forces a refresh. A sort tab instead changes queryType
 * and refreshes. Each refresh calls back into initDataData, which asks the presenter for either a
 * keyword search or the plain shop list, using the stored location. The presenter answers through
 * the view callbacks, which fill the adapter and move the list between its loading, success and
 * error states. Tapping a shop opens its details when the user is logged in, and the login screen
 * otherwise.
 */
package code.clkj.com.mlxytakeout.activities.comHomeSearch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;
import code.clkj.com.mlxytakeout.widget.TempTextWatcher;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;

public class ActHomeSearch extends TempActivity implements ViewActHomeSearchI {
    @Bind(R.id.search_address_edit)
    EditText search_address_edit;
    @Bind(R.id.act_home_search_rcv)
    TempRecyclerView act_home_search_rcv;
    @Bind(R.id.act_food_highest_sales)
    TextView act_food_highest_sales;
    @Bind(R.id.act_food_closest)
    TextView act_food_closest;
    @Bind(R.id.act_food_most_comment)
    TextView act_food_most_comment;
    @Bind(R.id.toolbar2_right_title)
    TextView toolbar2_right_title;
    /**
     * The presenter is created in setListeners. That has to happen before the list asks for data,
     * because initDataData calls it directly.
     */
    private PreActHomeSearchI mPreI;
    private ListBaseAdapter<ResponseQueryShopList.ResultEntity.DataEntity> mAdapter;
    /**
     * The coordinates stay null when location status is off, and the null values are passed to the
     * presenter unchanged.
     */
    private String mstoLng;
    private String mstolat;

    /**
     * The value is sent to the server as a string and is changed only by the three sort tabs.
     */
    private String queryType = "1";  //1最高销量  2 最近   3 最多评论
    /**
     * The keyword stays null until the first submit. While NullUtils.isEmpty reports it empty,
     * refreshes use queryShopList instead of search.
     */
    private String keyword;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_search);
    }

    @Override
    protected void findViews() {
        search_address_edit.setHint(getString(R.string.please_enter));
        // Any change to the text hides the results until the next searchSuccess makes the list
        // visible again.
        search_address_edit.addTextChangedListener(new TempTextWatcher(new TempTextWatcher.onAfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {

                act_home_search_rcv.setVisibility(View.GONE);
            }
        }));

    }

    @Override
    protected void setListeners() {
        mPreI = new PreActHomeSearchImpl(this);
        // The location array is read as latitude at index 0 and longitude at index 1.
        if (TempLoginConfig.getLocationStatus()) {
            String[] locationLatLng = TempLoginConfig.getLocationLatLng();
            mstolat = locationLatLng[0];
            mstoLng = locationLatLng[1];
        }
        act_home_search_rcv.hideErrorLayout();
    }

    @Override
    protected void bindValues() {
        // The adapter and the refresh callback are set up here, after setListeners has created
        // mPreI.
        initRv();
    }

    @Override
    public void onLoadFinish() {
        // The presenter's completion can arrive after the screen has started finishing, so the
        // list is left alone in that case.
        if (!ActHomeSearch.this.isFinishing()) {
            act_home_search_rcv.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        showToast(e.message);
        act_home_search_rcv.executeOnLoadDataError();

    }

    @Override
    public void onLoadDataSuccess() {
        act_home_search_rcv.executeOnLoadDataSuccess();

    }

    @Override
    public void toast(String msg) {
        // The presenter calls this when the server flag is not 1, and then calls onLoadDataSuccess
        // right after it.
        act_home_search_rcv.hideErrorLayout();
        showToast(msg);
    }

    @Override
    public void searchSuccess(ResponseQueryShopList data) {
        act_home_search_rcv.setVisibility(View.VISIBLE);
        // When isMore is true, a later page has been requested and its rows are appended.
        // Otherwise this is the first page: the rows replace the old list and totalPage is set.
        // The page length therefore has to be a numeric string, because Integer.valueOf parses it.
        if (act_home_search_rcv.isMore()) {
            mAdapter.addAll(data.getResult().getData());
        } else {
            act_home_search_rcv.totalPage = Integer.valueOf(data.getResult().getPageLength());
            mAdapter.setDataList(data.getResult().getData());
        }
    }

    @OnEditorAction(R.id.search_address_edit)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH starts a query. Returning false leaves the keyboard to carry on
        // with its own handling of the action.
        switch (v.getId()) {
            case R.id.search_address_edit:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = search_address_edit.getText().toString();
                    // This refreshing/forceToRefresh pair is the same one every re-query in this
                    // class uses.
                    act_home_search_rcv.refreshing();
                    act_home_search_rcv.forceToRefresh();
                }
                break;

        }
        return false;
    }

    private void initRv() {
        act_home_search_rcv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListBaseAdapter<ResponseQueryShopList.ResultEntity.DataEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.recommend_businessman_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ResponseQueryShopList.ResultEntity.DataEntity data = getDataList().get(position);
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_title, data.getMstoName());
                holder.setImageURI(R.id.frag_take_out_recommended_brand_recyclerview_img, BaseUriConfig.makeImageUrl(data.getMstoImage()));
                // string2NotNull makes a missing price or time show up as "0" in the formatted
                // text.
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_uptosend, String.format(getString(R.string.Delivery), TempDataUtils.string2NotNull(data.getMstoStartPrice(), "0")));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_shippingfee, String.format(getString(R.string.Delivery_charges), TempDataUtils.string2NotNull(data.getMstoDeliveryPrice(), "0")));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_time, String.format(getString(R.string.minutes), TempDataUtils.string2NotNull(data.getDeliveryTime(), "0")));
                // The "m" unit is appended after the formatted distance.
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_distance, TempDataUtils.displayDistance(data.getDistance(), false) + "m");
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_score, data.getAverage());
                RatingBar frag_take_out_recommended_brand_recyclerview_ratingbar = (RatingBar) holder.getView(R.id.frag_take_out_recommended_brand_recyclerview_ratingbar);
                float average = TempDataUtils.string2Float(data.getAverage());
                frag_take_out_recommended_brand_recyclerview_ratingbar.setStar(average);

                // A business status of 1 hides the ydy view, and any other value, including one
                // that does not parse, shows it.
                int status = TempDataUtils.string2Int(data.getMstoBusinessStatus());
                holder.getView(R.id.frag_take_out_recommended_brand_ydy).setVisibility(status == 1 ? View.GONE : View.VISIBLE);
            }
        };
        act_home_search_rcv.setAdapter(mAdapter);
        act_home_search_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pagesize) {
                if (NullUtils.isEmpty(keyword)) {
                    // The paging numbers become strings by concatenation, so page 2 with size 10
                    // is sent as "2" and "10".
                    mPreI.queryShopList(mstolat, mstoLng, queryType, currentPage + "", pagesize + "");
                } else {
                    mPreI.search(mstolat, mstoLng, queryType, keyword, currentPage + "", pagesize + "");
                }

            }
        });
        act_home_search_rcv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TempLoginConfig.sf_getLoginState()) {
                    // The position indexes the adapter's current data list, so it refers to the
                    // rows that are on screen now.
                    String mstoId = mAdapter.getDataList().get(position).getMstoId();
                    ActShopDetails.startActivityIntent(ActHomeSearch.this, mstoId);
                } else {
                    startActivity(new Intent(ActHomeSearch.this, ActLogin.class));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.act_food_highest_sales, R.id.act_food_closest, R.id.act_food_most_comment, R.id.toolbar2_right_title, R.id.toolbar2_return})
    protected void OnViewClicked(View v) {
        // Each sort tab gives itself the selected colour and the other two the unselected colour,
        // stores its type, and then reloads from the first page.
        switch (v.getId()) {
            case R.id.act_food_highest_sales:
                act_food_highest_sales.setTextColor(Color.parseColor("#292929"));
                act_food_closest.setTextColor(Color.parseColor("#575757"));
                act_food_most_comment.setTextColor(Color.parseColor("#575757"));
                queryType = "1";  //1最高销量  2 最近   3 最多评论
                act_home_search_rcv.refreshing();
                act_home_search_rcv.forceToRefresh();
                break;
            case R.id.act_food_closest:
                act_food_highest_sales.setTextColor(Color.parseColor("#575757"));
                act_food_closest.setTextColor(Color.parseColor("#292929"));
                act_food_most_comment.setTextColor(Color.parseColor("#575757"));
                queryType = "2";  //1最高销量  2 最近   3 最多评论
                act_home_search_rcv.refreshing();
                act_home_search_rcv.forceToRefresh();
                break;
            case R.id.act_food_most_comment:
                act_food_highest_sales.setTextColor(Color.parseColor("#575757"));
                act_food_closest.setTextColor(Color.parseColor("#575757"));
                act_food_most_comment.setTextColor(Color.parseColor("#292929"));
                queryType = "3";  //1最高销量  2 最近   3 最多评论
                act_home_search_rcv.refreshing();
                act_home_search_rcv.forceToRefresh();
                break;
            case R.id.toolbar2_right_title:
                // This button behaves like the keyboard search action, but it does not check which
                // action fired.
                keyword = search_address_edit.getText().toString();
                act_home_search_rcv.refreshing();
                act_home_search_rcv.forceToRefresh();
                break;
            case R.id.toolbar2_return:
                // The return button just closes the screen.
                finish();
                break;
        }

    }
}
