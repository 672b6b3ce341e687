/*
 * Shows a shop's rating summary and a paged list of its customer comments. The host passes the
 * shop id through initData before setup. setListeners then builds the presenter, wires the list
 * and starts loading. The list's initDataListener turns each page request into a presenter call.
 * The presenter answers through the view methods below: score text and stars, rows replaced on a
 * fresh load or appended on load-more, and load state passed back to TempRecyclerView. Tapping a
 * comment thumbnail opens that comment's images in ActImagePreview.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comShopDetailsComments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseQueryShopCommentList;
import code.clkj.com.mlxytakeout.response.ResponseTotalShopScore;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsCommentsFragment extends TempFragment implements ViewShopDetailsCommentsFragmentI {

    @Bind(R.id.frag_shop_details_comments_recycler)
    TempRecyclerView frag_shop_details_comments_recycler;
    @Bind(R.id.frag_shop_deatil_pf1)
    TextView frag_shop_deatil_pf1;
    @Bind(R.id.frag_shop_deatil_rating1)
    RatingBar frag_shop_deatil_rating1;
    @Bind(R.id.frag_shop_deatil_pf2)
    TextView frag_shop_deatil_pf2;
    @Bind(R.id.frag_shop_deatil_rating2)
    RatingBar frag_shop_deatil_rating2;
    private PreShopDetailsCommentsFragmentI mPreI;
    /**
     * Rows of the outer list; replaced or extended only by queryShopCommentListSuccess.
     */
    private ListBaseAdapter<ResponseQueryShopCommentList.ResultEntity.DataEntity> mListBaseAdapter;

    /**
     * Set only through initData; read during setup and on every page request, and when empty
     * setListeners requests nothing.
     */
    private String shopId;
    private int[] imgs = {R.mipmap.shop_detail_screenshot, R.mipmap.shop_detail_screenshot_2};

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_details_comments, container, false);
    }

    @Override
    protected void setListeners() {
        // The presenter must exist before initRv registers the page listener that calls it.
        mPreI = new PreShopDetailsCommentsFragmentImpl(this);
        initRv();
        // Loading starts only if initData supplied an id before this point; a later initData call
        // does not start it.
        if (NullUtils.isNotEmpty(shopId)) {
            // The list request is not sent directly here; page requests reach the presenter
            // through the initDataListener set in initRv, while the score request is sent just
            // below.
            frag_shop_details_comments_recycler.refreshing();
            frag_shop_details_comments_recycler.forceToRefresh();
            mPreI.totalShopScore(shopId);
        }
    }

    @Override
    protected void bundleValues() {
    }

    private void initRv() {
        frag_shop_details_comments_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mListBaseAdapter = new ListBaseAdapter<ResponseQueryShopCommentList.ResultEntity.DataEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.fragment_shop_details_comments_rv;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // getDataList() holds the adapter's current rows, filled by setDataList on a fresh
                // load or addAll on load-more.
                ResponseQueryShopCommentList.ResultEntity.DataEntity dataEntity = getDataList().get(position);
                holder.setImageURI(R.id.frag_shop_details_comments_rv_customer_head, BaseUriConfig.makeImageUrl(dataEntity.getMuseImage()));
                holder.setText(R.id.frag_shop_details_comments_rv_customer_name, dataEntity.getMuseNickName());
                holder.setText(R.id.frag_shop_details_comments_rv_comment_time, dataEntity.getMocoCreateTime());
                RatingBar ratingbar = holder.getView(R.id.frag_shop_details_comments_rv_ratingbar);
                // The score string is parsed for the stars but shown unparsed as text, so "4.5"
                // gives 4.5 stars and the label "4.5".
                ratingbar.setStar(TempDataUtils.string2Float(dataEntity.getMocoStoreScore()));
                holder.setText(R.id.frag_shop_details_comments_rv_ratingbar_score, dataEntity.getMocoStoreScore());
                holder.setText(R.id.frag_shop_details_comments_rv_customer_comments, dataEntity.getMocoSellerContent());
                // Visibility is set in both branches because row views are reused; the reply text
                // is the R.string.sjfh_1 prefix followed by the reply.
                if (NullUtils.isNotEmpty(dataEntity.getMallOrderComment())) {
                    holder.getView(R.id.frag_shop_details_comments_rv_business_reply).setVisibility(View.VISIBLE);
                    holder.setText(R.id.frag_shop_details_comments_rv_business_reply, getString(R.string.sjfh_1) + dataEntity.getMallOrderComment());
                } else {
                    holder.getView(R.id.frag_shop_details_comments_rv_business_reply).setVisibility(View.GONE);
                }
                if (NullUtils.isNotEmpty(dataEntity.getMocoSellerImage())) {
                    // The image field is a comma-separated list of paths: "a.jpg,b.jpg" gives two
                    // thumbnails at positions 0 and 1, each passed through makeImageUrl when
                    // shown.
                    final String[] images = dataEntity.getMocoSellerImage().split(",");
                    RecyclerView recyclerView = holder.getView(R.id.frag_shop_details_comments_rv_recycler);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // A new horizontal adapter is built on every bind, so a row's thumbnails come
                    // only from its own comment.
                    ListBaseAdapter<String> recyclerViewAdapter = new ListBaseAdapter<String>(getActivity()) {

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_listview1;
                        }

                        @Override
                        public void onBindItemHolder(SuperViewHolder holder, int position) {
                            holder.setImageURI(R.id.item_img1, BaseUriConfig.makeImageUrl(getDataList().get(position)));
                        }
                    };
                    recyclerViewAdapter.setDataList(TempDataUtils.StringToList(images));
                    recyclerViewAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void OnItemClick(View itemView, int position, String s) {
                            // The list is rebuilt from the captured array, so the preview gets all
                            // of this comment's images, starting at the tapped position.
                            List<String> strings = TempDataUtils.StringToList(images);
                            toBigImage(strings, position);
                        }
                    });
                    recyclerView.setAdapter(recyclerViewAdapter);
                } else {
                    // recycled rows must not keep the previous comment's images
                    RecyclerView recyclerView = holder.getView(R.id.frag_shop_details_comments_rv_recycler);
                    recyclerView.setAdapter(null);
                }
            }
        };
        frag_shop_details_comments_recycler.setAdapter(mListBaseAdapter);
        // currentPage and pageSize come from the recycler as ints and are sent as decimal strings,
        // so page 2 becomes "2".
        frag_shop_details_comments_recycler.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                mPreI.queryShopCommentList(shopId, currentPage + "", pageSize + "");
            }
        });
    }

    /*最大浏览原图*/
    private void toBigImage(List<String> urls, int position) {
        // Each image gets an absolute URL from makeImageUrl and a fixed 1280x720 size; the preview
        // receives the list as "data", the start position as "index" and -1 as "type".
        ArrayList<ImageInfo> dataPri = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.url = BaseUriConfig.makeImageUrl(urls.get(i));
            imageInfo.width = 1280f;
            imageInfo.height = 720f;
            dataPri.add(imageInfo);
        }
        Intent intent = new Intent(getActivity(), ActImagePreview.class);
        intent.putExtra("data", dataPri);
        intent.putExtra("index", position);
        intent.putExtra("type", -1);
        startActivity(intent);
    }

    @Override
    protected void OnViewClicked(View v) {
        if (QuickClickUtils.checkClick()) {

        }
    }

    @Override
    public void onLoadFinish() {
        // The binder's unbind sets this field to null, and this check skips the call in that case.
        if (frag_shop_details_comments_recycler != null) {
            frag_shop_details_comments_recycler.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // The ApiException is not shown; the recycler is only switched to its error state.
        frag_shop_details_comments_recycler.executeOnLoadDataError();

    }

    @Override
    public void onLoadDataSuccess() {
        frag_shop_details_comments_recycler.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String e) {
        showToast(e);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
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
    public void totalShopScoreSuccess(ResponseTotalShopScore data) {
        // isDetached() skips the update for a fragment taken off its activity; the same parsed
        // value feeds both the number and the stars, so they always agree.
        if (!isDetached()) {
            float storeScore = TempDataUtils.string2Float(data.getResult().getStoreScore(), 1);
            float distributionScore = TempDataUtils.string2Float(data.getResult().getDistributionScore(), 1);
            frag_shop_deatil_pf1.setText(String.valueOf(storeScore));
            frag_shop_deatil_pf2.setText(String.valueOf(distributionScore));
            frag_shop_deatil_rating1.setStar(storeScore);
            frag_shop_deatil_rating2.setStar(distributionScore);
        }
    }

    @Override
    public void queryShopCommentListSuccess(ResponseQueryShopCommentList data) {
        if (!isDetached()) {
            // isMore() separates a load-more answer from a fresh load. Load-more appends the page
            // to the rows. A fresh load replaces the rows and sets totalPage from pageLength, so
            // "3" gives 3.
            if (frag_shop_details_comments_recycler.isMore()) {
                mListBaseAdapter.addAll(data.getResult().getData());
            } else {
                frag_shop_details_comments_recycler.totalPage = TempDataUtils.string2Int(data.getResult().getPageLength());
                mListBaseAdapter.setDataList(data.getResult().getData());
            }
        }
    }

    /**
     * Must be called before setListeners runs for the first load to start; after that it only
     * changes the id used by later page requests.
     */
    public void initData(String id) {
        this.shopId = id;
    }
}
