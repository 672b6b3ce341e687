/*
 * Shows a Google Map with a dashed line between two fixed points, and the refresh button redraws
 * the line between another fixed pair. onCreate asks for fine and coarse location if they are not
 * yet held, while setContentView inflates the layout and requests the map asynchronously.
 * onMapReady stores the map in mMap, which setLine needs, configures it and draws the first line.
 * Permission results go through EasyPermissions to onPermissionsGranted, which turns on the
 * my-location layer once the map exists, or to onPermissionsDenied, which offers the app settings
 * screen.
 */
package code.clkj.com.mlxytakeout.activities.comMap;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 配送员位置
 */
public class ActDeliverStaffPosition extends TempActivity implements OnMapReadyCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Each repeat of the route pattern is 70 px: 50 px of line followed by 20 px of space.
     */
    private static final int PATTERN_DASH_LENGTH_PX = 50;
    private static final int PATTERN_GAP_LENGTH_PX = 20;
    private static final LatLng HQHG = new LatLng(29.5846463,106.5271067);//红旗河沟
    private static final LatLng TTB = new LatLng(29.4671587,106.4726853);//天堂堡
    private static final LatLng DP = new LatLng(29.5351103,106.5175519);//大坪
    private static final Dash DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    private static final Gap GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    /**
     * Shared by every polyline setLine draws; the dash comes first, then the gap.
     */
    private static final List<PatternItem> PATTERN_DASHED = Arrays.asList(DASH, GAP);
    /**
     * Null until onMapReady runs, so refresh clicks and permission grants check it before touching
     * the map.
     */
    private GoogleMap mMap;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    /**
     * hasPermissions is true only when both are granted. The same array is requested with code 10,
     * which onPermissionsDenied matches.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer arrives later in onRequestPermissionsResult, either before or after the map
        // is ready. For that reason, both onMapReady and onPermissionsGranted may enable the
        // location layer.
        if (!EasyPermissions.hasPermissions(this, this.permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.dwqxbjz_qkqdwqx), 10, this.permissions);
        }
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_deliver_staff_position);
        // The fragment must be declared in this layout under id map, or findFragmentById returns
        // null. getMapAsync later calls onMapReady on this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void findViews() {
        // A fully transparent ARGB colour lets the map show through the toolbar.
        toolbar_top.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.dispatch_return_1, R.id.dispatch_refresh})
    protected void OnViewClicked(View view) {
        // Clicks are acted on only when QuickClickUtils.checkClick returns false.
        if (!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                case R.id.dispatch_return_1:
                    finish();
                    break;
                case R.id.dispatch_refresh:
                    // The map may not be ready yet, and setLine dereferences mMap.
                    if (mMap != null) {
                        setLine(TTB,DP,"天堂堡","大坪");
                    }
                    break;
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setTrafficEnabled(true);                       // 开启交通图，地图类型为普通时有效
        // The location layer needs a location permission, so here it is enabled only if access is
        // already granted. Otherwise onPermissionsGranted enables it later.
        if (EasyPermissions.hasPermissions(this, this.permissions)) {
            mMap.setMyLocationEnabled(true);                    // 开启定位图层（显示自己的位置）
        }
        mMap.getUiSettings().setMyLocationButtonEnabled(false);     // 定位按钮
        mMap.getUiSettings().setCompassEnabled(false);              // 指南针
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);                // 地图类型常规图
        // Zoom 11 is an absolute zoom level; the camera jumps without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(HQHG, 11));    // 移动到红旗河沟

        // The first route runs from TTB to HQHG; refresh replaces it with TTB to DP.
        setLine(TTB,HQHG,"天堂堡","红旗河沟");
    }

    /**
     * Clears the map first so repeated refreshes do not stack markers and lines. It then adds a
     * start marker with the delivery_clerk icon, an end marker with the business_map icon, and a
     * 10-px blue geodesic line. The dashed pattern is set on the Polyline that addPolyline
     * returns.
     */
    private void setLine(LatLng strat,LatLng end,String startName,String endName){
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(strat).title(startName).icon(BitmapDescriptorFactory.fromResource(R.mipmap.delivery_clerk)));
        mMap.addMarker(new MarkerOptions().position(end).title(endName).icon(BitmapDescriptorFactory.fromResource(R.mipmap.business_map)));
        mMap.addPolyline(new PolylineOptions()
                .add(strat, end)
                .width(10).color(Color.BLUE)
                .geodesic(true)).setPattern(PATTERN_DASHED);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions routes the result to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant can arrive before onMapReady; in that case onMapReady enables the layer itself.
        if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 10, the one onCreate uses, opens the dialog. Its positive button leads
        // to the app's system settings, and its result also uses code 10.
        switch (requestCode) {
            case 10:
                new AppSettingsDialog
                        .Builder(this, "希望您通过权限")
                        .setTitle("权限设置")
                        .setPositiveButton("设置")
                        .setNegativeButton("取消", null)
                        .setRequestCode(10)
                        .build()
                        .show();
                break;
        }
    }

}
