/*
 * Shows the route between an order's two positions in a WebView page. The order id comes from the
 * maorId extra set by startActivityIntent. setListeners builds the presenter and asks it for the
 * order state, and the refresh button repeats that query. On success the presenter calls
 * orderStateSuccess, which stores both coordinate pairs and loads the map page with them in its
 * query string; errors and rejected replies appear as toasts. The WebView is reconfigured on every
 * load and destroyed with the activity.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.ResponseOrderState;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.web.WebHelper;

import com.lf.tempcore.tempActivity.TempActivity;

public class ActDeliverStaffPositionWeb extends TempActivity implements ViewActDeliverStaffPositionWebI {
    @Bind(R.id.map_web)
    WebView map_web;
    @Bind(R.id.dispatch_return_1)
    ImageView dispatch_return_1;
    @Bind(R.id.dispatch_refresh)
    ImageView dispatch_refresh;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.activity_act_deliver_staff_position)
    FrameLayout activity_act_deliver_staff_position;
    private WebHelper mHelper;//WebView配置工具类
    /**
     * Created in setListeners; the refresh click uses it.
     */
    private PreActDeliverStaffPositionWebI mPreI;
    /**
     * The order id taken from the intent; it is null if the extra was not set, and every query
     * receives it unchanged.
     */
    private String maorId;
    //位置
    String oneLat;//纬度
    String oneLng;//经度
    String twoLat;//纬度
    String twoLng;//经度

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_deliver_staff_position);
        getExtraData();
    }
    private void getExtraData() {
        maorId = getIntent().getStringExtra("maorId");
    }
    /**
     * Puts the order id under the same key that getExtraData reads.
     */
    public static void startActivityIntent(Context context,String maorId) {
        Intent starter = new Intent(context, ActDeliverStaffPositionWeb.class);
        starter.putExtra("maorId", maorId);
        context.startActivity(starter);
    }

    @Override
    protected void findViews() {
        toolbar_top.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void setListeners() {
        mPreI = new PreActDeliverStaffPositionWebImpl(this);
        // This first query answers asynchronously, through orderStateSuccess, toast or
        // onLoadDataError.
        mPreI.orderState(maorId);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.dispatch_return_1,R.id.dispatch_refresh})
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dispatch_return_1:
                finish();
                break;
            case R.id.dispatch_refresh:
                // Refresh re-runs the query; on success the WebView reloads with the latest
                // positions.
                mPreI.orderState(maorId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handlers through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadFinish() {
        if (isFinishing()) { }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException throwable) {
        // Shows the message of the ApiException that the presenter's onError produced.
        showToast(throwable.message);
    }

    @Override
    public void onLoadDataSuccess() {

    }
    @Override
    public void toast(String msg) {
        showToast(msg);
    }
    @Override
    public void orderStateSuccess(ResponseOrderState data) {
        // The first pair comes from the result's lat and lng, the second from its user position.
        // They stay strings and go into the URL as they are.
        oneLat = data.getResult().getLat();
        oneLng = data.getResult().getLng();
        twoLat = data.getResult().getUserLat();
        twoLng = data.getResult().getUserLng();
        // Fills the six %s slots in order: oneLat, oneLng, twoLat, twoLng, mapType fixed to 2, and
        // the order id. String.format writes a null value as the text null.
        webmap(map_web, String.format("http://mapserver.example:8081/app/public/googleMap.do?oneLat=%s&oneLng=%s&twoLat=%s&twoLng=%s&mapType=%s&orderId=%s",
                oneLat, oneLng, twoLat, twoLng, "2", maorId));
    }

    /**
     * 判断位置是否为空 true:有位置 false:无位置
     */
    private boolean isNotNullAddress() {
        // Returns false as soon as NullUtils.isEmpty reports any of the four coordinates; it
        // returns true only when none are empty.
        if (NullUtils.isEmpty(oneLat) ||
                NullUtils.isEmpty(oneLng) ||
                NullUtils.isEmpty(twoLat) ||
                NullUtils.isEmpty(twoLng))
        {
            return false;
        } else {
            return true;
        }
    }
    // 加载地图
    public void webmap(WebView webView,String url_head) {
        Log.i("webmap: ",url_head);

        // 开启 database storage API 功能
        webView.getSettings().setDatabaseEnabled(true);
        webView.setFocusable(true);
        webView.requestFocus();
        // getDir creates this private directory if needed; its path becomes the geolocation
        // database location.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // A cached copy is used whenever one exists, even if stale; the network is used only when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存
        webView.getSettings().setBlockNetworkImage(false);//不阻止网络图片
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportZoom(false);//设置不可缩放
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webView.getSettings().setGeolocationDatabasePath(cacheDirPath);
        // 开启 DOM storage
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView.
        WebViewClient myWebViewClient = new WebViewClient();
        webView.setWebViewClient(myWebViewClient);
        webView.loadUrl(url_head);
        // The chrome client is set after loading starts and replaced on each call.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to whichever origin asks, without keeping the choice (retain
                // is false).
                callback.invoke(origin, true, false);

                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView once the activity is gone.
        if (map_web != null) {
            map_web.destroy();
        }
    }

}
