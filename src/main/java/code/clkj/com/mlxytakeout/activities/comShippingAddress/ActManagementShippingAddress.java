/*
 * Shows the signed-in user's delivery addresses in a refreshable list and lets the user edit one,
 * add a new one, or, in select mode, pick one and return it to the caller. bindValues creates the
 * presenter, and initRv wires the adapter and the refresh listener and then starts the first load.
 * Each refresh asks the presenter for the whole list by the stored user id, and the presenter
 * answers through addressListSuccess and the load-state callbacks. mData holds the latest result,
 * and rows are bound from it by position. The list reloads on every onRestart and after the
 * new-address screen returns result 66.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理收货地址
 */
public class ActManagementShippingAddress extends TempActivity implements ViewActManagementShippingAddressI {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_right_title)
    TextView toolbar1_right_title;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.activity_act_management_shipping_address_list_rcv)
    TempRecyclerView activity_act_management_shipping_address_list_rcv;
    private ListBaseAdapter<ResponseAddressList.ResultBean> baseAdapter;
    /**
     * Comes from the "isSelect" extra. When true, tapping a row sends it back to the caller, and
     * the flag is also passed on to the edit screen.
     */
    private boolean isSelect;

    private PreActManagementShippingAddressI addressI;
    /**
     * Replaced as a whole by each successful load, and read by onBindItemHolder by row position.
     */
    private List<ResponseAddressList.ResultBean> mData = new ArrayList<>();
    private boolean isRestart;//是否刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_management_shipping_address);
    }

    @Override
    protected void findViews() {
        // A missing extra counts as false, so the screen works as a plain manager.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        toolbar1_title.setText(getString(R.string.Manage_delivery_address));
        toolbar1_right_title.setVisibility(View.VISIBLE);
        // This setTextSize overload takes scaled pixels, so 15 follows the user's font size
        // setting.
        toolbar1_right_title.setTextSize(15);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66 is both the request code used to start ActNewShippingAddress and the result code that
        // screen sets after a save. Only that pair reloads here, and a cancelled add does not.
        if (requestCode == 66 && resultCode == 66) {
            // This is the same two-call sequence used for the first load and in onRestart.
            activity_act_management_shipping_address_list_rcv.refreshing();
            activity_act_management_shipping_address_list_rcv.forceToRefresh();
        }
    }

    @Override
    protected void bindValues() {
        addressI = new PreActManagementShippingAddressImpl(this);
        initRv();
    }

    private void initRv() {
        activity_act_management_shipping_address_list_rcv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        baseAdapter = new ListBaseAdapter<ResponseAddressList.ResultBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.item_act_mine_shipping_adress_layout;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // The row data comes from mData, not from the adapter's own list.
                ResponseAddressList.ResultBean resultBean = mData.get(position);

                // Empty or null fields are set to "" explicitly so that a recycled row does not
                // keep the previous address's text.
                if (!TextUtils.isEmpty(resultBean.getMsadReceiverName())) {
                    holder.setText(R.id.act_mine_adress_name, resultBean.getMsadReceiverName());
                } else {
                    holder.setText(R.id.act_mine_adress_name, "");
                }
                if (!TextUtils.isEmpty(resultBean.getMsadMobileNo())) {
                    holder.setText(R.id.act_mine_adress_tellnumber1, resultBean.getMsadMobileNo());
                } else {
                    holder.setText(R.id.act_mine_adress_tellnumber1, "");
                }
                if (!TextUtils.isEmpty(resultBean.getMsadAddr())) {
                    holder.setText(R.id.act_mine_adress1, resultBean.getMsadAddr());
                } else {
                    holder.setText(R.id.act_mine_adress1, "");
                }

                // The listener is set again on every bind so that it captures this row's
                // resultBean rather than a stale one.
                ImageView act_mine_write_name1 = (ImageView) holder.getView(R.id.act_mine_write_name1);
                act_mine_write_name1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit screen opens only when QuickClickUtils.checkClick() returns
                        // false, the same guard the toolbar clicks use.
                        if (!QuickClickUtils.checkClick()) {
                            isRestart = true;
                            Intent intent = new Intent(ActManagementShippingAddress.this, ActEditShippingAddress.class);
                            intent.putExtra("isSelect", isSelect);
                            intent.putExtra("msadId", resultBean.getMsadId());
                            intent.putExtra("msadIsDefault", resultBean.getMsadIsDefault());
                            // The edit screen is started without a request code, so the list
                            // refresh after editing comes from onRestart.
                            startActivity(intent);
                        }
                    }
                });

                // Only the exact value "1" shows the default badge. Null, empty and any other
                // value hide it, and every branch sets the visibility so recycled rows reset.
                if (!TextUtils.isEmpty(resultBean.getMsadIsDefault())) {
                    if (resultBean.getMsadIsDefault().equals("1")) {//默认
                        holder.getView(R.id.act_mine_adress_name_1).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.act_mine_adress_name_1).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.act_mine_adress_name_1).setVisibility(View.GONE);
                }
            }
        };
        activity_act_management_shipping_address_list_rcv.setAdapter(baseAdapter);

        // currentPage and pageSize are ignored, so each refresh loads the full list for the user
        // id kept in TempLoginConfig.
        activity_act_management_shipping_address_list_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                addressI.addressList(TempLoginConfig.sf_getSueid());
            }
        });

        activity_act_management_shipping_address_list_rcv.refreshing();
        activity_act_management_shipping_address_list_rcv.forceToRefresh();

        // The pick-and-return listener is registered only in select mode, and otherwise tapping a
        // row does nothing.
        if (isSelect) {
            activity_act_management_shipping_address_list_rcv.setOnItemClickLinstener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Unlike row binding, this reads the adapter's data list, which
                    // addressListSuccess sets from the same result.
                    ResponseAddressList.ResultBean resultBean = baseAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("select_address_id", resultBean.getMsadId());
                    intent.putExtra("select_address_name", resultBean.getMsadReceiverName());
                    intent.putExtra("select_address_phone", resultBean.getMsadMobileNo());
                    intent.putExtra("select_address", resultBean.getMsadAddr());

                    // Result code 22 carries the id, name, phone and address text under the four
                    // select_address_* keys.
                    setResult(22, intent);
                    finish();
                }
            });
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Both checks keep the reload from running before the list view is bound and the presenter
        // exists.
        if (activity_act_management_shipping_address_list_rcv != null && addressI != null) {
            activity_act_management_shipping_address_list_rcv.refreshing();
            activity_act_management_shipping_address_list_rcv.forceToRefresh();
        }
    }

    /**
     * These two ids must match the ones the view binder attaches listeners to.
     */
    @OnClick({R.id.toolbar1_return, R.id.toolbar1_right_title})
    @Override
    protected void OnViewClicked(View v) {
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.toolbar1_return:
                    finish();
                    break;
                case R.id.toolbar1_right_title://添加新地址
                    isRestart = true;
                    // Request code 66 is the value onActivityResult checks before reloading.
                    startActivityForResult(new Intent(ActManagementShippingAddress.this, ActNewShippingAddress.class), 66);
                    break;
            }
        }
    }

    @Override
    public void addressListSuccess(ResponseAddressList data) {
        // mData takes the new result even when it is empty. The adapter gets it only when
        // NullUtils.isNotEmpty passes, and otherwise it is cleared.
        mData = data.getResult();
        if (NullUtils.isNotEmpty(mData)) {
            baseAdapter.setDataList(mData);
        } else {
            baseAdapter.clear();
        }
        baseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinish() {
        // The load-finished state is skipped once the activity is finishing.
        if (!ActManagementShippingAddress.this.isFinishing()) {
            activity_act_management_shipping_address_list_rcv.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // The server message is shown first, and then the list switches to its error state.
        showToast(e.message);
        activity_act_management_shipping_address_list_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        activity_act_management_shipping_address_list_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }
}
