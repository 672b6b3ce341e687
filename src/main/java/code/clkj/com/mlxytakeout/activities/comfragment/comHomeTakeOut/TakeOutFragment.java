/*
 * Builds the take-out home tab: a paged list of recommended shops under a header that holds an ad
 * banner, a business-type grid and a recommended-brand grid. setListeners creates the presenter
 * and the place-picker helper, then calls initRcv before refreshing the list. Each refresh runs
 * initDataData, which asks the presenter for the index data and, only when a location is stored,
 * for a page of shops; the presenter answers through userSideIndexSuccess, recommendShopSuccess
 * and the load-state callbacks. The chosen location is kept in TempLoginConfig as latitude and
 * longitude strings and an address, and shop requests, geocoding and OnCallBack all share it. A
 * background geocoder thread hands its result to the UI through uiCallback.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.MainActivity;
import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comFood.ActFoodActivity;
import code.clkj.com.mlxytakeout.activities.comGoodDetail.ActGoodDetail;
import code.clkj.com.mlxytakeout.activities.comHomeSearch.ActHomeSearch;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comMessage.ActMessageCenter;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.activities.comTakeOutBrand.ActTakeOutBrand;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.config.Constance;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.helper.map.PlacePickerHelper;
import code.clkj.com.mlxytakeout.helper.map.PlacesPickerOnCallBack;
import code.clkj.com.mlxytakeout.holder.NetworkImageHolderView;
import code.clkj.com.mlxytakeout.response.ResponseRecommendShop;
import code.clkj.com.mlxytakeout.response.ResponseUserSideIndex;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.LanguageUtil;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.TempNRecyclerView;
import code.clkj.com.mlxytakeout.widget.RatingBar;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.location.places.Place;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.view.CommonHeader;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lf.tempcore.tempUtil.statusUtil.StatusBarCompat2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 外卖tab模块
 * </pre>
 */

public class TakeOutFragment extends TempFragment implements ViewTakeOutFragmentI, PlacesPickerOnCallBack {

    /**
     * Search entry text; onResume resets its hint from string resources each time, so it follows a
     * language change.
     */
    @Bind(R.id.frag_home_index_search_edit1)
    TextView frag_home_index_search_edit1;

    /**
     * Outer paging list; initRcv gives it commonHeader as its header, and the presenter's load
     * callbacks are forwarded to it.
     */
    @Bind(R.id.tempNRecyclerView)
    TempNRecyclerView frag_take_out_recyclerview;
    @Bind(R.id.frag_take_out_address)
    LinearLayout frag_take_out_address;
    /**
     * Shows the stored address, a picked place's address, or the reverse-geocoded address,
     * whichever was written last.
     */
    @Bind(R.id.frag_take_out_address_text)
    TextView frag_take_out_address_text;
    /**
     * Language label; onResume sets it to "中文" or "English" from the stored flag.
     */
    @Bind(R.id.frag_take_out_language_change)
    TextView frag_take_out_language_change;

