/*
 * Shows the coupons the user has not yet received as a list and lets the user claim one.
 * setListeners creates the presenter with this fragment as its view. bundleValues then builds the
 * list, whose refresh listener asks the presenter for the unreceived coupons. The presenter
 * answers through the ViewActMyCouponsI callbacks: findUnreceivedCouponScuess fills the adapter,
 * and the load callbacks end the list's loading state. A claim goes through the same presenter,
 * and its success callback refreshes the list again. Because initRv already wires refreshes to
 * mPreActMyCouponsI, the presenter must exist before bundleValues runs.
 */
package code.clkj.com.mlxytakeout.activities.comCoupons;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 未领取的fragment
 */
public class ReceiveFragment extends TempFragment implements ViewActMyCouponsI {
    /**
     * The list view set by the view binder; it is null again after unbind, which is why shuafan
     * checks it.
     */
    @Bind(R.id.activity_act_management_shipping_address_list_rcv)
    TempRecyclerView activity_act_management_shipping_address_list_rcv;
    /**
     * Presenter shared by the refresh listener and every row's claim button; it is created in
     * setListeners.
     */
    private PreActMyCouponsI mPreActMyCouponsI;
    /**
     * Rows the adapter binds by position; each successful load replaces the whole list.
     */
    private List<ResponseReceiveList.ResultEntity.ListEntity> mData = new ArrayList<>();
    private ListBaseAdapter<ResponseReceiveList.ResultEntity.ListEntity> baseAdapter;
    /**
     * Page number last passed to the refresh listener; findUnreceivedCouponScuess only shows a
     * result while it is 1 or less.
     */
    int numbher = 1;

