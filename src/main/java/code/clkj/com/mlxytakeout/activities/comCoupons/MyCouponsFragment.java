/*
 * Shows the coupons for the id from TempLoginConfig.sf_getSueid() in a pull-to-refresh
 * TempRecyclerView, and acts as the view for a PreActMyCouponsI presenter. setListeners creates
 * the presenter. bundleValues builds the adapter and a refresh listener that records the page and
 * asks the presenter for the list. The presenter answers through MyCouponsScuess, which fills
 * mData and the adapter list, and then through onLoadDataSuccess or onLoadDataError, which pass
 * the outcome to the list view. Each row's expanded state is kept in its entity's isClice field,
 * so toggling it and calling notifyDataSetChanged redraws the rows from the data.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseMyCoupList;
import code.clkj.com.mlxytakeout.response.ResponseReceiveList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsFragment extends TempFragment implements ViewActMyCouponsI {



    /**
     * Created in setListeners; the refresh listener from initRv calls it, so it must be set before
     * any refresh fires.
     */
    private PreActMyCouponsI mPreActMyCouponsI;
    @Bind(R.id.activity_act_management_shipping_address_list_rcv)
    TempRecyclerView activity_act_management_shipping_address_list_rcv;//优惠券列表控件


    /**
     * Anonymous adapter built in initRv; its rows read MyCouponsFragment.this.mData by position,
     * so its list and mData must hold the same entries in the same order.
     */
    private ListBaseAdapter<ResponseMyCoupList.ResultEntity.ListEntity> baseAdapter;
    /**
     * Reassigned to the response list on each successful load in MyCouponsScuess, whatever the
     * page number.
     */
    private List<ResponseMyCoupList.ResultEntity.ListEntity> mData = new ArrayList<>();
/**
 * Page number last passed to the refresh listener, starting at 1; MyCouponsScuess changes the
 * adapter only while it is 1 or less.
 */