    /**
     * Unread-message badge, filled in userSideIndexSuccess and hidden when the count is empty or
     * "0".
     */
    @Bind(R.id.toolbar_image_num)
    TextView toolbar_image_num;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.clp_toolbar)
    CollapsingToolbarLayout clpToolbar;
    /**
     * Ad carousel, rebuilt by initAd on every index response.
     */
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Presenter; created in setListeners, and created again in onResume if it is still null there.
     */
    private PreTakeOutFragmentI mPreI;
    /**
     * Feeds the four-column business-type grid in the header.
     */
    private ListBaseAdapter<ResponseUserSideIndex.ResultEntity.BusinessTypeEntity> mTypeListAdapter;
    /**
     * Feeds the four-column brand grid in the header; it holds at most 8 items.
     */
    private ListBaseAdapter<ResponseUserSideIndex.ResultEntity.RecommendBrandEntity> mBrandListAdapter;
    /**
     * Feeds the outer paging list; pages are appended in recommendShopSuccess.
     */
    private ListBaseAdapter<ResponseRecommendShop.ResultEntity.DataEntity> mRecommendListAdapter;


    //轮播
    private static final int[] pics = {R.mipmap.main_figure, R.mipmap.main_figure, R.mipmap.main_figure};


    /**
     * Header view inflated in initRcv from its own layout and handed to the paging list.
     */
    CommonHeader commonHeader;
    /**
     * onResume reads its views with no null check, so it relies on initRcv having run first.
     */
    HeadViewHolder headViewHolder;
    /**
     * Reassigned from getActivity() before each use; the cast needs the host to be MainActivity.
     */
    MainActivity parentActivity;

    /**
     * Built in setListeners; until then onActivityResult does not forward results.
     */
    private PlacePickerHelper mPlacePickerHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_out, container, false);
        // Applies a fully transparent ARGB colour behind the status bar area of the top layout.
        StatusBarCompat2.setStatusBarColor(getActivity(), (LinearLayout) view.findViewById(R.id.top_LinearLayout), Color.parseColor("#00000000"));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPlacePickerHelper != null)
            mPlacePickerHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setListeners() {
        // The presenter must exist before initRcv and refreshing, because the refresh listener
        // calls it.
        mPreI = new PreTakeOutFragmentImpl(this);
        mPlacePickerHelper = new PlacePickerHelper(this);//地址控件初始化
        // Registers the address row as the picker trigger and uses 77 as the request code that
        // onActivityResult passes back.
        mPlacePickerHelper.placePickerAction(this, 77, frag_take_out_address);// 谷歌地址

        // With a location already stored, the saved address is shown and the picker is not opened
        // automatically.
        if (TempLoginConfig.getLocationStatus()) {//已定位直接设置定位地址
            frag_take_out_address_text.setText(TempLoginConfig.StringgetLocationLa());
        } else {
            mPlacePickerHelper.startPlace(this);//触发定位
        }

        // initRcv installs the adapters, header and data listener, so it runs before refreshing()
        // starts the first load.
        initRcv();
        frag_take_out_recyclerview.refreshing();
    }


    /*
      *初始化广告
      */
    private void initAd(final List<ResponseUserSideIndex.ResultEntity.BannerEntity> banners) {
        // Each page is drawn by a new NetworkImageHolderView from the banner list passed in.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, banners)
                //设置指示器图标
                .setPageIndicator(new int[]{R.mipmap.xd_1, R.mipmap.xd})
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A banner with an empty link does nothing when tapped.
                        if (!NullUtils.isEmpty(banners.get(position).getLikjLink())) {
                            // Link value "2" means open likjValue as an external URI; any other
                            // link value is routed by likjType below.
                            if (banners.get(position).getLikjLink().equals("2")) {
                                try {
                                    // A value that cannot be parsed, or that no app can open,
                                    // throws, and the catch ignores it, so the tap does nothing.
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(banners.get(position).getLikjValue());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                } catch (Exception e) {

                                }
                            } else {
                                //跳转到列表 1 品牌 2 商户 3 商品
                                if (!NullUtils.isEmpty(banners.get(position).getLikjType())) {
                                    // "2" opens a shop but only for a logged-in user, "3" opens a
                                    // goods page with no login check, and "1", "4" and any other
                                    // value do nothing.
                                    switch (banners.get(position).getLikjType()) {
                                        case "2"://商户
                                            String shopId = banners.get(position).getLikjValue();
                                            if (TempLoginConfig.sf_getLoginState()) {
                                                ActShopDetails.startActivityIntent(getActivity(), shopId);
                                            } else {
                                                startActivity(new Intent(getActivity(), ActLogin.class));
                                            }
                                            break;
                                        case "3"://商品

                                            String goodId = banners.get(position).getLikjValue();
                                            boolean status = true;// 首页不在店铺里(MainActivity 不是 ActShopDetails): 同 ActGoodDetail 的默认值
                                            ActGoodDetail.startActivityIntent(getActivity(), goodId, null, status);

                                            break;

                                        case "1"://品牌

                                            break;
                                        case "4"://人气推荐

                                            break;
                                    }
                                }
                            }
                        }
                    }
                })
                .startTurning(2000)
                //设置指示器的位置，左中右。
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    @Override
    public void onLoadFinish() {
        // The null check keeps a late presenter callback from touching a list view that is no
        // longer bound.
        if (frag_take_out_recyclerview != null)
            frag_take_out_recyclerview.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        if (frag_take_out_recyclerview != null)
            frag_take_out_recyclerview.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        if (frag_take_out_recyclerview != null)
            frag_take_out_recyclerview.executeOnLoadDataSuccess();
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

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
    }

    @Override
    public void userSideIndexSuccess(ResponseUserSideIndex data) {
        // isAdded() guards the getActivity() cast at the end and all the view updates when the
        // response arrives after detach.
        if (isAdded()) {
            initAd(data.getResult().getBanner());
            //更新消息数量
            String num = data.getResult().getMessageNumber();
            // Stored in Constance.messNum before the badge is updated, including an empty or "0"
            // count.
            Constance.messNum = num;// 存入本地变量
            if (NullUtils.isNotEmpty(num) && !num.equals("0")) {
                // Any count longer than two characters shows as "99+": "7" shows "7", "99" shows
                // "99", and "120" shows "99+".
                toolbar_image_num.setText((num.length() > 2 ? "99+" : num));
                toolbar_image_num.setVisibility(View.VISIBLE);
            } else {
                toolbar_image_num.setVisibility(View.GONE);
            }

            //商家类型
            if (!NullUtils.isEmpty(data.getResult().getBusinessType())) {
                // An empty or missing type list leaves the grid as it was instead of clearing it.
                mTypeListAdapter.setDataList(data.getResult().getBusinessType());
            }
            //人气品牌
            if (!NullUtils.isEmpty(data.getResult().getRecommendBrand())) {
                // Only the first 8 brands are kept; a list of 11 is copied as items 0 to 7, and a
                // list of 8 or fewer is used as it is.
                if (data.getResult().getRecommendBrand().size() > 8) {
                    List<ResponseUserSideIndex.ResultEntity.RecommendBrandEntity> newlist = new ArrayList<>();
                    for (int i = 0; i < 8; i++) {
                        newlist.add(data.getResult().getRecommendBrand().get(i));
                    }
                    mBrandListAdapter.setDataList(newlist);
                } else {
                    mBrandListAdapter.setDataList(data.getResult().getRecommendBrand());
                }
            }
            parentActivity = (MainActivity) getActivity();
            // Hands the raw count string to the host activity's functiuon.
            parentActivity.functiuon(num);
        }
    }

    @Override
    public void recommendShopSuccess(ResponseRecommendShop data) {
        //人气商户
        if (frag_take_out_recyclerview != null) {
            // A page length of zero becomes 1, so the list always has at least one page before the
            // data is appended.
            int pageLength = TempDataUtils.string2Int(data.getResult().getPageLength());
            if (pageLength == 0) {
                pageLength = 1;
            }
            frag_take_out_recyclerview.setTotalPage(pageLength);
            // Appends this page's shops to the list rather than replacing them.
            frag_take_out_recyclerview.addData(data.getResult().getData());
        }
    }

    private void initRcv() {

        // The header uses its own layout and is bound through HeadViewHolder, separately from the
        // fragment's root binding.
        commonHeader = new CommonHeader(getContext(), R.layout.fragment_take_out_top);
        headViewHolder = new HeadViewHolder(commonHeader);

        //初始化RecyclerView
        headViewHolder.frag_tale_out_type_rcv.setNestedScrollingEnabled(false);//禁用滑动
        // Nested scrolling is turned off just above, so the header grid moves with the outer list
        // instead of scrolling on its own.
        headViewHolder.frag_tale_out_type_rcv.setLayoutManager(new GridLayoutManager(getActivity(), 4));//布局设置为四列
        mTypeListAdapter = new ListBaseAdapter<ResponseUserSideIndex.ResultEntity.BusinessTypeEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.item_frag_take_out_type;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Reads through the outer field, which is assigned before the adapter is attached
                // and so before any bind.
                ResponseUserSideIndex.ResultEntity.BusinessTypeEntity data = mTypeListAdapter.getDataList().get(position);
                SimpleDraweeView item_frag_take_out_type_iv = holder.getView(R.id.item_frag_take_out_type_iv);
                // Icons and titles come from the server entity; makeImageUrl turns the stored path
                // into a loadable URL.
                item_frag_take_out_type_iv.setImageURI(BaseUriConfig.makeImageUrl(data.getMbtyIcon()));
                holder.setText(R.id.item_frag_take_out_type_title, "" + data.getBusinessTypeName());
            }
        };
        headViewHolder.frag_tale_out_type_rcv.setAdapter(mTypeListAdapter);
        // Tapping a type opens the food list with that type's id and name, without a login check.
        mTypeListAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseUserSideIndex.ResultEntity.BusinessTypeEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseUserSideIndex.ResultEntity.BusinessTypeEntity businessTypeEntity) {
                //跳转至列表
                ActFoodActivity.startActivityIntent(getActivity(), businessTypeEntity.getMbtyId(), businessTypeEntity.getBusinessTypeName());
            }
        });
        //初始化RecyclerView
        headViewHolder.frag_take_out_recommended_brand_recyclerview.setNestedScrollingEnabled(false);//禁用滑动
        headViewHolder.frag_take_out_recommended_brand_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));//布局设置为四列
        mBrandListAdapter = new ListBaseAdapter<ResponseUserSideIndex.ResultEntity.RecommendBrandEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.item_listview;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Each brand cell shows the store image and store name.
                ResponseUserSideIndex.ResultEntity.RecommendBrandEntity data = mBrandListAdapter.getDataList().get(position);
                SimpleDraweeView item_img = holder.getView(R.id.item_img);
                item_img.setImageURI(BaseUriConfig.makeImageUrl(data.getMstoImage()));
                holder.setText(R.id.item_text, data.getMstoName());
            }
        };
        headViewHolder.frag_take_out_recommended_brand_recyclerview.setNestedScrollingEnabled(false);//禁用滑动
        headViewHolder.frag_take_out_recommended_brand_recyclerview.setAdapter(mBrandListAdapter);
        // Opening a brand's shop requires a login; otherwise the login screen is shown.
        mBrandListAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseUserSideIndex.ResultEntity.RecommendBrandEntity>() {
            @Override
            public void OnItemClick(View itemView, int position, ResponseUserSideIndex.ResultEntity.RecommendBrandEntity recommendBrandEntity) {
                if (TempLoginConfig.sf_getLoginState()) {
                    ActShopDetails.startActivityIntent(getActivity(), recommendBrandEntity.getMstoId());
                } else {
                    startActivity(new Intent(getActivity(), ActLogin.class));
                }
            }
        });

        //初始化RecyclerView
        mRecommendListAdapter = new ListBaseAdapter<ResponseRecommendShop.ResultEntity.DataEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.recommend_businessman_rvlayout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Missing start price, delivery fee and delivery time fall back to "0" in the
                // formatted strings, and a missing score falls back to "0.0".
                ResponseRecommendShop.ResultEntity.DataEntity data = getDataList().get(position);
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_title, TempDataUtils.string2NotNull(data.getMstoName(), ""));
                holder.setImageURI(R.id.frag_take_out_recommended_brand_recyclerview_img, BaseUriConfig.makeImageUrl(data.getMstoImage()));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_uptosend, String.format(getString(R.string.Delivery), TempDataUtils.string2NotNull(data.getMstoStartPrice(), "0")));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_shippingfee, String.format(getString(R.string.Delivery_charges), TempDataUtils.string2NotNull(data.getMstoDeliveryPrice(), "0")));
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_time, String.format(getString(R.string.minutes), TempDataUtils.string2NotNull(data.getDeliveryTime(), "0")));
                // The distance text, with an "m" suffix, is set only when the entity has a
                // distance.
                if (NullUtils.isNotEmpty(data.getDistance())) {
                    holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_distance, TempDataUtils.displayDistance(data.getDistance(), false) + "m");
                }
                holder.setText(R.id.frag_take_out_recommended_brand_recyclerview_score, TempDataUtils.string2NotNull(data.getScore(), "0.0"));
                RatingBar frag_take_out_recommended_brand_recyclerview_ratingbar = holder.getView(R.id.frag_take_out_recommended_brand_recyclerview_ratingbar);
                // Stars are set from the same score string parsed as a float.
                frag_take_out_recommended_brand_recyclerview_ratingbar.setStar(TempDataUtils.string2Float(data.getScore()));

                int status = TempDataUtils.string2Int(data.getMstoBusinessStatus());
                TextView tv = holder.getView(R.id.frag_take_out_recommended_brand_ydy);
                // The label is hidden only when the business status parses to 1; "0" or any other
                // value shows it.
                tv.setVisibility(TempDataUtils.string2Int(data.getMstoBusinessStatus()) == 1 ? View.GONE : View.VISIBLE);
            }
        };
        // Wires the shop adapter and a vertical LinearLayoutManager into the paging list.
        frag_take_out_recyclerview.initRcv(mRecommendListAdapter, null, new LinearLayoutManager(getContext()));
        frag_take_out_recyclerview.setRefreshing(new TempNRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Index 0 of the stored pair is latitude and index 1 is longitude, the order
                // OnCallBack saves them in.
                if (TempLoginConfig.getLocationStatus()) {
                    // Re-geocodes the stored coordinates on every load, so the address row is
                    // refreshed from them.
                    getAddress(getActivity(), TempDataUtils.string2Double(TempLoginConfig.getLocationLatLng()[0]), TempDataUtils.string2Double(TempLoginConfig.getLocationLatLng()[1]));
                    //人气商户
                    mPreI.recommendShop(currentPage + "", TempLoginConfig.getLocationLatLng()[1] + "", TempLoginConfig.getLocationLatLng()[0] + "");
                } else {
                    // With no stored location no shop request is made, and the load is marked
                    // successful so the list stops its refresh state.
                    frag_take_out_recyclerview.executeOnLoadDataSuccess();
                }
                //首页
                mPreI.userSideIndex();
            }
        });

        //人气商户点击
        frag_take_out_recyclerview.setOnItemClickLinstener(new com.lf.tempcore.tempBase.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up directly in the shop adapter's data list.
                ResponseRecommendShop.ResultEntity.DataEntity dataEntity = mRecommendListAdapter.getDataList().get(position);
                // Opening a shop requires a login, as with brands and shop banners.
                if (TempLoginConfig.sf_getLoginState()) {
                    ActShopDetails.startActivityIntent(getActivity(), dataEntity.getMstoId());
                } else {
                    startActivity(new Intent(getActivity(), ActLogin.class));
                }

            }

        });
        // The header is attached last, once its grids and adapters are ready.
        frag_take_out_recyclerview.setHeaderView(commonHeader);
    }

    @Override
    protected void bundleValues() {

    }

    /**
     * ButterKnife sends taps on these three views to OnViewClicked.
     */
    @OnClick({R.id.toolbar_image_frame,   //首页跳转至消息中心

            R.id.frag_home_index_search_layout,
            R.id.frag_take_out_language_change})
    @Override
    protected void OnViewClicked(View v) {
        // A click is handled only when QuickClickUtils.checkClick() returns false.
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.toolbar_image_frame://首页跳转至消息中心
                    // The message centre requires a login; the search screen below does not.
                    if (TempLoginConfig.sf_getLoginState()) {
                        startActivity(new Intent(getActivity(), ActMessageCenter.class));
                    } else {
                        startActivity(new Intent(getActivity(), ActLogin.class));
                    }
                    break;
                case R.id.frag_home_index_search_layout:
                    startActivity(new Intent(getActivity(), ActHomeSearch.class));
                    break;
                case R.id.frag_take_out_language_change:
                    showDailog();
                    break;
                default:
                    break;



            }
        }
    }


    @Override
    public void OnCallBack(Place place) {
        // A null place, e.g. when no place was picked, changes nothing.
        if (place != null) {
            isLoction = false;
            frag_take_out_address_text.setText(place.getAddress());
            // Saves the status flag, the coordinates as latitude-then-longitude strings, and the
            // address, which initDataData and setListeners read later.
            TempLoginConfig.sf_saveLocation_status(true);
            TempLoginConfig.sf_saveLocation_lat_lng(new String[]{place.getLatLng().latitude + "", place.getLatLng().longitude + ""});
            TempLoginConfig.sf_saveLocation_lat_lngadress(place.getAddress() + "");
            // Both calls are made so the list reloads shops and index data for the new
            // coordinates.
            frag_take_out_recyclerview.refreshing();
            frag_take_out_recyclerview.forceToRefresh();

        }

    }

    /**
     * Written by the geocoder thread and read by uiCallback.
     */
    private List<Address> addressList = null;
    private Geocoder geocoder = null;
    private boolean isLoction = true;

    /**
     * Reverse-geocodes on a new thread because Geocoder.getFromLocation blocks; it asks for up to
     * 5 results and posts message 0 when done.
     */
    public void getAddress(Context context, final double latitude, final double longitude) {
        geocoder = new Geocoder(context);
        thread = new Thread() {
            @Override
            public void run() {
                try {

                    // On an exception only a log entry is written and no message is sent, so the
                    // address row keeps its old text.
                    addressList = geocoder.getFromLocation(latitude, longitude, 5);
                    Log.e("addressList", addressList.toString());

                    uiCallback.sendEmptyMessage(0);

                } catch (Exception e) {
                    Log.e("WEI", "ERROR: " + e.toString());
                    e.printStackTrace();
                }
                thread.interrupt();
            }
        };
        thread.start();

    }

    /**
     * Holds the most recent geocoder thread so onDestroy can interrupt it.
     */
    Thread thread;

    /**
     * A Handler built with no Looper argument uses the looper of the thread that creates it, and
     * handleMessage runs on that thread.
     */
    private Handler uiCallback = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int index = msg.what;
            // what is always 0 here, so this needs at least one address and reads only the first;
            // with 3 results, element 0 is used.
            if (addressList != null && addressList.size() > index) {
                // 英文 -> 中文 县-市-自治区-国家
                String countryName = addressList.get(0).getCountryName();
                String adminArea = addressList.get(0).getAdminArea();
                String subAdminArea = addressList.get(0).getSubAdminArea();
                String locality = addressList.get(0).getLocality();
                String subLocality = addressList.get(0).getSubLocality();
                String thoroughfare = addressList.get(0).getThoroughfare();
                String subThoroughfare = addressList.get(0).getSubThoroughfare();
                String featureName = addressList.get(0).getFeatureName();
                Locale locale = addressList.get(0).getLocale();


                // Joins country, admin area, sub-admin area, locality, sub-locality and feature
                // name, from largest to smallest.
                List<String> addressStringList = new ArrayList<>();
                addressStringList.add(countryName);//国家
                addressStringList.add(adminArea);//省
                addressStringList.add(subAdminArea);//市
                addressStringList.add(locality);//县
                addressStringList.add(subLocality);//自治区


                addressStringList.add(featureName);//详细地址

                String address = "";
                //中文 德语 英语 顺序不一样 因为API差异所以 这么处理
                if (locale.equals(Locale.CHINESE)) {
                    address = TempDataUtils.list2String(addressStringList, "");
                } else {
                    Collections.reverse(addressStringList);
                    address = TempDataUtils.list2String(addressStringList, ",");
                }

                if (frag_take_out_address_text != null && address != null) {
                    // The text is written only while the fragment is visible.
                    if (TakeOutFragment.this.isVisible()) {
                        frag_take_out_address_text.setText(TempDataUtils.string2NotNull(address, ""));
                    }
                }

            } else if (isAdded()) {
                Dialog foundNothingDlg = new AlertDialog.Builder(getActivity()).setIcon(0)
                        .setTitle("Fail to find location").setPositiveButton("OK", null).setMessage("Location not found....").create();
                foundNothingDlg.show();

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts a geocoder thread that is still running when the fragment is destroyed.
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
        }

    }

    /**
     * 切换语言
     */
    private void showDailog() {
        // Opens the language chooser from LanguageUtil and, on any dismissal, casts the host to
        // MainActivity and calls its test().
        Locale sta = LanguageUtil.getLocalLanguage(TempApplication.getInstance());
        android.support.v7.app.AlertDialog alertDialog = LanguageUtil.showDailog(getActivity());
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                parentActivity = (MainActivity) getActivity();
                parentActivity.test();
            }
        });

    }

    /**
     * Sets the label and then, only if the resources' current locale differs from sta, sets the
     * default locale and updates the resource configuration to Chinese or English; if it already
     * matches, only the label changes.
     */
    private void shiftLanguage(Locale sta) {
        frag_take_out_language_change.setText(sta.equals(Locale.CHINESE) ? "中文" : "English");
        if (getActivity().getResources().getConfiguration().locale.equals(sta))
            return;
        if (sta.equals(Locale.CHINESE)) {
            Locale.setDefault(Locale.CHINESE);

            Configuration config = getActivity().getResources().getConfiguration();//获取设置对象
            config.locale = Locale.CHINESE;
            getActivity().getResources().updateConfiguration(config,getActivity().getResources().getDisplayMetrics());
        } else {
            Locale.setDefault(Locale.ENGLISH);
            Configuration config = getActivity().getResources().getConfiguration();//获取设置对象
            config.locale = Locale.ENGLISH;
            getActivity().getResources().updateConfiguration(config,getActivity().getResources().getDisplayMetrics());

        }
    }

    /**
     * Calls the host's finishNoAn, then startActivityNoAn with a MainActivity intent; the cast
     * needs a TempActivity host.
     */
    public void refreshSelf() {

        ((TempActivity) getActivity()).finishNoAn();
        ((TempActivity) getActivity()).startActivityNoAn(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Delegates to the base class only.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Each resume reloads the index data, so the message badge and banners are refreshed after
        // returning from another screen.
        super.onResume();
        frag_take_out_language_change.setText(TempLoginConfig.sf_getIsChinese() ? "中文" : "English");
        if (mPreI == null)
            mPreI = new PreTakeOutFragmentImpl(this);
        mPreI.userSideIndex();
        frag_home_index_search_edit1.setHint(R.string.please_enter);
        // Header titles are reloaded from resources so they follow the current language.
        headViewHolder.pinpai.setText(getString(R.string.Recommended_brands));
        headViewHolder.more.setText(getString(R.string.More));
        headViewHolder.shangjia.setText(getString(R.string.recommended_stores));

    }

    /**
     * Binds the header layout's views with ButterKnife; as an inner class it can start activities
     * through the fragment.
     */
    class HeadViewHolder {

        @Bind(R.id.shangjia)
        TextView shangjia;
        @Bind(R.id.more)
        TextView more;
        @Bind(R.id.frag_tale_out_type_rcv)
        RecyclerView frag_tale_out_type_rcv;
        @Bind(R.id.pinpai)
        TextView pinpai;
        @Bind(R.id.frag_take_out_recommended_brand_more)
        LinearLayout frag_take_out_recommended_brand_more;
        @Bind(R.id.frag_take_out_recommended_brand_recyclerview)
        RecyclerView frag_take_out_recommended_brand_recyclerview;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        /**
         * "More" opens the full brand list without a login check.
         */
        @OnClick({R.id.frag_take_out_recommended_brand_more})
        public void onViewClicked(View v) {
            switch (v.getId()) {

                case R.id.frag_take_out_recommended_brand_more:
                    startActivity(new Intent(getActivity(), ActTakeOutBrand.class));

                    break;
                default:
                    break;

            }
        }
    }
}
