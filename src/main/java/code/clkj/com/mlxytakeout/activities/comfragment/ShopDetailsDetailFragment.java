/*
 * Shows a shop's phone number, opening hours, business status and address from a
 * ResponseByIdQueryShop.ResultEntity, and lets the user call the shop through a confirmation
 * dialog. initData only stores the entity. setDataToView reads it once, from setListeners, so the
 * entity must be supplied before that hook runs, and a later initData does not refresh the views.
 * Tapping the phone row opens the dialog. Its confirm button starts an ACTION_CALL intent, or asks
 * for CALL_PHONE first if that permission is not granted. The click handler, showDialog and
 * MyListener share the entity and dialog fields.
 */
package code.clkj.com.mlxytakeout.activities.comfragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseByIdQueryShop;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 商家详情顶部fgt
 */

public class ShopDetailsDetailFragment extends TempFragment {
    @Bind(R.id.frag_shop_details_detail_phone)
    TextView frag_shop_details_detail_phone;
    @Bind(R.id.frag_shop_details_detail_time)
    TextView frag_shop_details_detail_time;
    @Bind(R.id.frag_shop_details_detail_address_img)
    ImageView frag_shop_details_detail_address_img;
    @Bind(R.id.frag_shop_details_detail_address)
    TextView frag_shop_details_detail_address;
    @Bind(R.id.frag_shop_details_detail_phone_layout)
    LinearLayout frag_shop_details_detail_phone_layout;
    @Bind(R.id.frag_shop_details_detail_state_text)
    TextView frag_shop_details_detail_state_text;
    /**
     * Holds the dialog so the cancel button can dismiss it. It is replaced on every showDialog
     * call.
     */
    private AlertDialog mDailog;
    /**
     * Stays null until initData is called. setDataToView, the phone-row tap and the confirm button
     * all read it.
     */
    private ResponseByIdQueryShop.ResultEntity entity;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is only returned here and is not added to
        // container.
        return inflater.inflate(R.layout.fragment_shop_details_detail, container, false);
    }

    @Override
    protected void setListeners() {
        // The views are filled here, so with a null entity they keep their layout defaults.
        setDataToView();
    }

    @Override
    protected void bundleValues() {

    }

    @Override
    public void frag2ActRefreshing() {
        super.frag2ActRefreshing();
    }

    /**
     * The address image is routed here as well, but it has no case, so its taps fall to default
     * and do nothing.
     */
    @OnClick({R.id.frag_shop_details_detail_phone_layout
            , R.id.frag_shop_details_detail_address_img
    })
    @Override
    protected void OnViewClicked(View view) {
        if (!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                //电话
                case R.id.frag_shop_details_detail_phone_layout:
                    // A toast replaces the dialog when no entity has been set or its phone is
                    // empty.
                    if (entity != null && NullUtils.isNotEmpty(entity.getMstoPhone()))
                        showDialog(entity.getMstoPhone());
                    else
                        showToast(getString(R.string.whqdspdh));
                    break;
                default:
                    break;
            }
        }
    }

    private void setDataToView() {
        // Each view is filled only when the entity exists. Address and phone are also skipped when
        // empty, so they keep their previous text.
        if (NullUtils.isNotNull(entity)) {
            String endTime = entity.getMstoEndTime();
            String beginTime = entity.getMstoBeginTime();
            String yysj = TempDataUtils.getYYSJ(beginTime, endTime);
            frag_shop_details_detail_time.setText(yysj);
            boolean businessStatus = TempDataUtils.isBusinessStatus(entity.getMstoBusinessStatus());
            // Any status that TempDataUtils.isBusinessStatus rejects is shown with the too_busy
            // string, not with a separate closed label.
            frag_shop_details_detail_state_text.setText(businessStatus ? getString(R.string.yyz) : getString(R.string.too_busy));
            if (NullUtils.isNotEmpty(entity.getMstoAddress()))
                frag_shop_details_detail_address.setText(entity.getMstoAddress());
            if (NullUtils.isNotEmpty(entity.getMstoPhone()))
                frag_shop_details_detail_phone.setText(entity.getMstoPhone());
        }
    }
    //打电话的对话框
    private void showDialog(String phone) {
        // The layout is inflated with no parent because the dialog supplies its own window through
        // setView.
        View v = getActivity().getLayoutInflater().inflate(R.layout.making_a_call_dailog_layout, null);
        mDailog = new AlertDialog.Builder(getContext())
                .setView(v)
                .create();
        // getWindow is usable after create(). The color resource replaces the dialog's default
        // background behind the custom layout.
        mDailog.getWindow().setBackgroundDrawableResource(R.color.color_1);
        mDailog.show();
        // The buttons are looked up on v itself, which the dialog holds, so this works regardless
        // of when show was called.
        TextView cancel = (TextView) v.findViewById(R.id.making_a_call_cancel);
        TextView sure = (TextView) v.findViewById(R.id.making_a_call_sure);
        TextView phoneTv = (TextView) v.findViewById(R.id.phone);
        phoneTv.setText(phone);
        // One listener serves both buttons and switches on the clicked view's id.
        MyListener listener= new MyListener();
        cancel.setOnClickListener(listener);
        sure.setOnClickListener(listener);
    }

    /**
     * An inner, non-static class, so it can reach mDailog, entity and the fragment's context.
     */
    private class MyListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.making_a_call_cancel:
                    if (mDailog != null && mDailog.isShowing())
                        mDailog.dismiss();
                    break;
                case R.id.making_a_call_sure:
                    // The number is read from entity, not from the dialog's argument. They agree
                    // because the dialog only opens when entity has a non-empty phone.
                    Uri uri = Uri.parse("tel:" + entity.getMstoPhone());
                    Intent it = new Intent(Intent.ACTION_CALL, uri);
                    // Permission is checked on every confirm tap. When it is missing, the request
                    // uses code 100 and this tap places no call, and the dialog stays open.
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // the call can only be started once the permission is granted
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
                        return;
                    }
                    // The dialog is not dismissed after the call starts.
                    startActivity(it);
                    break;
            }
        }
    }

    /**
     * Only stores the reference. No view is updated here.
     */
    public void initData(ResponseByIdQueryShop.ResultEntity resultEntity) {
        entity = resultEntity;
    }
}