    public ReceiveFragment() {
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupons, container, false);
        return view;
    }

    @Override
    protected void setListeners() {
        // Passing this fragment lets the presenter call the ViewActMyCouponsI callbacks below.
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
    public void onLoadFinish() {
        activity_act_management_shipping_address_list_rcv.executeOnLoadFinish();

    }

    /**
     * Shows the server's message, then tells the list the load failed so it can leave its loading
     * state.
     */
    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        showToast(e.message);
        activity_act_management_shipping_address_list_rcv.executeOnLoadDataError();

    }

    @Override
    public void onLoadDataSuccess() {
        activity_act_management_shipping_address_list_rcv.executeOnLoadDataSuccess();

    }

    /**
     * Messages sent through toast are not displayed by this fragment.
     */
    @Override
    public void toast(String message) {

    }

    /**
     * Sets up a vertical list and an adapter that binds each coupon row. It then registers the
     * refresh listener that fetches unreceived coupons, and triggers the first refresh.
     */
    private void initRv() {
        activity_act_management_shipping_address_list_rcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseAdapter = new ListBaseAdapter<ResponseReceiveList.ResultEntity.ListEntity>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.item_act_mine_shipping_coupons;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                // The row is read from mData, which findUnreceivedCouponScuess also hands to the
                // adapter, so positions line up with the adapter's rows.
                final ResponseReceiveList.ResultEntity.ListEntity resultBean = mData.get(position);
                final View shiyong = holder.getView(R.id.shiyong);
                // In this list the shiyong view is hidden on every row.
                shiyong.setVisibility(View.GONE);
                TextView red_act_mine_adress_tellnumber = (TextView) holder.getView(R.id.red_act_mine_adress_tellnumber);
                TextView red_act_mine_adress_name = (TextView) holder.getView(R.id.red_act_mine_adress_name);
                TextView red_act_mine_adress_tellnumber1 = (TextView) holder.getView(R.id.red_act_mine_adress_tellnumber1);
                TextView red_tv_tongyong = (TextView) holder.getView(R.id.red_tv_tongyong);
                TextView red_act_mine_adress_time = (TextView) holder.getView(R.id.red_act_mine_adress_time);
                ImageView red_act_mine_adress_name_1 = (ImageView) holder.getView(R.id.red_act_mine_adress_name_1);
                TextView red_act_mine_adress_number = (TextView) holder.getView(R.id.red_act_mine_adress_number);
                TextView tv_wenzi = (TextView) holder.getView(R.id.red_tv_wenzi);
                final LinearLayout guize_ly = (LinearLayout) holder.getView(R.id.guize_ly);
                guize_ly.setVisibility(View.GONE);
                TextView act_mine_adress_guize = (TextView) holder.getView(R.id.act_mine_adress_guize);
                // Rows are recycled, so each binding first restores the prefix and amount views
                // that the type "3" branch hides.
                tv_wenzi.setVisibility(View.VISIBLE);
                red_act_mine_adress_tellnumber.setVisibility(View.VISIBLE);

                // Coupon type picks the labels. Type "1" shows the RM prefix, the vouchers name
                // and the rules text. Type "2" shows the enjoy prefix and the discount name. Type
                // "3" shows the delivery name and hides the prefix and amount. Any other value
                // sets none of these.
                if (resultBean.getMcouType().equals("1")) {
                    tv_wenzi.setText("RM");
                    red_act_mine_adress_name.setText(getString(R.string.vouchers) );
                    red_act_mine_adress_tellnumber1.setText(resultBean.getMcouRules());
                }
                if (resultBean.getMcouType().equals("2")) {
                    tv_wenzi.setText(getString(R.string.enjoy));
                    red_act_mine_adress_name.setText(getString(R.string.discountcoupons) );
                }
                if (resultBean.getMcouType().equals("3")) {
                    tv_wenzi.setText("RM");
                    red_act_mine_adress_name.setText(getString(R.string.deliveryvoucher) );
                    tv_wenzi.setVisibility(View.GONE);
                    red_act_mine_adress_tellnumber.setVisibility(View.GONE);
                }
                // Status "0" marks a platform-wide coupon. Status "1" builds "store only" + store
                // name + "use" from the string resources.
                if (resultBean.getMcouStatus().equals("0")) {
                    red_tv_tongyong.setText(getString(R.string.platformofgeneral) );
                }
                if (resultBean.getMcouStatus().equals("1")) {
                    red_tv_tongyong.setText(getString(R.string.storeonly) + resultBean.getMstoName() + getString(R.string.use));
                }
                // An empty validity time or rules value leaves the view's text unchanged.
                if (!TextUtils.isEmpty(resultBean.getMcouValidityTime())) {
                    red_act_mine_adress_time.setText(resultBean.getMcouValidityTime());
                }
                if (!TextUtils.isEmpty(resultBean.getMcouRules())) {
                    act_mine_adress_guize.setText(resultBean.getMcouRules());
                }
                // For type "2" the ratio is multiplied by 10 and "%" is appended; for example "8"
                // times "10" gives 80, shown with %. Other types show the ratio string as it is.
                if (!TextUtils.isEmpty(resultBean.getMcouDiscountRatio())) {
                    if (resultBean.getMcouType().equals("2")) {
                        red_act_mine_adress_tellnumber.setText(TempDataUtils.doubleMulDouble(resultBean.getMcouDiscountRatio(), "10") + "%");
                    } else {
                        red_act_mine_adress_tellnumber.setText(resultBean.getMcouDiscountRatio());
                    }
                }
                // isClice is a per-item expanded flag. A non-empty value shows the rules panel
                // with the shanla icon, and an empty value hides it with the xiala icon.
                if (TextUtils.isEmpty(resultBean.getIsClice())) {    //判断优惠券规则是否显示
                    red_act_mine_adress_name_1.setImageResource(R.mipmap.xiala);
                    guize_ly.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(resultBean.getIsClice())) {
                    red_act_mine_adress_name_1.setImageResource(R.mipmap.shanla);
                    guize_ly.setVisibility(View.VISIBLE);
                }
                // The arrow toggles the item's flag between "1" and "" and calls
                // notifyDataSetChanged so the row rebinds in its new state. The flag lives on the
                // data item, so it survives recycling, but a reload that replaces mData starts
                // from the server's values.
                red_act_mine_adress_name_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(resultBean.getIsClice())) {
                            resultBean.setIsClice("1");
                            notifyDataSetChanged();
                        } else {
                            resultBean.setIsClice("");
                            notifyDataSetChanged();
                        }
                    }
                });
                // Claims this coupon for the logged-in user id. saveReceiveCouponScuess, the
                // callback for a successful claim, then refreshes the list.
                red_act_mine_adress_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPreActMyCouponsI.saveReceiveCoupon(TempLoginConfig.sf_getSueid(), resultBean.getMcouId());//领取优惠券
                    }
                });
            }
        };
        activity_act_management_shipping_address_list_rcv.setAdapter(baseAdapter);
        // Records the page so findUnreceivedCouponScuess knows whether to replace the list; the
        // request itself takes only the user id.
        activity_act_management_shipping_address_list_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                numbher = currentPage;
                mPreActMyCouponsI.findUnreceivedCoupon(TempLoginConfig.sf_getSueid());
            }
        });
        // The same refreshing/forceToRefresh pair is used after a claim and in shuafan to reload
        // the list. After these calls, the footer is removed from the list's wrapping adapter.
        activity_act_management_shipping_address_list_rcv.refreshing();
        activity_act_management_shipping_address_list_rcv.forceToRefresh();
        activity_act_management_shipping_address_list_rcv.mLRecyclerViewAdapter.removeFooterView();


    }

    @Override
    public void findUnreceivedCouponScuess(ResponseReceiveList data) {
        // The response list replaces mData. While numbher is 1 or less, a non-empty list goes to
        // the adapter and an empty one clears it, followed by a redraw. With numbher at 2, mData
        // changes but the adapter keeps its rows.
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
    public void saveReceiveCouponScuess(TempResponse data) {
        // Reloads after a successful claim so the rows reflect the server's current unreceived
        // coupons.
        activity_act_management_shipping_address_list_rcv.refreshing();
        activity_act_management_shipping_address_list_rcv.forceToRefresh();
    }

    /**
     * Public reload entry. The null check covers calls made while no view is bound.
     */
    public void shuafan() {
        if (activity_act_management_shipping_address_list_rcv != null) {
            activity_act_management_shipping_address_list_rcv.forceToRefresh();
            activity_act_management_shipping_address_list_rcv.refreshing();
        }
    }

    /**
     * This fragment only handles the unreceived list and claims, so the my-coupons result is
     * ignored.
     */
    @Override
    public void MyCouponsScuess(ResponseMyCoupList data) {

    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        // Hides any progress dialog before showing the connection error message.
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
}
