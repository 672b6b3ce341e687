/*
 * Shows the signed-in user's orders in a refreshable, paged list and routes the list's row actions
 * to a presenter. setListeners creates the presenter; the refresh paths check that it exists
 * before reloading. bundleValues installs the adapter, the row-click handler and this fragment as
 * the page loader, then forces a first load. Each load calls initDataData: when logged in, it asks
 * the presenter for the reservation count and one page of orders; otherwise it shows a login
 * prompt. The presenter answers through the view callbacks, and each successful order action ends
 * in another forced reload.
 */
package code.clkj.com.mlxytakeout.activities.comfragment.comOrder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comAddBank.ActAddBank;
import code.clkj.com.mlxytakeout.activities.comLogin.ActLogin;
import code.clkj.com.mlxytakeout.activities.comOrder.comBookingOrder.ActBookingOrder;
import code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting.ActOrderWaitingForDispatching;
import code.clkj.com.mlxytakeout.activities.comment.ActComment;
import code.clkj.com.mlxytakeout.adapter.guidance.SendOrderAdapter;
import code.clkj.com.mlxytakeout.adapter.guidance.listenter.SendOrderListenter;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseSendOrder;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.views.TempRecyclerView;

import com.google.gson.Gson;
import com.lf.tempcore.tempBase.interfaces.OnItemClickListener;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempFragment.TempFragment;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.statusUtil.StatusBarCompat2;

