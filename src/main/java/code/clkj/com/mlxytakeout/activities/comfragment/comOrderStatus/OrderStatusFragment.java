/*
 * Shows an order's status history as a vertical timeline inside ActOrderWaitingForDispatching and
 * pushes the newest status up to that activity. setListeners reads the order id from the
 * activity's intent, builds the presenter and list, and forces a first load. Each refresh asks
 * PreOrderStatusFragmentImpl for the order state, which answers through orderStateSuccess and the
 * load callbacks. The response's coordinates are kept in fields that row binding reads to decide
 * whether a status-6 row embeds a map WebView. Every such WebView is collected so onDestroy can
 * destroy it.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrderStatus;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comMap.ActDeliverStaffPositionWeb;
import code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting.ActOrderWaitingForDispatching;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseOrderState;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;
import code.clkj.com.mlxytakeout.web.WebHelper;

import com.lf.tempcore.TempWidgit.CyColorTextView;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderStatusFragment extends TempFragment implements ViewOrderStatusFragmentI {

    @Bind(R.id.fragment_order_status_rcv)
    TempRecyclerView fragment_order_status_rcv;
    //网页
    private WebHelper mHelper;
    //适配器
    private ListBaseAdapter<ResponseOrderState.ResultEntity.DataEntity> mBaseAdapter;
    /**
     * Host activity, cast in onActivityCreated; row binding calls its disTime, changeView and
     * changeView1.
     */
    ActOrderWaitingForDispatching mActivity;
    private PreOrderStatusFragmentI mPreI;
    public String orderId;
    String cancelOrderStr;
    /**
     * Two coordinate pairs from the last response: the one* fields come from the result's lat/lng,
     * the two* fields from its user lat/lng; row binding needs all four to build the map URL.
     */
    String oneLat;
    String oneLng;
    String twoLat;
    String twoLng;
    //0 : 未出现状态
    private int curMoloStatus = 0;
    /**
     * Both start empty. Row 0's status sync branches on them: an empty distributionType takes the
     * same path as any value other than "4", and an empty orderStatus skips the orderStatus
     * comparison.
     */
    private String distributionType = "";
    private String orderStatus= "";

    /**
     * Stores the distribution type and an order status for the position-0 sync in row binding;
     * values set after the list has bound only take effect on the next bind of row 0.
     */
    public void DistributionType(String istributionType, String orderStatus) {
        this.distributionType = istributionType;
        this.orderStatus=orderStatus;
    }
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status, container, false);
        return view;
    }

    @Override
    protected void setListeners() {
        // The host activity's intent must carry an "orderId" extra; a missing extra leaves orderId
        // null, and that null is what the presenter receives.
        orderId = getActivity().getIntent().getStringExtra("orderId");
        // The presenter is created before initRcv because the refresh listener installed there
        // calls mPreI; the two calls after initRcv start the first load.
        mPreI = new PreOrderStatusFragmentImpl(this);
        initRcv(fragment_order_status_rcv);
        fragment_order_status_rcv.refreshing();
        fragment_order_status_rcv.forceToRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casting requires the fragment to be hosted by ActOrderWaitingForDispatching; any other
        // host throws ClassCastException here.
        mActivity = (ActOrderWaitingForDispatching) getActivity();
    }

    @Override
    protected void bundleValues() {

    }

    /*
    * 控件监听回调
    * */
    @Override
    protected void OnViewClicked(View v) {
        if (QuickClickUtils.checkClick()) {

        }
    }

    /*
    * 网络回调
    * */
    //获取数据完成
    @Override
    public void onLoadFinish() {
        // The null check covers callbacks that arrive after unbind has nulled the bound list
        // field.
        if (fragment_order_status_rcv != null)
            fragment_order_status_rcv.executeOnLoadFinish();
    }

    //数据返回异常
    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        if (fragment_order_status_rcv != null)
            fragment_order_status_rcv.executeOnLoadDataError();
    }

    /**
     * The presenter calls this for both flag outcomes, so a rejected request is still reported to
     * the list as a successful load.
     */
    @Override
    public void onLoadDataSuccess() {
        if (fragment_order_status_rcv != null)
            fragment_order_status_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }


    @Override
    public void orderStateSuccess(ResponseOrderState data) {
        // Coordinates are stored before the list is replaced, because binding the rows reads them
        // to decide on the map and to build its URL.
        oneLat = data.getResult().getLat();
        oneLng = data.getResult().getLng();
        twoLat = data.getResult().getUserLat();
        twoLng = data.getResult().getUserLng();
        if (isNotNullAddress()) {
            Log.e("orderStateSuccess", "oneLat = " + oneLat + "oneLng = " + oneLng + "twoLat = " + twoLat + "twoLng = " + twoLng);
        }
        List<ResponseOrderState.ResultEntity.DataEntity> dataList = data.getResult().getData();
        // Reverses the server's list in place, so its last entry binds at position 0, the row that
        // drives the status sync to the host activity; an empty list gives no rows and no sync.
        Collections.reverse(dataList);
        mBaseAdapter.setDataList(dataList);
    }

    @Override
    public void Act2FragRefreshing() {
        super.Act2FragRefreshing();
        // Only re-triggers a load once setListeners has bound the list and created the presenter.
        if (fragment_order_status_rcv != null && mPreI != null) {
            fragment_order_status_rcv.refreshing();
        }
    }

    /*
    * 初始化列表
    * */
    private void initRcv(TempRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each refresh ignores the page arguments and reloads the whole history for orderId, after
        // notifying the activity through frag2ActRefreshing.
        lv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                frag2ActRefreshing();
                //请求数据
                mPreI.orderState(orderId);
            }
        });
        // A totalPage of 1 treats the whole history as a single page.
        lv.totalPage = 1;
        mBaseAdapter = new ListBaseAdapter<ResponseOrderState.ResultEntity.DataEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.fragment_order_status_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                ImageView image_left = holder.getView(R.id.fragment_order_left_image);

                // The last row hides line so the chain ends there. Row 0 hides line1, paints line
                // red and uses the selected icon. Row 1 paints line1 red to match row 0's line,
                // and every row after 0 gets a grey line and the unchecked icon. With three rows:
                // row 0 has a red line and no line1; row 1 has a red line1 and a grey line; row 2
                // shows line1 and hides line.
                if (position == getDataList().size() - 1)
                    holder.getView(R.id.fragment_order_left_line).setVisibility(View.INVISIBLE);
                else
                    holder.getView(R.id.fragment_order_left_line).setVisibility(View.VISIBLE);

                if (position == 0) {
                    holder.getView(R.id.fragment_order_left_line1).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.fragment_order_left_line).setBackgroundColor(Color.parseColor("#e6003f"));
                    image_left.setImageResource(R.mipmap.order_detail_selected);
                } else {
                    if (position == 1)
                        holder.getView(R.id.fragment_order_left_line1).setBackgroundColor(Color.parseColor("#e6003f"));
                    holder.getView(R.id.fragment_order_left_line1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.fragment_order_left_line).setBackgroundColor(Color.parseColor("#ebeaee"));
                    image_left.setImageResource(R.mipmap.order_detail_unchecked);
                }
                ResponseOrderState.ResultEntity.DataEntity data = getDataList().get(position);

                holder.setText(R.id.fragment_order_state_content, data.getContent());
                holder.setText(R.id.fragment_order_state_time, data.getMoloTime());
                CyColorTextView fragment_order_state_data = holder.getView(R.id.fragment_order_state_data);
                // Empty extra data is hidden: GONE on the last row so it takes no space, INVISIBLE
                // elsewhere so the row keeps its height.
                if (NullUtils.isEmpty(data.getData()))
                    fragment_order_state_data.setVisibility(position == getDataList().size() - 1 ? View.GONE : View.INVISIBLE);
                else {
                    fragment_order_state_data.setVisibility(View.VISIBLE);
                    fragment_order_state_data.setText(data.getData());
                }
                FrameLayout fragment_order_status_item_map_layout = holder.getView(R.id.fragment_order_status_item_map_layout);
                WebView fragment_order_status_item_map = holder.getView(R.id.fragment_order_status_item_map);
                View fragment_order_status_item_map_click = holder.getView(R.id.fragment_order_status_item_map_click);
                // Only a status "6" row with all four coordinates shows the map. The WebView loads
                // a map page built from both coordinate pairs, map type 1 and the order id, and a
                // tap on the click view opens ActDeliverStaffPositionWeb for the order.
                if (data.getMoloStatus() != null && data.getMoloStatus().equals("6") && isNotNullAddress()) {
                    fragment_order_status_item_map_layout.setVisibility(View.VISIBLE);
                    webmap(fragment_order_status_item_map, String.format("http://takeout-map.example:8081/app/public/googleMap.do?oneLat=%s&oneLng=%s&twoLat=%s&twoLng=%s&mapType=%s&orderId=%s", oneLat, oneLng, twoLat, twoLng, "1",orderId));
                    fragment_order_status_item_map_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActDeliverStaffPositionWeb.startActivityIntent(getActivity(),orderId);
                        }
                    });
                } else
                    fragment_order_status_item_map_layout.setVisibility(View.GONE);

                ImageView fragment_order_state_data_phone = holder.getView(R.id.fragment_order_state_data_phone);
                int moloStatus = TempDataUtils.string2Int(data.getMoloStatus());
                // The dial icon is reset to GONE on every bind. It is shown again only for status
                // 3 or 4 rows whose data gives a non-empty result from TempDataUtils.getNumbers.
                // Tapping it opens the dialer with that number, first requesting CALL_PHONE with
                // request code 100 when that permission is not granted.
                fragment_order_state_data_phone.setVisibility(View.GONE);
                if ((moloStatus == 3 || moloStatus == 4) && NullUtils.isNotEmpty(data.getData())) {
                    final String finnum = TempDataUtils.getNumbers(data.getData());
                    if (NullUtils.isNotEmpty(finnum)) {
                        fragment_order_state_data_phone.setVisibility(View.VISIBLE);
                        fragment_order_state_data_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //用intent启动拨打电话
                                Uri uri = Uri.parse("tel:" + finnum);
                                Intent i = new Intent(Intent.ACTION_DIAL, uri);
                                int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
                                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.CALL_PHONE}, 100);
                                }
                                startActivity(i);
                            }
                        });
                    }
                }
                // When the last row has status 3, the host's disTime is called with the order id
                // on every bind of that row.
                if (TempDataUtils.string2Int(data.getMoloStatus()) == 3 && position == getDataList().size() - 1)
                    mActivity.disTime(orderId);
                //第一项为最新状态，同步到页面
                if (position == 0)
                    if (!TextUtils.isEmpty(distributionType))
                        if (distributionType.equals("4")) {
                            // For distribution type "4" the host gets changeView1 calls and always
                            // receives row 0's status last; a status 15 row whose apfrStatus
                            // converts to 2 also sends "apfrStatus" before it.
                            if (curMoloStatus != 0 && curMoloStatus != moloStatus && moloStatus != 15)
                                mActivity.changeView1("orderStatus", data.getMoloStatus());
                            if (moloStatus == 15 && TempDataUtils.string2Int(data.getApfrStatus()) == 2)
                                mActivity.changeView1("apfrStatus", data.getApfrStatus());
                            mActivity.changeView1("orderStatus", data.getMoloStatus());
                        } else {
                            // For other distribution types the status sent is the larger of row
                            // 0's status and the stored orderStatus, compared as ints. Row 0 at 2
                            // with orderStatus "5" sends "5"; row 0 at 6 sends "6". With no stored
                            // orderStatus, only the apfrStatus case sends anything.
                            if (curMoloStatus != 0 && curMoloStatus != moloStatus && moloStatus != 15)
                                mActivity.changeView("orderStatus", data.getMoloStatus());
                            if (moloStatus == 15 && TempDataUtils.string2Int(data.getApfrStatus()) == 2)
                                mActivity.changeView("apfrStatus", data.getApfrStatus());
                            if (!TextUtils.isEmpty(orderStatus)) {
                                if (moloStatus < TempDataUtils.string2Int(orderStatus)) {
                                    mActivity.changeView("orderStatus", orderStatus);
                                } else {
                                    mActivity.changeView("orderStatus", data.getMoloStatus());
                                }
                            }
                        }
                    else {
                        // With no distribution type set, the same rules as the non-"4" branch
                        // apply.
                        if (curMoloStatus != 0 && curMoloStatus != moloStatus && moloStatus != 15)
                            mActivity.changeView("orderStatus", data.getMoloStatus());
                        if (moloStatus == 15 && TempDataUtils.string2Int(data.getApfrStatus()) == 2)
                            mActivity.changeView("apfrStatus", data.getApfrStatus());
                        if (!TextUtils.isEmpty(orderStatus)) {
                            if (moloStatus < TempDataUtils.string2Int(orderStatus)) {
                                mActivity.changeView("orderStatus", orderStatus);
                            } else {
                                mActivity.changeView("orderStatus", data.getMoloStatus());
                            }
                        }
                    }
            }
        };
        lv.setAdapter(mBaseAdapter);
    }

    private boolean isNotNullAddress() {
        // True only when all four coordinates are non-empty; this gates both the coordinate log
        // and every map row.
        return !NullUtils.isEmpty(oneLat) && !NullUtils.isEmpty(oneLng) && !NullUtils.isEmpty(twoLat) && !NullUtils.isEmpty(twoLng);
    }

    public void webmap(WebView webView, String url) {
        // A WebView is registered only once, even when a recycled row is bound again, so onDestroy
        // destroys it a single time.
        if(!mWebViews.contains(webView))
            mWebViews.add(webView);
        // Returning true for every touch event consumes all gestures, so the embedded map cannot
        // be scrolled or zoomed from the row; taps are handled through the separate click view.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                       return true;
                }
                return true;
            }
        });
        webView.getSettings().setDatabaseEnabled(true);
        webView.setFocusable(true);
        webView.requestFocus();
        // 获取地理位置数据库路径
        String dir = this.getActivity().getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        WebSettings settings = webView.getSettings();
        webView.getSettings();
        //优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setBlockNetworkImage(false);//如果由于图片引起页面阻塞的话，将该参数设置为true即可。 显示网络上的图片。
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportZoom(false);//不支持缩放，默认为true。该属性仅仅当setBuiltInZoomControls为true时有效
        webView.getSettings().setJavaScriptEnabled(true);//设置是否允许运行JavaScript脚本
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//是否允许JavaScript脚本运行自动打开窗口，默认false
        webView.getSettings().setGeolocationEnabled(false);//禁用定位
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);//开启Dom存储API功能，默认false
        WebViewClient myWebViewClient = new WebViewClient();
        webView.setWebViewClient(myWebViewClient);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants the geolocation request for this origin without retaining the decision,
                // then lets the base class run.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

     List<WebView> mWebViews= new ArrayList<>();
     /**
      * Destroys every WebView that webmap registered, then clears the list so none is destroyed
      * twice.
      */
     @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebViews != null) {
            Log.i("mWebViews", "onDestroyView: "+mWebViews.size());
            for (int i = 0; i < mWebViews.size(); i++) {
                mWebViews.get(i).destroy();
            }
            mWebViews.clear();
        }
    }

    /**
     * Stores the cancel text and redraws all rows; mBaseAdapter exists only after setListeners has
     * run, so calling this earlier throws NullPointerException.
     */
    public void setCancelOrderStr(String cancelOrderStr) {
        this.cancelOrderStr = cancelOrderStr;
        mBaseAdapter.notifyDataSetChanged();
    }
}