int numbher=1;
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupons, container, false);
        return view;
    }

    @Override
    protected void setListeners() {
        mPreActMyCouponsI = new PreActMyCouponsImpl(this);
    }

    @Override
    protected void bundleValues() {

        initRv();

    }

    @Override
    protected void OnViewClicked(View v) {


    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException throwable) {
        // Dismisses any progress dialog first, then toasts the message of the mapped exception.
        disPro();
        showToast(throwable.message);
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
    public void onLoadFinish() {
        activity_act_management_shipping_address_list_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException throwable) {
        // Called by the presenter's onError for list loads: toasts the message, then tells the
        // list the load failed.
        showToast(throwable.message);
        activity_act_management_shipping_address_list_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        // The presenter calls this both after a flag of 1 and after a rejected flag that only
        // produced a toast, so the list gets a success signal in both cases.
        activity_act_management_shipping_address_list_rcv.executeOnLoadDataSuccess();
    }

    /**
     * Sets up a vertical list and an adapter whose rows draw each coupon in two parallel sets of
     * views, the red_ ones and the plain ones, then registers the refresh listener and starts
     * loading.
     */
    private void initRv() {
        activity_act_management_shipping_address_list_rcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        baseAdapter = new ListBaseAdapter<ResponseMyCoupList.ResultEntity.ListEntity>(getActivity()) {


            @Override
            public int getLayoutId() {
                return R.layout.item_act_mine_shipping_coupons;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Rows index mData rather than the adapter's own list; resultBean is final so the
                // arrow listeners below can toggle this entity's isClice.
                final ResponseMyCoupList.ResultEntity.ListEntity resultBean = MyCouponsFragment.this.mData.get(position);

                final LinearLayout shiyong = holder.getView(R.id.shiyong);
                final LinearLayout xiangyou = holder.getView(R.id.xiangyou);

                final TextView act_mine_adress_tellnumber = holder.getView(R.id.act_mine_adress_tellnumber);
                final TextView act_mine_adress_tellnumber1 = holder.getView(R.id.act_mine_adress_tellnumber1);

                final TextView red_act_mine_adress_tellnumber = holder.getView(R.id.red_act_mine_adress_tellnumber);
                final TextView red_act_mine_adress_tellnumber1 = holder.getView(R.id.red_act_mine_adress_tellnumber1);

                TextView act_mine_adress_name = holder.getView(R.id.act_mine_adress_name);
                TextView tv_tongyong = holder.getView(R.id.tv_tongyong);
                TextView act_mine_adress_time = holder.getView(R.id.act_mine_adress_time);

                ImageView act_mine_adress_name_1 = holder.getView(R.id.act_mine_adress_name_1);

                // Holders are reused, so both state panels and the rules area start hidden, and
                // the branches below reveal only what this coupon needs.
                shiyong.setVisibility(View.GONE);
                xiangyou.setVisibility(View.GONE);


                TextView red_act_mine_adress_name = holder.getView(R.id.red_act_mine_adress_name);
                TextView red_tv_tongyong = holder.getView(R.id.red_tv_tongyong);
                TextView red_act_mine_adress_time = holder.getView(R.id.red_act_mine_adress_time);
                ImageView red_act_mine_adress_name_1 = holder.getView(R.id.red_act_mine_adress_name_1);


                final TextView red_act_mine_adress_number = holder.getView(R.id.red_act_mine_adress_number);

                final TextView red_tv_wenzi = holder.getView(R.id.red_tv_wenzi);
                final TextView tv_wenzi = holder.getView(R.id.tv_wenzi);

                final LinearLayout guize_ly = holder.getView(R.id.guize_ly);

                guize_ly.setVisibility(View.GONE);
                // Copies the text the code view currently shows, trimmed, to the clipboard; that
                // is the coupon code, or the R.string.l_get text when the code is empty.
                red_act_mine_adress_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        copy.setText(red_act_mine_adress_number.getText().toString().trim());
                        Toast.makeText(mContext, "" + getString(R.string.board), Toast.LENGTH_SHORT).show();
                    }
                });
                final TextView act_mine_adress_guize = holder.getView(R.id.act_mine_adress_guize);
                // mcflType picks the state panel: 1 shows xiangyou, while 2 and 3 show shiyong.
                // Any other value leaves both hidden.
                if (resultBean.getMcflType().equals("1")){
//未使用
                    shiyong.setVisibility(View.GONE);
                    xiangyou.setVisibility(View.VISIBLE);

                }

                if (resultBean.getMcflType().equals("2")){
//已使用
                    shiyong.setVisibility(View.VISIBLE);
                    xiangyou.setVisibility(View.GONE);
                    // The background image is chosen by the app's language flag from
                    // TempLoginConfig, not by anything in the coupon.
                    if (TempLoginConfig.sf_getIsChinese()){
                        shiyong.setBackgroundResource(R.mipmap.use_my_coupons);
                    }else{
                        shiyong.setBackgroundResource(R.mipmap.yijingshiyong);
                    }

                }

                if (resultBean.getMcflType().equals("3")){
//过期
                    shiyong.setVisibility(View.VISIBLE);
                    xiangyou.setVisibility(View.GONE);
                    if (TempLoginConfig.sf_getIsChinese()) {
                        shiyong.setBackgroundResource(R.mipmap.failure_my_coupons);
                    }else{
                        shiyong.setBackgroundResource(R.mipmap.guoqi);
                    }
                }

                //优惠卷种类: 1代金券, 2折扣券, 3外送券
                if (resultBean.getMcouType().equals("1")){
                    // Type 1 puts the literal RM in both prefix views and the vouchers string in
                    // both name views; the rules text goes into both tellnumber1 views.
                    tv_wenzi.setText("RM");
                    red_tv_wenzi.setText("RM");
                    red_act_mine_adress_name.setText(getString(R.string.vouchers));
                    tv_wenzi.setVisibility(View.VISIBLE);
                    red_tv_wenzi.setVisibility(View.VISIBLE);
                    red_act_mine_adress_tellnumber.setVisibility(View.VISIBLE);
                    act_mine_adress_tellnumber.setVisibility(View.VISIBLE);
                    red_act_mine_adress_tellnumber1.setText(resultBean.getMcouRules());


                    act_mine_adress_name.setText(getString(R.string.vouchers));
                    act_mine_adress_tellnumber1.setText(resultBean.getMcouRules());

                }

                // Type 2 uses the enjoy string as its prefix; the figure itself is filled by the
                // discount ratio block below.
                if (resultBean.getMcouType().equals("2")){
//                    折扣比例

                    tv_wenzi.setVisibility(View.VISIBLE);
                    red_tv_wenzi.setVisibility(View.VISIBLE);
                    red_act_mine_adress_tellnumber.setVisibility(View.VISIBLE);
                    act_mine_adress_tellnumber.setVisibility(View.VISIBLE);
                    tv_wenzi.setText(getString(R.string.enjoy));
                    red_tv_wenzi.setText(getString(R.string.enjoy));

                    red_act_mine_adress_name.setText(getString(R.string.discountcoupons));
                    act_mine_adress_name.setText(getString(R.string.discountcoupons));
                    red_act_mine_adress_tellnumber1.setText(resultBean.getMcouRules());
                    act_mine_adress_tellnumber1.setText(resultBean.getMcouRules());

                }

                // Type 3 hides the prefix and figure views. The discount ratio block below runs
                // after these branches, so it shows them again whenever the ratio is non-empty.
                if (resultBean.getMcouType().equals("3")){
                    tv_wenzi.setText("RM");
                    red_tv_wenzi.setText("RM");
                    tv_wenzi.setVisibility(View.GONE);
                    red_tv_wenzi.setVisibility(View.GONE);
                    red_act_mine_adress_tellnumber.setVisibility(View.GONE);
                    act_mine_adress_tellnumber.setVisibility(View.GONE);
                    red_act_mine_adress_name.setText(getString(R.string.deliveryvoucher));
                    act_mine_adress_name.setText(getString(R.string.deliveryvoucher));
                    red_act_mine_adress_tellnumber1.setText(resultBean.getMcouRules());
                    act_mine_adress_tellnumber1.setText(resultBean.getMcouRules());

                }
                // A non-empty ratio makes the prefix and figure visible for every type. Type 2
                // shows TempDataUtils.doubleMulDouble(ratio, "10") with a % appended, and other
                // types show the ratio string as it is. With an empty ratio the figure text is not
                // written here.
                if (!TextUtils.isEmpty(resultBean.getMcouDiscountRatio())){
                    red_act_mine_adress_tellnumber.setVisibility(View.VISIBLE);
                    act_mine_adress_tellnumber.setVisibility(View.VISIBLE);

                    tv_wenzi.setVisibility(View.VISIBLE);
                    red_tv_wenzi.setVisibility(View.VISIBLE);
                    if (resultBean.getMcouType().equals("2")){
                        red_act_mine_adress_tellnumber.setText(TempDataUtils.doubleMulDouble(resultBean.getMcouDiscountRatio(),"10")+"%");
                        act_mine_adress_tellnumber.setText(TempDataUtils.doubleMulDouble(resultBean.getMcouDiscountRatio(),"10")+"%");

                    }else{
                        red_act_mine_adress_tellnumber.setText(resultBean.getMcouDiscountRatio());
                        act_mine_adress_tellnumber.setText(resultBean.getMcouDiscountRatio());
                    }

                }


                //可用门店
                if (resultBean.getMcouStatus().equals("0")) {
                    // mcouStatus 0 labels the coupon with the platform-wide string.
                    red_tv_tongyong.setText(getString(R.string.platformofgeneral));
                    tv_tongyong.setText(getString(R.string.platformofgeneral));
                }

                // Status 1 shows the store name only when one is present; in every other case
                // these two views are not written in this method.
                if (resultBean.getMcouStatus().equals("1") && !TextUtils.isEmpty(resultBean.getMstoName())) {
                    red_tv_tongyong.setText(resultBean.getMstoName());
                    tv_tongyong.setText(resultBean.getMstoName());
                }

                // The validity time and the rules are written only when non-empty, so empty values
                // leave these views untouched.
                if (!TextUtils.isEmpty(resultBean.getMcouValidityTime())) {
                    red_act_mine_adress_time.setText(resultBean.getMcouValidityTime());
                    act_mine_adress_time.setText(resultBean.getMcouValidityTime());
                }


                if (!TextUtils.isEmpty(resultBean.getMcouRules())) {
                    act_mine_adress_guize.setText(resultBean.getMcouRules());
                }
                //1:点击过


                if (TextUtils.isEmpty(resultBean.getIsClice())) {
                    // An empty isClice means collapsed: xiala images and guize_ly hidden. Any
                    // non-empty value, which the arrow clicks set to 1, gives shanla images and
                    // shows guize_ly.
                    red_act_mine_adress_name_1.setImageResource(R.mipmap.xiala);
                    act_mine_adress_name_1.setImageResource(R.mipmap.xiala);
                    guize_ly.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(resultBean.getIsClice())) {
                    red_act_mine_adress_name_1.setImageResource(R.mipmap.shanla);
                    act_mine_adress_name_1.setImageResource(R.mipmap.shanla);
                    guize_ly.setVisibility(View.VISIBLE);
                }

                // Without a code the view shows R.string.l_get, and that is the text the copy
                // listener above puts on the clipboard.
                if (!TextUtils.isEmpty(resultBean.getMcouCode())) {
                    red_act_mine_adress_number.setText( resultBean.getMcouCode());
                } else {
                    red_act_mine_adress_number.setText(R.string.l_get);
                }
                // Toggles isClice on this entity between 1 and empty. notifyDataSetChanged rebinds
                // the rows, so the icon and the rules area follow the data instead of being
                // changed in place.
                red_act_mine_adress_name_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(resultBean.getIsClice())) {
                            resultBean.setIsClice("1");
                            notifyDataSetChanged();
                        } else {
                            resultBean.setIsClice("");
                            notifyDataSetChanged();
                        }
                    }
                });
                // The same toggle as the red arrow, so either arrow view expands or collapses the
                // row.
                act_mine_adress_name_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(resultBean.getIsClice())) {
                            resultBean.setIsClice("1");
                            notifyDataSetChanged();
                        } else {
                            resultBean.setIsClice("");
                            notifyDataSetChanged();
                        }
                    }
                });
            }

        };
        activity_act_management_shipping_address_list_rcv.setAdapter(baseAdapter);

        // The listener ignores pageSize and sends only the user id, so each refresh requests the
        // same list; currentPage is kept in numbher for MyCouponsScuess.
        activity_act_management_shipping_address_list_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                numbher=currentPage;
                mPreActMyCouponsI.CouponsScuess(TempLoginConfig.sf_getSueid());
            }
        });

        activity_act_management_shipping_address_list_rcv.refreshing();
        activity_act_management_shipping_address_list_rcv.forceToRefresh();
        // The whole list comes from one request, so there is no next page; the footer of
        // mLRecyclerViewAdapter is removed.
        activity_act_management_shipping_address_list_rcv.mLRecyclerViewAdapter.removeFooterView();
        //去除底部加载
    }

    //我的优惠券列表
    @Override
    public void MyCouponsScuess(ResponseMyCoupList data) {


        // Only page 1 or lower reaches the adapter. There, a list NullUtils reports as non-empty
        // replaces the rows, and any other list clears them. mData is reassigned even when numbher
        // is above 1.
        mData = data.getResult().getList();
        if (numbher <= 1) {
            if (NullUtils.isNotEmpty(mData)) {
                baseAdapter.setDataList(mData);
            } else {
                baseAdapter.clear();
            }
            baseAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void findUnreceivedCouponScuess(ResponseReceiveList data) {

    }

    @Override
    public void saveReceiveCouponScuess(TempResponse data) {

    }

    /**
     * Triggers a reload from outside. The null check covers calls made before bind or after
     * unbind, when the ViewBinder has left the field null.
     */
    public void shuafan(){
        if (activity_act_management_shipping_address_list_rcv!=null){
            activity_act_management_shipping_address_list_rcv.forceToRefresh();
            activity_act_management_shipping_address_list_rcv.refreshing();
        }
    }
}
