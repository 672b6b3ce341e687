/*
 * Shows one order's waiting screen: a countdown or arrival label at the top, plus two tabbed
 * fragments for order status and order details. Intent extras are read in findViews and passed
 * into a TempOrderHelper, which draws the action views and calls back into this class for actions
 * such as cancel, pay, comment, re-buy and confirm. A presenter fetches timing data and a service
 * phone number. Its success callbacks update the countdown, the stored phone number and the order
 * status, then redraw through the helper. The shared timer, the status string and the fragment
 * array are rebuilt whenever a cancel succeeds.
 */
package code.clkj.com.mlxytakeout.activities.comOrder.comOrderWaiting;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comAddBank.ActAddBank;
import code.clkj.com.mlxytakeout.activities.comOrder.ActOrderOfflinePickQRCode;
import code.clkj.com.mlxytakeout.activities.comPay.ActOnLinePay;
import code.clkj.com.mlxytakeout.activities.comShopDetails.comDetail.ActShopDetails;
import code.clkj.com.mlxytakeout.activities.comfragment.comOrderDetail.OrderDetailFragment;
import code.clkj.com.mlxytakeout.activities.comfragment.comOrderStatus.OrderStatusFragment;
import code.clkj.com.mlxytakeout.activities.comment.ActComment;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.module.tempOrder.TempOrderHelper;
import code.clkj.com.mlxytakeout.response.ResponseCancelOrder;
import code.clkj.com.mlxytakeout.response.ResponseDisTime;
import code.clkj.com.mlxytakeout.response.ResponseFindAboutUs;
import code.clkj.com.mlxytakeout.response.TempResp;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @describe:待配送，自取点餐
 */
public class ActOrderWaitingForDispatching extends TempActivity implements ViewActOrderWaitingForDispatchingI, TempOrderHelper.MyCallBack {

    /**
     * Presenter for this screen; it is created in setListeners, so any method that calls it
     * without a null check needs setListeners to have run first.
     */
    private PreActOrderWaitingForDispatchingI mPreI;


