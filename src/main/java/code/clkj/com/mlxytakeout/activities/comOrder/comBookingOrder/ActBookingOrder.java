/*
 * Shows the logged-in user's reserved orders as a paged list and passes the adapter's order
 * actions to the presenter. setListeners creates the presenter, bindValues builds the list and
 * starts the first load, and each page request goes to reserveOrderList, whose replies come back
 * through the ViewActBookingOrderI callbacks. Cancelling with bank details takes two steps:
 * exitOrder remembers the order id and opens ActAddBank, and onActivityResult sends the cancel
 * when the details come back. Successful cancels, receipt confirmations and returns from the
 * comment screen all end in a list reload.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comBookingOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comAddBank.ActAddBank;
import code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting.ActOrderWaitingForDispatching;
import code.clkj.com.mlxytakeout.activities.comment.ActComment;
import code.clkj.com.mlxytakeout.adapter.guidance.SendOrderAdapter;
import code.clkj.com.mlxytakeout.adapter.guidance.listenter.SendOrderListenter;
import code.clkj.com.mlxytakeout.base.BaseActvity;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActBookingOrder extends BaseActvity implements ViewActBookingOrderI, SendOrderListenter {

    @Bind(R.id.act_list_rcv)
    TempRecyclerView act_list_rcv;
    private PreActBookingOrderI mPreI;
    private SendOrderAdapter mSendOrderAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_list);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        // The presenter must exist before any page load, because the page listener set in initRcv
        // calls mPreI without a null check.
        mPreI = new PreActBookingOrderImpl(this);
    }

    @Override
    protected void bindValues() {
        // initRcv runs first so the adapter and page listener are in place before the list is
        // asked to refresh.
        initRcv(act_list_rcv);
        act_list_rcv.refreshing();
        act_list_rcv.forceToRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns to this screen, but only once setup has run, since all
        // three references are filled in during setup.
        if (act_list_rcv != null && mPreI != null && mSendOrderAdapter != null) {
            act_list_rcv.refreshing();
            act_list_rcv.forceToRefresh();
        }

    }

    @Override
    protected void OnViewClicked(View v) {
        if (QuickClickUtils.checkClick()) {

        }
    }

    @Override
    public void setToolbar(Toolbar toolbarTop) {
        if (toolbarTop != null) {
            TextView mTitle = (TextView) toolbarTop.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText(getString(R.string.Pre_Order));
            }
        }
    }

    /**
     * Sets a vertical layout, attaches a new adapter with this activity as its action listener,
     * and wires row clicks and page loads.
     */
    private void initRcv(TempRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(this));
        mSendOrderAdapter = new SendOrderAdapter(this);
        mSendOrderAdapter.setListenter(this);
        lv.setAdapter(mSendOrderAdapter);
        lv.setOnItemClickLinstener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ResponseSendOrder.ResultEntity.DataEntity data = mSendOrderAdapter.getDataList().get(position);
                // Opens the order detail screen with the clicked row's id, status, store id and
                // total price; the sixth argument is true only when NullUtils finds maorDisPrice
                // non-empty.
                ActOrderWaitingForDispatching.startActivityIntent(ActBookingOrder.this,
                        data.getMaorId(),
                        data.getMaorStatus(),
                        true,
                        data.getMaorStoreId(), data.getTotalPrice(),
                        NullUtils.isNotEmpty(data.getMaorDisPrice()),
                        "1");
            }
        });
        lv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // The list hands over page numbers as ints, which are sent as strings; the reply
                // arrives in reserveOrderListSuccess.
                mPreI.reserveOrderList(currentPage + "", pageSize + "");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadFinish() {
        // Skips the list update once the activity is finishing, because a load can complete after
        // the user has left.
        if (!isFinishing()) {
            act_list_rcv.executeOnLoadFinish();
        }
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        act_list_rcv.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        if (act_list_rcv != null) {
            act_list_rcv.executeOnLoadDataSuccess();
        }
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
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void reserveOrderListSuccess(ResponseSendOrder data) {
        // A "more" load appends the new page to the adapter; any other load records totalPage from
        // the reply and replaces the whole list. For example, loading page 1 and then a more-load
        // of page 2 leaves the page 1 rows followed by the page 2 rows.
        if (act_list_rcv.isMore()) {
            mSendOrderAdapter.addAll(data.getResult().getData());
        } else {
            act_list_rcv.totalPage = data.getResult().getTotalPage();
            mSendOrderAdapter.setDataList(data.getResult().getData());
        }
    }

    @Override
    public void cancelOrderSuccess(ResponseCancelOrder data) {
        // Reloads the list so the changed order is shown with its new state from the server.
        act_list_rcv.refreshing();
        act_list_rcv.forceToRefresh();
    }

    @Override
    public void cancelSuccess(TempResp data) {
        act_list_rcv.refreshing();
        act_list_rcv.forceToRefresh();
    }

    @Override
    public void confirmReceiptSuccess(TempResponse data) {
        act_list_rcv.refreshing();
        act_list_rcv.forceToRefresh();
    }

    @Override
    public void exitOrder(String orderId) {
        // The id is kept in a field because the cancel is only sent later, in onActivityResult,
        // after ActAddBank returns for request code 88.
        this.selectOrderId = orderId;
        startActivityForResult(new Intent(ActBookingOrder.this, ActAddBank.class), 88);
    }

    @Override
    public void CancelOrder(String orderId) {
        // Cancels without bank details, using the logged-in user's id; the variant that collects
        // bank details first is exitOrder.
        mPreI.cancel(orderId, TempLoginConfig.sf_getSueid());
    }

    @Override
    public void confirmReceipt(String orderId) {
        mPreI.confirmReceipt(orderId, TempLoginConfig.sf_getSueid());
    }

    @Override
    public void comment(String orderId, boolean isPre) {
        // Request code 113 is matched in onActivityResult, where a matching result reloads the
        // list.
        ActComment.startActivityIntentForResult(this, orderId, isPre, 113);
    }

    /**
     * selectOrderId carries the chosen order across the ActAddBank round trip; the four apfr
     * fields hold the extras read back from that screen.
     */
    private String selectOrderId;
    private String apfrAccountNumber;
    private String apfrName;
    private String apfrBankName;
    private String apfrMuseNumber;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 88 for request 88 sends the cancel; any other result, such as backing
        // out of ActAddBank, leaves the order unchanged.
        if (requestCode == 88 && resultCode == 88) {
            apfrAccountNumber = data.getStringExtra("apfrAccountNumber");
            apfrName = data.getStringExtra("apfrName");
            apfrBankName = data.getStringExtra("apfrBankName");
            apfrMuseNumber = data.getStringExtra("apfrMuseNumber");
            mPreI.cancelOrder(selectOrderId,
                    apfrAccountNumber,
                    apfrName,
                    apfrBankName,
                    apfrMuseNumber);
        }

        // The comment screen reports with result code 113; the null checks keep a result that
        // arrives before setup from touching the list.
        if (requestCode == 113 && resultCode == 113 && act_list_rcv != null && mPreI != null) {
            act_list_rcv.forceToRefresh();
            act_list_rcv.refreshing();
        }
    }
}
