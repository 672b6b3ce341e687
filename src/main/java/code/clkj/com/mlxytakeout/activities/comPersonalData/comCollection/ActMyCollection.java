/*
 * Shows the user's collected shops as a paged list, fetching pages through PreActMyCollectionImpl
 * and rendering them with an inline adapter. setListeners reads the stored location and creates
 * the presenter, and bindValues installs the adapter, the refresh hook and the item-click hook,
 * then forces the first load. Each refresh or load-more asks the presenter for one page. The
 * presenter answers through the ViewActMyCollectionI callbacks: collectionListSuccess replaces or
 * appends rows, and the onLoad methods report the outcome to the list.
 */
package code.clkj.com.mlxytakeout.activities.comPersonalData.comCollection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseCollectionList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 我的收藏界面
 */
public class ActMyCollection extends TempActivity implements ViewActMyCollectionI {

    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_my_collection_recycler)
    TempRecyclerView act_my_collection_recycler;

    private ListBaseAdapter<ResponseCollectionList.ResultEntity.DataEntity> rvCommonAdapter;
    private PreActMyCollectionI mPreI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Longitude and latitude sent with each page request. They stay null when no location is
     * stored, and are then passed on as null.
     */
    String mstoLng;
    String mstolat;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_my_collection);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getString(R.string.My_collection));
    }

    @Override
    protected void setListeners() {
        // The stored array is read with latitude at index 0 and longitude at index 1, the reverse
        // of the request's argument order.
        if(TempLoginConfig.getLocationStatus()){
            String[] location = TempLoginConfig.getLocationLatLng();
            mstolat = location[0];
            mstoLng = location[1];
        }
        // The refresh callback set in initRv calls mPreI, so the presenter has to exist before
        // bindValues triggers the first load.
        mPreI=new PreActMyCollectionImpl(this);
    }

    @Override
    protected void bindValues() {
        initRv();
        // The refreshing state is set and a refresh is forced only after the adapter and the
        // refresh listener exist, so the first page request goes out through initDataData.
        act_my_collection_recycler.refreshing();
        act_my_collection_recycler.forceToRefresh();
    }

    /***
     * 初始化列表
     */
    private void initRv() {
        act_my_collection_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommonAdapter = new ListBaseAdapter<ResponseCollectionList.ResultEntity.DataEntity>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.recommend_businessman_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                final ResponseCollectionList.ResultEntity.DataEntity data = getDataList().get(position);
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_title, data.getMstoName());
                holder.setImageURI(R.id.frag_take_out_recommended_brand_recyclerview_img, BaseUriConfig.makeImageUrl(data.getMstoImage()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_uptosend, String.format(getString(R.string.Delivery), data.getMstoStartPrice()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_shippingfee, String.format(getString(R.string.Delivery_charges), data.getMstoDeliveryPrice()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_time, String.format(getString(R.string.minutes), data.getDeliveryTime()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_distance, TempDataUtils.displayDistance(data.getDistance(), false) + "m");
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_score, data.getScore());
                RatingBar frag_take_out_recommended_brand_recyclerview_ratingbar = holder.getView(R.id.frag_take_out_recommended_brand_recyclerview_ratingbar);
                frag_take_out_recommended_brand_recyclerview_ratingbar.setStar(TempDataUtils.string2Float(data.getScore()));
                // A business status of 1 hides the frag_take_out_recommended_brand_ydy view, and
                // any other parsed value shows it.
                int status = TempDataUtils.string2Int(data.getMstoBusinessStatus());
                holder.getView(R.id.frag_take_out_recommended_brand_ydy).setVisibility(status == 1 ? View.GONE : View.VISIBLE);
            }
        };
        //设置适配器
        act_my_collection_recycler.setAdapter(rvCommonAdapter);
        //设置刷新下拉接口 上拉+下拉
        act_my_collection_recycler.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Page size and page number are sent as strings in that order. For page 2 with 10
                // rows, this calls collectionList(mstoLng, mstolat, "10", "2").
                mPreI.collectionList(mstoLng,mstolat,pageSize+"",currentPage+"");
            }
        });
        //recyclerView item点击监听
        act_my_collection_recycler.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only a logged-in user is taken to the tapped shop's details by its mstoId.
                // Anyone else is sent to the login screen instead.
                if (TempLoginConfig.sf_getLoginState()){
                    ActShopDetails.startActivityIntent(ActMyCollection.this,rvCommonAdapter.getDataList().get(pos).getMstoId());
                }else {
                    startActivity(new Intent(ActMyCollection.this,ActLogin.class));
                }
            }
        });
    }

    @OnClick({R.id.toolbar1_return})
    @Override
    protected void OnViewClicked(View view) {
        // When QuickClickUtils.checkClick reports true, the click is dropped before any action.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadFinish() {
        // The binder's unbind sets the recycler field to null, so these null checks drop presenter
        // callbacks that arrive after unbinding.
        if(act_my_collection_recycler!=null){
            act_my_collection_recycler.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        if(act_my_collection_recycler!=null){
            // The error text is shown only while the list is still bound.
            showToast(e.message);
            act_my_collection_recycler.executeOnLoadDataError();
        }
    }

    @Override
    public void onLoadDataSuccess() {
        if(act_my_collection_recycler!=null){
            act_my_collection_recycler.executeOnLoadDataSuccess();
        }
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void collectionListSuccess(ResponseCollectionList data) {
        if(act_my_collection_recycler!=null){
            // When isMore is false (a refresh or first load), the total page count is taken from
            // pageLength and the rows are replaced. A load-more appends to the existing rows.
            if(!act_my_collection_recycler.isMore()){
                // pageLength must be a decimal integer string, because Integer.valueOf throws
                // NumberFormatException otherwise.
                act_my_collection_recycler.totalPage=Integer.valueOf(data.getResult().getPageLength());
                rvCommonAdapter.setDataList(data.getResult().getData());
            }else{
                rvCommonAdapter.addAll(data.getResult().getData());
            }
        }
    }
}