    private String orderId;
    private String orderStatus;
    /**
     * Both flags come from intent extras, default to false, and are pushed into mTempOrderHelper
     * whenever changeView or changeView1 receives a new value for them.
     */
    private boolean isPre;
    private boolean isPs;
    private String storeId;
    private String totalPrice;
    /**
     * @see 客服电话
     */
    String phone;


    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    /**
     * Index 0 holds the status fragment and index 1 the detail fragment; the tab clicks and
     * setIndexSelected depend on this order.
     */
    private Fragment[] mFragments;
    /**
     * Index of the fragment now on screen; it starts at 0, which matches the status fragment that
     * initFragment shows first.
     */
    private int mIndex = 0;
    /**
     * Set from the intent and may end up null; every check on it here is written to tolerate null,
     * either through TextUtils.isEmpty or as "4".equals(distributionType).
     */
    private String distributionType = "";
    /**
     * Built in findViews and rebuilt lazily by changeView and changeView1 if it is still null; it
     * holds its own copy of status, price and flags, so each change here must also be pushed into
     * it.
     */
    private TempOrderHelper mTempOrderHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour string has alpha 00, so the toolbar is fully transparent; toolbar_top is a
        // @Bind field, so this line depends on super.onCreate having bound the views.
        toolbar_top.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_order_waiting_for_dispatching);
    }

    @Override
    protected void findViews() {
        // Must come before the helper is built, because the helper takes orderId, orderStatus,
        // totalPrice, storeId and both flags as constructor arguments.
        getExtraData();
        mTempOrderHelper = new TempOrderHelper(this, orderId, orderStatus, totalPrice, storeId, isPs, isPre);
        // The type "4" gets the changeView1 layout. Any other value, an empty string or null gets
        // changeView.
        if (!TextUtils.isEmpty(distributionType)) {

            if (distributionType.equals("4")) {
                mTempOrderHelper.changeView1();
            } else {
                mTempOrderHelper.changeView();
            }
        } else {
            mTempOrderHelper.changeView();
        }
        // The callback is registered after the first draw, so the helper can only reach
        // cancelOrder, payOrder and the other handlers from later user actions.
        mTempOrderHelper.setCallBack(this);
        initFragment();


    }

    /**
     * Missing string extras come back as null and missing booleans as false; nothing here
     * validates them.
     */
    private void getExtraData() {
        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        isPre = getIntent().getBooleanExtra("isPre", false);
        isPs = getIntent().getBooleanExtra("isPs", false);
        storeId = getIntent().getStringExtra("storeId");
        totalPrice = getIntent().getStringExtra("totalPrice");
        distributionType = getIntent().getStringExtra("distributionType");
    }

    /**
     * Short form: the status is fixed to "2", isPre and isPs stay false, and storeId and
     * totalPrice are left unset, so they read back as null.
     */
    public static void startActivityIntent(Context context, String orderId, String distributionType) {
        Intent intent = new Intent(context, ActOrderWaitingForDispatching.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus","2");
        intent.putExtra("distributionType", distributionType);
        context.startActivity(intent);
    }

    /**
     * Full form used when the caller already knows every order field; each extra name must match
     * the keys read in getExtraData.
     */
    public static void startActivityIntent(Context context, String orderId, String orderStatus, boolean isPre, String storeId, String totalPrice, boolean isPs, String distributionType) {
        Intent intent = new Intent(context, ActOrderWaitingForDispatching.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("isPre", isPre);
        intent.putExtra("storeId", storeId);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("isPs", isPs);
        intent.putExtra("distributionType", distributionType);
        context.startActivity(intent);
    }

    @Override
    public void frag2ActRefreshing() {
        super.frag2ActRefreshing();
        if (mPreI != null) {
            mPreI.disTime(orderId);
            mPreI.findAboutUs();
        }
    }




    @Override
    protected void setListeners() {
        // The first timing request is made here with isChangeTop still false, so its text is not
        // forwarded to the status fragment.
        mPreI = new PreActOrderWaitingForDispatchingImpl(this);
        mPreI.disTime(orderId);
    }
    /**
     * Public entry that sets isChangeTop before requesting, so the next disTimeSuccess that takes
     * its first branch also passes the text to the status fragment once.
     */
    public void disTime(String orderId) {
        isChangeTop = true;
        if (mPreI != null) {
            mPreI.disTime(orderId);
        }
    }
    @Override
    protected void bindValues() {

    }

    /**
     * Kept as a field so disTimeSuccess can forward text to it; initFragment replaces it with a
     * new instance whenever the fragments are rebuilt.
     */
    OrderStatusFragment orderStatusFragment;

    /**
     * 初始化fragment
     */
    private void initFragment() {
        orderStatusFragment = new OrderStatusFragment();
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        mFragments = new Fragment[]{orderStatusFragment, orderDetailFragment};

        // 开启事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 添加首页
        ft.replace(R.id.content1, orderStatusFragment)
                // 提交事务
                .commit();
        // Hands the distribution type and current status to the new status fragment right after
        // the commit is queued.
        orderStatusFragment.DistributionType(distributionType, orderStatus);
        // On the first call mIndex is already 0, so this returns at once and the replace above is
        // what shows the status tab. After a rebuild while on tab 1, it hides the new, unadded
        // detail fragment and resets mIndex to 0.
        setIndexSelected(0);
    }

    /**
     * 切换fragment
     *
     * @param index
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }

        // 开启事务
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // 隐藏
        ft.hide(mFragments[mIndex]);
        // 判断此fragment是否已经添加
        if (!mFragments[index].isAdded()) {
            // replace removes whatever sits in content1, including the fragment just hidden, so on
            // the next switch that fragment fails the isAdded check and is replaced in again.
            ft.replace(R.id.content1, mFragments[index])
                    .show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }


        ft.commit();
        // 再次赋值
        mIndex = index;
    }

    @Override
    @OnClick({R.id.activity_act_order_waiting_for_dispatching_back, R.id.activity_act_order_waiting_for_dispatching_people_img, R.id.act_order_waiting_for_dispatching_order_status, R.id.act_order_waiting_for_dispatching_order_detail})
    protected void OnViewClicked(View v) {
        // When checkClick returns true the click is dropped before any branch runs.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_act_order_waiting_for_dispatching_back:
                finish();
                break;
            case R.id.act_order_waiting_for_dispatching_order_status:
                setIndexSelected(0);
                break;
            case R.id.act_order_waiting_for_dispatching_order_detail:
                setIndexSelected(1);
                break;

            case R.id.activity_act_order_waiting_for_dispatching_people_img:
                // phone stays null until findAboutUsSuccess has run, so until then a tap on this
                // icon does nothing.
                if (phone != null) {
                    // Without the call permission this tap only requests it with code 100; the
                    // dialog appears on a later tap made after it is granted.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                    } else {
                        showCallPhoneDialog(
                                ActOrderWaitingForDispatching.this,
                                true,
                                getString(R.string.Call_Customer_service),
                                phone,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and does not place the call itself.
                                        Uri uri = Uri.parse("tel:" + phone);
                                        Intent i = new Intent(Intent.ACTION_DIAL, uri);
                                        startActivity(i);
                                    }
                                }, null);
                    }

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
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


    /**
     * The single running countdown. Each new timing result cancels it before a new one may be
     * started, and onDestroy cancels it so it stops writing to the views.
     */
    TempTimeUtil mTempTimeUtil;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTempTimeUtil != null) {
            mTempTimeUtil.cancel();
        }
    }

    @Override
    public void disTimeSuccess(ResponseDisTime data) {
        if (isFinishing()) {
            return;
        }
        // Cancelled first so an older countdown cannot keep overwriting the views after a new
        // result arrives.
        if (mTempTimeUtil != null) {
            mTempTimeUtil.cancel();
        }
        if (NullUtils.isNotEmpty(data.getResult().getData())) {
            act_order_waiting_time_text.setText(data.getResult().getData());
            // Forwarded only once per disTime(String) call, because the flag is cleared here right
            // after use.
            if (orderStatusFragment != null&&isChangeTop) {
                orderStatusFragment.setCancelOrderStr(data.getResult().getData());
                isChangeTop = false;
            }
            long pretime = 0;
            if (data.getResult().getMaorOrderTakingTime() != null) {
                try {
                    // Only the text before the first dot is parsed with the pattern, so any
                    // fractional-seconds tail is dropped. If parsing fails, pretime stays 0.
                    String[] split = data.getResult().getMaorOrderTakingTime().split("[.]");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date parse = null;
                    parse = format.parse(split[0]);
                    pretime = parse.getTime();
                    Log.i("pretime: ", data.getResult().getMaorOrderTakingTime() + "");
                    Log.i("pretime: ", pretime + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.i("pretime: ", data.getResult().getMaorOrderTakingTime() + "");
                }
                // The delivery time is in minutes and is turned into milliseconds, so "30" gives
                // 30 × 60 × 1000 = 1,800,000 ms.
                long disTime = TempDataUtils.string2Long(data.getResult().getDisTime()) * 60 * 1000;

                long time = pretime + disTime;
                long offtime = time - System.currentTimeMillis();
                // If parsing failed, pretime is 0 and time equals only the delivery time, so
                // offtime is negative and the else branch shows the finished text.
                if (offtime > 0) {
                    mTempTimeUtil = new TempTimeUtil(offtime, 1000, act_order_waiting_time) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The countdown is drawn from the captured end time rather than from
                            // millisUntilFinished, so every tick shows the real time left.
                            if (mTempTimeUtil == null) {
                                return;
                            }

                            if (act_order_waiting_time == null) {
                                return;
                            }
                            if (act_order_waiting_time == null) {
                                return;
                            }
                            // Worked example: 3,725,000 ms gives 0 days, 1 hour, 2 minutes and 5
                            // seconds, shown as "01: 02: 05"; 125,000 ms gives "02: 05".
                            long offtime = time - System.currentTimeMillis();

                            long nd = 1000 * 24 * 60 * 60;
                            long nh = 1000 * 60 * 60;
                            long nm = 1000 * 60;
                            long ns = 1000;
                            long day = offtime / nd;
                            long hour = (offtime % nd) / nh;
                            long min = ((offtime % nd) % nh) / nm;
                            long sec = (((offtime % nd) % nh) % nm) / ns;

                            // Past one day the timer view is hidden and the cgyt text is shown,
                            // though the branches below still write the hour text to the hidden
                            // view.
                            if (day > 0) {
                                act_order_waiting_time.setVisibility(View.GONE);
                                act_order_waiting_time_text.setText(R.string.cgyt);
                            }


                            if (hour > 0) {
                                act_order_waiting_time.setText(String.format("%02d: %02d: %02d", hour, min, sec));
                            }
                            // With under an hour left and less than one whole second remaining,
                            // both fields are 0 and the text from the last tick stays until
                            // onFinish.
                            if (hour == 0 && (min != 0 || sec != 0)) {
                                act_order_waiting_time.setText(String.format("%02d: %02d", min, sec));
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (act_order_waiting_time != null) {
                                act_order_waiting_time.setVisibility(View.GONE);
                            }
                            if (act_order_waiting_time_text != null) {
                                act_order_waiting_time_text.setText(R.string.psyjjdd);
                            }
                        }
                    };
                    mTempTimeUtil.start();
                } else {
                    // A target time already past skips the timer and shows the psyjjdd text at
                    // once.
                    act_order_waiting_time.setVisibility(View.GONE);
                    act_order_waiting_time_text.setText(R.string.psyjjdd);
                }
            }
        } else if (NullUtils.isNotEmpty(data.getResult().getArrivalTime())) {
            // The part before any dot is split on a space; only a result with exactly two pieces
            // is shown, as the date on one line and hour:minute on the next.
            String[] split1 = data.getResult().getArrivalTime().split("[.]");
            String[] split = split1[0].split(" ");
            String hm = TempDataUtils.string2Hour_Min(split1[0]);
            act_order_waiting_time.setVisibility(View.VISIBLE);
            act_order_waiting_time_text.setVisibility(View.VISIBLE);
            // If the string does not split into exactly two pieces, both views are made visible
            // but keep their earlier text.
            if (split.length == 2) {
                act_order_waiting_time.setText(split[0] + "\n" + hm);
                act_order_waiting_time_text.setText(R.string.Pre_Order);
            }

        } else {
            // Fallback branch: both views are forced visible and labelled as an estimate, then the
            // same countdown steps as the first branch run.
            act_order_waiting_time.setVisibility(View.VISIBLE);
            act_order_waiting_time_text.setVisibility(View.VISIBLE);
            act_order_waiting_time_text.setText(R.string.Estimate_Time_Arrival);
            long pretime = 0;
            if (data.getResult().getMaorOrderTakingTime() != null) {
                try {
                    String[] split = data.getResult().getMaorOrderTakingTime().split("[.]");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date parse = null;
                    parse = format.parse(split[0]);
                    pretime = parse.getTime();
                    Log.i("pretime: ", data.getResult().getMaorOrderTakingTime() + "");
                    Log.i("pretime: ", pretime + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.i("pretime: ", data.getResult().getMaorOrderTakingTime() + "");
                }

                // Same conversion as the first branch: minutes times 60,000 gives milliseconds.
                long disTime = TempDataUtils.string2Long(data.getResult().getDisTime()) * 60 * 1000;

                long time = pretime + disTime;
                long offtime = time - System.currentTimeMillis();

                // Same split as the first branch: a future end starts the countdown, and a past or
                // unparsed one shows the psyjjdd text.
                if (offtime > 0) {
                    mTempTimeUtil = new TempTimeUtil(offtime, 1000, act_order_waiting_time) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (mTempTimeUtil == null) {
                                return;
                            }

                            if (act_order_waiting_time == null) {
                                return;
                            }
                            if (act_order_waiting_time == null) {
                                return;
                            }
                            // Same day, hour, minute and second breakdown as the first branch,
                            // taken again each second from the captured end time.
                            long offtime = time - System.currentTimeMillis();

                            long nd = 1000 * 24 * 60 * 60;
                            long nh = 1000 * 60 * 60;
                            long nm = 1000 * 60;
                            long ns = 1000;
                            long day = offtime / nd;
                            long hour = (offtime % nd) / nh;
                            long min = ((offtime % nd) % nh) / nm;
                            long sec = (((offtime % nd) % nh) % nm) / ns;

                            if (day > 0) {
                                act_order_waiting_time.setVisibility(View.GONE);
                                act_order_waiting_time_text.setText(R.string.cgyt);
                            }


                            if (hour > 0) {
                                act_order_waiting_time.setText(String.format("%02d: %02d: %02d", hour, min, sec));
                            }
                            if (hour == 0 && (min != 0 || sec != 0)) {
                                act_order_waiting_time.setText(String.format("%02d: %02d", min, sec));
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (act_order_waiting_time != null) {
                                act_order_waiting_time.setVisibility(View.GONE);
                            }
                            if (act_order_waiting_time_text != null) {
                                act_order_waiting_time_text.setText(R.string.psyjjdd);
                            }
                        }
                    };
                    mTempTimeUtil.start();

                } else {
                    act_order_waiting_time.setVisibility(View.GONE);
                    act_order_waiting_time_text.setText(R.string.psyjjdd);
                }
            }
        }
    }

    @Bind(R.id.act_order_waiting_time)
    TextView act_order_waiting_time;
    @Bind(R.id.act_order_waiting_time_text)
    TextView act_order_waiting_time_text;

    @Override
    public void cancelSuccess(TempResp data) {
        if (isFinishing()) {
            return;
        }
        orderStatus = "10";
        mTempOrderHelper.setMaorStatus(orderStatus);
        if ("4".equals(distributionType)) {
            mTempOrderHelper.changeView1();
        } else {
            mTempOrderHelper.changeView();
        }
        mPreI.disTime(orderId);
        // New fragments are created here, so the earlier orderStatusFragment is no longer the one
        // disTimeSuccess updates.
        initFragment();
    }

    /**
     * Applies one named field change and then always redraws through changeView. Unknown keys
     * change nothing but still cause a redraw. A null key throws in the switch, and a null value
     * throws for the isPs and isPre keys.
     */
    public void changeView(String key, String values) {
        if (mTempOrderHelper == null) {
            mTempOrderHelper = new TempOrderHelper(this, orderId, orderStatus, totalPrice, storeId, isPs, isPre);
        }
        switch (key) {
            case "orderStatus":
                orderStatus = values;
                // A status change also asks for new timing data, which needs mPreI, so this method
                // must not run before setListeners.
                mPreI.disTime(orderId);
                mTempOrderHelper.setMaorStatus(orderStatus);
                break;
            case "totalPrice":
                totalPrice = values;
                mTempOrderHelper.setTotalPrice(totalPrice);
                break;
            case "isPs":
                // Only the string "1" means true; any other value, such as "0", sets the flag to
                // false.
                isPs = values.equals("1");
                mTempOrderHelper.isPs = isPs;
                break;
            case "isPre":
                isPre = values.equals("1");
                mTempOrderHelper.isPre = isPre;
                break;
            case "apfrStatus":
                String mapfrStatus = values;
                mPreI.disTime(orderId);
                mTempOrderHelper.setApfrStatus(mapfrStatus);
                break;
            default:
                break;
        }
        mTempOrderHelper.changeView();
    }

    /**
     * Same key handling as changeView, but it ends by redrawing with changeView1, the layout used
     * for distribution type "4".
     */
    public void changeView1(String key, String values) {
        if (mTempOrderHelper == null) {
            mTempOrderHelper = new TempOrderHelper(this, orderId, orderStatus, totalPrice, storeId, isPs, isPre);
        }
        switch (key) {
            case "orderStatus":
                orderStatus = values;
                mPreI.disTime(orderId);
                mTempOrderHelper.setMaorStatus(orderStatus);
                break;
            case "totalPrice":
                totalPrice = values;
                mTempOrderHelper.setTotalPrice(totalPrice);
                break;
            case "isPs":
                isPs = values.equals("1");
                mTempOrderHelper.isPs = isPs;
                break;
            case "isPre":
                isPre = values.equals("1");
                mTempOrderHelper.isPre = isPre;
                break;
            case "apfrStatus":
                String mapfrStatus = values;
                mPreI.disTime(orderId);
                mTempOrderHelper.setApfrStatus(mapfrStatus);
                break;
            default:
                break;
        }
        mTempOrderHelper.changeView1();
    }

    @Override
    public void cancelOrderSuccess(ResponseCancelOrder data) {
        if (isFinishing()) {
            return;
        }
        orderStatus = "15";
        mTempOrderHelper.setMaorStatus(orderStatus);
        if ("4".equals(distributionType)) {
            mTempOrderHelper.changeView1();
        } else {
            mTempOrderHelper.changeView();
        }
        mPreI.disTime(orderId);
        Act2FragRefreshing();
    }

    @Override
    public void confirmReceiptSuccess(TempResponse data) {
        if (isFinishing()) {
            return;
        }
        mTempOrderHelper.setMaorStatus(orderStatus);
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void findAboutUsSuccess(ResponseFindAboutUs data) {
        if (isFinishing()) {
            return;
        }
        phone = data.getResult().getProTel();

    }

    @Override
    public void cancelOrder(String maorId) {
        if (isFinishing()) {
            return;
        }
        mPreI.cancel(maorId, TempLoginConfig.sf_getSueid());

    }

    @Override
    public void payOrder(String maorId, String totalPrice) {
        if (isFinishing()) {
            return;
        }
        // The order id is passed in both the first and last argument positions.
        ActOnLinePay.startActivityIntent(ActOrderWaitingForDispatching.this, maorId, totalPrice, false, maorId);
    }

    @Override
    public void commentOrder(String maorId) {
        if (isFinishing()) {
            return;
        }
        ActComment.startActivityIntent(this, maorId, isPs);
    }

    @Override
    public void toQPCode(String maorId) {
        if (isFinishing()) {
            return;
        }
        // Opens the pickup QR screen with the order id as the "maorId" extra.
        startActivity(new Intent(this, ActOrderOfflinePickQRCode.class).putExtra("maorId", maorId));
    }

    /**
     * Set only by disTime(String) and cleared in the first branch of disTimeSuccess, so at most
     * one forward happens per request.
     */
    boolean isChangeTop = false;
    @Override
    public void buyAgain(String storeId) {
        ActShopDetails.startActivityIntent(this, storeId);
    }

    @Override
    public void exitOrder(String maorId) {
        selectOrderId = maorId;
        startActivityForResult(new Intent(this, ActAddBank.class), 88);

    }

    @Override
    public void confirmReceipt(String maorId) {
        // 确认送达
        mPreI.confirmReceipt(maorId, TempLoginConfig.sf_getSueid());
    }
    /**
     * Holds the order id between exitOrder and onActivityResult; the four fields below hold what
     * ActAddBank returns.
     */
    private String selectOrderId;
    private String apfrAccountNumber;
    private String apfrName;
    private String apfrBankName;
    private String apfrMuseNumber;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 88 before the four account extras are read and the
        // cancel request is sent for selectOrderId.
        if (requestCode == 88 && resultCode == 88) {
            apfrAccountNumber = data.getStringExtra("apfrAccountNumber");
            apfrName = data.getStringExtra("apfrName");
            apfrBankName = data.getStringExtra("apfrBankName");
            apfrMuseNumber = data.getStringExtra("apfrMuseNumber");
            mPreI.cancelOrder(selectOrderId, apfrAccountNumber, apfrName, apfrBankName, apfrMuseNumber);
        }


        // A request and result code of 113 closes this screen.
        if (requestCode == 113 && resultCode == 113) {
            finish();
        }
    }
}