public class OrderFragment extends TempFragment implements
        ViewOrderFragmentI,
        TempRecyclerView.initDataListener,
        SendOrderListenter
{
    /**控件集合**/
    @Bind(R.id.order_toolbar_return)       ImageView        order_toolbar_return;
    @Bind(R.id.top_LinearLayout)           LinearLayout     top_LinearLayout;
    @Bind(R.id.frag_order_rcv)             TempRecyclerView frag_order_rcv;
    @Bind(R.id.order_toolbar_image_num)    TextView         order_toolbar_image_num;

    /**Model**/
    private   PreOrderFragmentI    mPreI;
    SendOrderAdapter sendOrderAdapter;
    /**
     * Bank details returned by the add-bank screen, kept only to pass into the refund cancel
     * request.
     */
    private String apfrAccountNumber;
    private String apfrName ;
    private String apfrBankName ;
    private String apfrMuseNumber ;
    /**
     * Order id saved by exitOrder while the add-bank screen is open; onActivityResult reads it
     * back to build the refund cancel request.
     */
    private String selectOrderId;

    /**初始化UI**/
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.frag_order, container, false);
    }

    /**初始化参数**/
    @Override
    protected void setListeners()
    {
        StatusBarCompat2.setStatusBarColor(this.getActivity(), top_LinearLayout, Color.parseColor("#000000"));

        // The count badge starts INVISIBLE, still taking up space, until reserveCountSuccess sets
        // its visibility from the server count.
        order_toolbar_return.setVisibility(View.GONE);
        order_toolbar_image_num.setVisibility(View.INVISIBLE);

        // The presenter gets this fragment as its view, so every network result comes back through
        // the callbacks below.
        mPreI = new PreOrderFragmentImpl(this);
    }

    /** 设置所有参数 **/
    @Override
    protected void bundleValues()
    {
        frag_order_rcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        sendOrderAdapter = new SendOrderAdapter(getActivity());
        sendOrderAdapter.setListenter(this);
        frag_order_rcv.setAdapter(sendOrderAdapter);
        // Registers this fragment as the list's page loader, so each refresh or load-more calls
        // initDataData with a page number and a page size.
        frag_order_rcv.setRefreshing(this);
        frag_order_rcv.setOnItemClickLinstener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // position indexes the adapter's current data list, so the tapped row maps to the
                // order the adapter is showing.
                ResponseSendOrder.ResultEntity.DataEntity data = sendOrderAdapter.getDataList().get(position);
                // Opens the order detail screen with the order's id, status, store, total price
                // and delivery type; the two false flags are passed as they are.
                ActOrderWaitingForDispatching.startActivityIntent(getActivity(),data.getMaorId(), data.getMaorStatus(), false, data.getMaorStoreId(), data.getTotalPrice(), false,data.getDistributionType());
            }
        });
        // refreshing puts the list into its refresh state, then forceToRefresh starts the load;
        // every reload in this class uses this same pair.
        frag_order_rcv.refreshing();
        frag_order_rcv.forceToRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is shown again and the presenter already exists, so
        // initDataData never reaches a null presenter from here.
        if(!hidden && mPreI != null)
        {
            frag_order_rcv.refreshing();
            frag_order_rcv.forceToRefresh();
        }
    }

    /** 点击事件 **/
    @Override
    @OnClick({
            R.id.order_toolbar_image_frame
    })
    protected void OnViewClicked(View v)
    {
        // Only the booking-order frame is handled; it opens the booking order screen.
        switch (v.getId())
        {
            case R.id.order_toolbar_image_frame :
                startActivity(new Intent(getActivity(), ActBookingOrder.class));
                break;
        }
    }

    /**加载完成**/
    @Override
    public void onLoadFinish()
    {
        // Network callbacks can arrive after unbind has cleared the list field, so each load-state
        // callback checks it first.
        if(frag_order_rcv != null)
        {
            frag_order_rcv.executeOnLoadFinish();
        }

    }

    /**加载数据失败**/
    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e)
    {
        if(frag_order_rcv != null)
        {
            frag_order_rcv.executeOnLoadDataError();
        }
    }

    /**加载数据成功**/
    @Override
    public void onLoadDataSuccess()
    {
        if(frag_order_rcv != null)
        {
            frag_order_rcv.executeOnLoadDataSuccess();
        }
    }

    /**Toast信息**/
    @Override
    public void toast(String message)
    {
        showToast(message);
    }

    /**连接失败**/
    @Override
    public void showConntectError(ExceptionEngine.ApiException e)
    {
        // The error message is shown only while the list field is still bound.
        if(frag_order_rcv != null)
        {
            showToast(e.message);
        }
    }

    /**显示进度条**/
    @Override
    public void showPro()
    {
        showProgressDialog(false);
    }

    /**取消进度条**/
    @Override
    public void disPro()
    {
        dismissProgressDialog();
    }

    /**
     * 预定订单统计 Success
     * @param data
     */
    @Override
    public void reserveCountSuccess(TempResp data)
    {
        Log.i("TempResp",new Gson().toJson(data));
        // The server returns the count as text. For example, "3" gives 3, so the badge shows "3";
        // a count of 0 hides the badge with GONE.
        int count = TempDataUtils.string2Int(data.getResult());
        if(count > 0)
        {
            order_toolbar_image_num.setVisibility(View.VISIBLE);
            order_toolbar_image_num.setText(data.getResult());
        }else
        {
            order_toolbar_image_num.setVisibility(View.GONE);
        }
    }

    /**刷新**/
    @Override
    public void Act2FragRefreshing()
    {
        super.Act2FragRefreshing();
       // Same guard as onHiddenChanged: the list must be bound and the presenter created before a
       // reload.
       if(frag_order_rcv != null && mPreI != null)
       {
           frag_order_rcv.refreshing();
           frag_order_rcv.forceToRefresh();
       }
    }

    /**
     * 订单列表
     * @param data
     */
    @Override
    public void orderListSuccess(ResponseSendOrder data)
    {
        // Skips the update once the fragment is detached, so a late reply does not touch the
        // adapter.
        if(!isDetached())
        {
            Log.i("ResponseSendOrder",new Gson().toJson(data));
            // isMore means this reply answers a load-more, so the page is appended. Otherwise it
            // is a first page: the total page count is stored for the list's paging and the data
            // is replaced.
            if(frag_order_rcv.isMore())
            {
                sendOrderAdapter.addAll(data.getResult().getData());
            }else
            {
                frag_order_rcv.totalPage = data.getResult().getTotalPage();
                sendOrderAdapter.setDataList(data.getResult().getData());
            }
        }

    }

    /**
     * 取消订单
     * @param data
     */
    @Override
    public void cancelOrderSuccess(ResponseCancelOrder data)
    {
        Log.i("ResponseCancelOrder",new Gson().toJson(data));
        // Reloads the list so the refunded order shows its new state.
        frag_order_rcv.refreshing();
        frag_order_rcv.forceToRefresh();
    }

    /**
     * 确认收货
     * @param data
     */
    @Override
    public void confirmReceiptSuccess(TempResponse data)
    {
        Log.i("ResponseConfirmReceipt",new Gson().toJson(data));
        frag_order_rcv.refreshing();
        frag_order_rcv.forceToRefresh();
    }

    /**
     * Result of the plain cancel; like the other actions, it reloads the list.
     */
    @Override
    public void cancelSuccess(TempResp data) {

        frag_order_rcv.refreshing();
        frag_order_rcv.forceToRefresh();
    }

    /** 请求数据 **/
    @Override
    public void initDataData(int currentPage, int pageSize)
    {
        // Login state decides between loading data and showing the login prompt in place of the
        // list.
        if(TempLoginConfig.sf_getLoginState())
        {
            // Both requests go out for every page, so loading more pages also refreshes the
            // reservation badge.
            mPreI.reserveCount();
            mPreI.orderList(currentPage+"",pageSize+"");
        }else
        {
            frag_order_rcv.setNotLoginLayout(new TempRecyclerView.OnCallBack()
            {
                @Override
                public void toLogin()
                {
                    // Request code 99 lets onActivityResult recognise the return from the login
                    // screen.
                    startActivityForResult(new Intent(getActivity(), ActLogin.class),99);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 is the login screen; the list reloads only if the user is now logged in and the
        // presenter exists.
        if(99 == requestCode && mPreI != null && TempLoginConfig.sf_getLoginState())
        {
            frag_order_rcv.refreshing();
            frag_order_rcv.forceToRefresh();
        }
         // Code 88 with result 88 is the add-bank screen returning bank details. They are stored
         // and sent with the order id saved by exitOrder as a refund cancel request.
         if (requestCode == 88 && resultCode == 88) {
             apfrAccountNumber = data.getStringExtra("apfrAccountNumber");
             apfrName = data.getStringExtra("apfrName");
             apfrBankName = data.getStringExtra("apfrBankName");
             apfrMuseNumber = data.getStringExtra("apfrMuseNumber");
             mPreI.cancelOrder(selectOrderId,apfrAccountNumber,apfrName,apfrBankName,apfrMuseNumber);
        }
    }

    /**
     * 退单
     * @param orderId
     */
    @Override
    public void exitOrder(String orderId)
    {
        // The id must be stored before the add-bank screen opens, because the refund request is
        // only built when that screen returns.
        selectOrderId = orderId;
        startActivityForResult(new Intent(getActivity(),ActAddBank.class),88);
    }

    /**
     * 取消订单
     * @param orderId
     */
    @Override
    public void CancelOrder(String orderId)
    {
        // Plain cancel: sends only the order id and the logged-in user id, unlike exitOrder, which
        // also collects bank details.
        mPreI.cancel(orderId, TempLoginConfig.sf_getSueid());
    }

    /**
     * 确认收货
     * @param orderId
     */
    @Override
    public void confirmReceipt(String orderId)
    {
        // The user id comes from the saved login, not from the adapter.
        mPreI.confirmReceipt(orderId,TempLoginConfig.sf_getSueid());
    }

    /**
     * 评论
     * @param orderId
     * @param isPre
     */
    @Override
    public void comment(String orderId, boolean isPre)
    {
        // Opens the comment screen for the order with request code 113; isPre is passed through
        // unchanged.
        ActComment.startActivityIntentForResult(getActivity(),orderId,isPre,113);
    }
}
