/*
 * Online payment screen for one or more orders. getExtraData reads the order ids, the price and
 * maorNo from the launch intent, and the price is shown with an "RM" prefix. The user picks
 * between two modes through the shared field type. Mode "1" builds PaymentParams and hands them to
 * the EGHL SDK, whose outcome comes back in onActivityResult. Mode "2" asks the presenter to save
 * the pay order and continues in savePayOrderSuccess. A phone-binding dialog collects a phone
 * number and a verification code through the presenter. The isClicked and lastPaymentData fields
 * stop a second payment attempt from the same screen.
 */
package code.clkj.com.mlxytakeout.activities.comPay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponsbangdingOrder;
import code.clkj.com.mlxytakeout.response.ResponsedihuanOrder;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.LanguageUtil;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.obsaria.sdk.EGHL;
import com.obsaria.sdk.ELogger;
import com.obsaria.sdk.params.PaymentParams;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempTimeUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.lf.tempcore.tempUtil.statusUtil.StatusBarCompat;

import java.util.Locale;

//在线支付
public class ActOnLinePay extends TempActivity implements ViewActOnLinePayI {
    private static final String TAG = "ActOnLinePay";
    /**
     * One of the two hosts below becomes paymentGateway, depending on isTestPay.
     */
    public static final String PROD_HOST = "https://securepay.e-ghl.com/IPG/Payment.aspx";
    public static final String TEST_HOST = "https://test2pay.ghl.com/IPGSG/Payment.aspx";
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;//toolbar
    @Bind(R.id.act_pay_price)
    TextView act_pay_price;
    @Bind(R.id.eg_ly)
    LinearLayout eg_ly;
    @Bind(R.id.huodong_pay)
    LinearLayout huodong_pay;
    @Bind(R.id.eg)
    ImageView eg;
    @Bind(R.id.huo)
    ImageView huo;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.genghun)
    TextView genghun;

    private EGHL eghl;
    private PaymentParams.Builder params;
    private Intent lastPaymentData;
    private PreActOnLinePayI mPreI;
    private TempTimeUtil mTempTimeUtil;

    /**
     * Field initializers run in declaration order, so isTestPay is read once while the gateway,
     * service id and password are chosen. Changing it later does not change those three values.
     */
    private boolean isTestPay = false;
    private String paymentGateway = isTestPay ? TEST_HOST : PROD_HOST;
    private String serviceId = isTestPay ? "YOUR_TEST_SERVICE_ID" : "YOUR_SERVICE_ID";
    // replace your test Id and Password when in test mode
    private String password = isTestPay ? "YOUR_TEST_PASSWORD" : "YOUR_PASSWORD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar to black before the layout is shown.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#000000"));
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_on_line_pay);

    }

    private String orderIds;
    private String price;
    /**
     * The number of "-"-separated segments in maorNo decides the third argument passed to
     * ActPaySuccessFul.
     */
    private String maorNo;

    /**
     * The extra keys here must match those read in getExtraData. isNeedAddress is read again only
     * after payment: it defaults to true in onActivityResult and to false in savePayOrderSuccess.
     */
    public static void startActivityIntent(Context context, String orderIds, String price, boolean isNeedAddress, String maorNo) {
        Intent intent = new Intent(context, ActOnLinePay.class);
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("price", price);
        intent.putExtra("isNeedAddress", isNeedAddress);
        intent.putExtra("maorNo", maorNo);
        context.startActivity(intent);
    }

    @Override
    protected void findViews() {
        eghl = EGHL.getInstance();
        // Turns on the SDK's logging.
        ELogger.setLoggable(true);
        toolbar1_title.setText(getString(R.string.Online_pay));
        getExtraData();
        // getExtraData must run first, or price would still be null here.
        act_pay_price.setText("RM" + TempDataUtils.string2NotNull(price, "0"));
    }

    private void getExtraData() {
        orderIds = getIntent().getStringExtra("orderIds");
        // The price string is reformatted by TempDataUtils with 2 as its second argument. The
        // result is both the displayed amount and the amount sent to the gateway.
        price = TempDataUtils.string2Float1(getIntent().getStringExtra("price"), 2);
        maorNo = getIntent().getStringExtra("maorNo");
        Log.e(TAG, "getExtraData: orderIds = " + orderIds + "price=" + price + "/maorNo=" + maorNo);
    }

    @Override
    protected void setListeners() {
        // The presenter is created here, before any click can reach mPreI. Its binding lookup
        // fills mphone through obtainUserBindingSuccess.
        mPreI = new PreActOnLinePayImpl(this);
        mPreI.obtainUserBinding(TempLoginConfig.sf_getSueid());

    }

    @Override
    protected void bindValues() {

    }

    @OnClick({R.id.act_online_pay_exit_login, R.id.eg_ly, R.id.genghun, R.id.act_online_pay_sure, R.id.toolbar1_return, R.id.huodong_pay})
    @Override
    protected void OnViewClicked(View v) {
        // A click that the helper treats as too quick is ignored.
        if (QuickClickUtils.checkClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
            case R.id.eg_ly:
                // Mode "1" is the SDK gateway; the two icons show which mode is selected.
                type="1";
                eg.setImageResource(R.mipmap.pay_mode_selected);
                huo.setImageResource(R.mipmap.pay_mode_unchecked);
                break;
            case R.id.huodong_pay:
                type="2";
                eg.setImageResource(R.mipmap.pay_mode_unchecked);
                huo.setImageResource(R.mipmap.pay_mode_selected);
                // mphone starts as "" and stays empty until the binding lookup returns a phone, so
                // the bind dialog opens at once when none is known.
                if(TextUtils.isEmpty(mphone)){
                    showQuickOptionShuru("", "");
                }


                break;
            case R.id.genghun:
                showQuickOptionShuru("", "");
                break;
            case R.id.act_online_pay_sure:
                if(type.equals("1")){
                    if (NullUtils.isEmpty(orderIds)) {
                        showToast(getString(R.string.myxyzfddd));
                    } else {
                        // An SDK payment starts only if no SDK result has arrived yet and no
                        // attempt is in flight. Otherwise the re-pay dialog appears, and its OK
                        // button closes the screen.
                        if(lastPaymentData==null&&!isClicked) {
                            isClicked=true;
                            pay();
                        }else {
                            showErrorDiolog(getString(R.string.re_pay));

                        }
                    }
                }else if(type.equals("2")){
                    if (NullUtils.isEmpty(orderIds)) {
                        showToast(getString(R.string.myxyzfddd));
                    } else {
                        // Mode "2" sends maorNo, not orderIds, to the presenter; success continues
                        // in savePayOrderSuccess.
                        if(!isClicked){
                            isClicked=true;
                            mPreI.savePayOrder(maorNo);


                        }else {
                            showErrorDiolog(getString(R.string.re_pay));
                        }
                    }
                }

                break;
            case R.id.act_online_pay_exit_login:

                break;
        }
    }
    /**
     * Set before each payment request. In the code shown, only showConntectError sets it back to
     * false.
     */
    private boolean isClicked=false;
    /**
     * Payment mode: "1" for the SDK gateway, "2" for the saved pay order; starts as "1".
     */
    String type="1";
    private void pay() {
        // PaymentId and OrderNumber should be unique for each transaction. You may use the date time methods or your own logic to create.

        String orderId = orderIds;
        // orderIds serves as the payment id and the order number, and is also sent as Param6.
        // Because "" + null yields "null", a null nickname is sent as that text.
        params = new PaymentParams.Builder()
                .setMerchantReturnUrl("SDK") // only need if you are not using SDK to handle the transaction status
                .setPaymentDesc("eGHL Payment") // optional, appear on eGHL payment page
                .setCustPhone("60123456789")
                .setLanguageCode("EN")
                .setPageTimeout("500")
                .setServiceId(serviceId)
                .setAmount(price)
                .setCustName("" + TempLoginConfig.sf_getNickName())
                .setCustEmail("buyer@mail.example")
                .setMerchantName("GHL ePayment")
                .setCurrencyCode("MYR") // or other currency code supported
                .setToken("") // only needed when doing token based payment
                .setTokenType("") // only needed when doing token based payment
                .setTransactionType("SALE")
                .setPaymentMethod("ANY") // if pass in ANY, then all enabled payment method in eGHL MPI will be displayed
                .setPaymentGateway(paymentGateway)
                .setTriggerReturnURL(true) // set to be true and your return url will be triggered to retrieve the parameters.
                .setPassword(password)
                .setParam6(orderIds)
                .setLanguageCode(LanguageUtil.getLocalLanguage(this).getLanguage())
                .setMerchantReturnUrl("http://pay.example:8081/app/public/userOrder/payCallback.do")
                .setPaymentId(orderId)
                .setOrderNumber(orderId);
        		/*
        		For other optional protocol parameters refer to the API documentation
        		 */

        Bundle paymentParams = params.build();
        Log.d(TAG, "pay:");
        // The SDK runs the payment from this activity. Its result returns through onActivityResult
        // with request code EGHL.REQUEST_PAYMENT.
        eghl.executePayment(paymentParams, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Restores the app language if returning from the SDK changed it. If sf_getIsChinese() is
        // true while the locale is English, Chinese is set. If it is false while the locale is not
        // English, English is set. Otherwise nothing changes.
        if (TempLoginConfig.sf_getIsChinese() == getResources().getConfiguration().locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            Configuration configuration = getResources().getConfiguration();
            configuration.locale = TempLoginConfig.sf_getIsChinese() ? Locale.CHINESE : Locale.ENGLISH;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }

        // 321: eGHL payment result
        if (requestCode == EGHL.REQUEST_PAYMENT && data != null) {
            // Once stored, any later sure click in mode "1" shows the re-pay dialog instead of
            // paying again.
            lastPaymentData = data;

            if (!TextUtils.isEmpty(data.getStringExtra("RawResponse"))) {
            }

            // Code 0 leads to the success screen. The other listed codes, and any unknown code,
            // show a dialog whose dismissal closes this screen.
            switch (resultCode) {
                // cancelled
                case -999: {
                    String msg = "Payment cancelled!";
                    showErrorDiolog(msg);
                    Log.d(TAG, "onActivityResult: " + msg);
                }
                break;

                // approved
                case 0: {
                    // getIntent() still works after finish(), so the extras below are read
                    // correctly. maorNo "A1" splits into one part and passes true; "A1-B2" splits
                    // into two and passes false. The final "1" marks the SDK mode.
                    finish();
                    ActPaySuccessFul.startActivityIntent(this, getIntent().getBooleanExtra("isNeedAddress", true), maorNo.split("-").length == 1, maorNo, "1");
                    finish();
                    String msg = "payment successful";
                    Log.d(TAG, "onActivityResult: " + msg);
                }
                break;

                // approved with HOLD
                case 15: {
                    String msg = "Payment Authorized!";
                    showErrorDiolog(msg);
                    Log.d(TAG, "onActivityResult: " + msg);
                }
                break;

                case 1: {
                    String msg = "payment failure!";
                    showErrorDiolog(msg);
                    Log.d(TAG, "onActivityResult: " + msg);
                }
                break;

                default:
                    String msg = "Payment Unknown Error!";
                    showErrorDiolog(msg);
                    Log.d(TAG, "onActivityResult: " + msg);
                    break;
            }
        // 412: Masterpass result
        } else if (requestCode == 412 && data != null) {
            // For request code 412, only result codes 555 and -999 are handled; anything else is
            // ignored.
            switch (resultCode) {
                case 555:
                    String mpstatus;
                    String pairingVerifier;
                    String reqVerifier;
                    String pairingToken;
                    String reqToken;
                    String checkoutURL;

                    // Each missing extra becomes "", so the string switch on mpstatus below never
                    // receives null, which would throw.
                    if (data.getStringExtra("oauth_verifier") != null) {
                        reqVerifier = data.getStringExtra("oauth_verifier");
                    } else {
                        reqVerifier = "";
                    }

                    if (data.getStringExtra("pairing_verifier") != null) {
                        pairingVerifier = data.getStringExtra("pairing_verifier");
                    } else {
                        pairingVerifier = "";
                    }

                    if (data.getStringExtra("checkout_resource_url") != null) {
                        checkoutURL = data.getStringExtra("checkout_resource_url");
                    } else {
                        checkoutURL = "";
                    }

                    if (data.getStringExtra("pairing_token") != null) {
                        pairingToken = data.getStringExtra("pairing_token");
                    } else {
                        pairingToken = "";
                    }

                    if (data.getStringExtra("oauth_token") != null) {
                        reqToken = data.getStringExtra("oauth_token");
                    } else {
                        reqToken = "";
                    }

                    if (data.getStringExtra("mpstatus") != null) {
                        mpstatus = data.getStringExtra("mpstatus");
                    } else {
                        mpstatus = "";
                    }

                    // A status other than the three listed does nothing.
                    switch (mpstatus) {
                        case "success": {
                            String orderId = orderIds;
                            // Unlike pay(), this builder adds the pairing and request tokens and
                            // verifiers, but no Param6 and no second return URL. Its result comes
                            // back through the REQUEST_PAYMENT branch above.
                            params = new PaymentParams.Builder()
                                    .setMerchantReturnUrl("SDK") // only need if you are not using SDK to handle the transaction status
                                    .setPaymentDesc("payment without previous pairing")
                                    .setCustPhone("60123456789")
                                    .setLanguageCode("EN")
                                    .setPageTimeout("500")
                                    .setServiceId(serviceId)
                                    .setAmount(price)
                                    .setCustName("" + TempLoginConfig.sf_getNickName())
                                    .setCustEmail("buyer@mail.example")
                                    .setMerchantName("GHL ePayment")
                                    .setCurrencyCode("MYR")
                                    .setToken("") // only needed when doing token based payment
                                    .setTokenType("") // only needed when doing token based payment
                                    .setTransactionType("SALE")
                                    .setPaymentMethod("ANY")
                                    .setPairingToken(pairingToken)
                                    .setReqToken(reqToken)
                                    .setCheckoutResourceURL(checkoutURL)
                                    .setPairingVerifier(pairingVerifier)
                                    .setReqVerifier(reqVerifier)
                                    .setPaymentId(orderId)
                                    .setPaymentGateway(paymentGateway)
                                    .setPassword(password)
                                    .setOrderNumber(orderId);

                            Bundle paymentParams = params.build();
                            eghl.executePayment(paymentParams, this);
                        }
                        break;
                        case "cancel": {
                            Toast.makeText(this, "Masterpass cancelled", Toast.LENGTH_SHORT).show();
                        }
                        break;
                        case "failure": {
                            Toast.makeText(this, "Masterpass failed", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    break;
                case -999:
                    Toast.makeText(this, "Masterpass cancelled", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * The dialog cannot be cancelled by touch or Back. Both its OK button and any key event call
     * finish(), so showing it always leads to closing the screen.
     */
    public void showErrorDiolog(String txn_message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActOnLinePay.this);

        // A null or empty message leaves the dialog without a title.
        if (txn_message != null && !TextUtils.isEmpty(txn_message)) {
            builder.setTitle(txn_message);
        }

        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        AlertDialog dialog = builder.create();

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                finish();
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Kept so that saveAddressExtendSuccess can dismiss the open dialog.
     */
    ShowOptionShuruDialog dialogshuru;

    private void showQuickOptionShuru(String url, String adid) {
        dialogshuru = new ShowOptionShuruDialog(this, url, adid);
        dialogshuru.setCancelable(true);
        dialogshuru.setCanceledOnTouchOutside(false);
        dialogshuru.show();
    }

    /**
     * Phone-binding dialog. As an inner class it uses the activity's presenter, its countdown
     * helper and showToast, and it stores the send-code view in the activity's field.
     */
    public class ShowOptionShuruDialog extends Dialog implements View.OnClickListener {
        private Context context;


        private ShowOptionShuruDialog(Context context, boolean cancelable,
                                      OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        private EditText act_store_baodan_edit_phone;
        private EditText act_store_baodan_edit_code;

        @SuppressLint("InflateParams")
        private ShowOptionShuruDialog(Context context, int defStyle, String url, String adid) {

            super(context, defStyle);
            this.context = context;
            View contentView = getLayoutInflater().inflate(
                    R.layout.pop_coupons_stat_pay_layout, null);
            //资料
            act_store_baodan_edit_phone = (EditText) contentView.findViewById(R.id.act_store_baodan_edit_phone);
            // Assigned to the activity field, which obtainVerificationCodeSuccess checks before
            // starting the countdown.
            act_forget_password_send_check = (TextView) contentView.findViewById(R.id.act_forget_password_send_check);
            act_store_baodan_edit_code = (EditText) contentView.findViewById(R.id.act_store_baodan_edit_code);
            // The countdown is attached to the send-code view here, but it starts only after the
            // presenter reports that a code was sent.
            mTempTimeUtil = new TempTimeUtil(60000, 1000, act_forget_password_send_check);
            mTempTimeUtil.setTickString(getString(R.string.Send));
            mTempTimeUtil.setFinishString(getString(R.string.Retrieve_verification_code));

            com.rey.material.widget.TextView pop_notice_btn_ok = (com.rey.material.widget.TextView) contentView
                    .findViewById(R.id.pop_notice_btn_ok);
            com.rey.material.widget.TextView pop_notice_btn_quexiao = (com.rey.material.widget.TextView) contentView
                    .findViewById(R.id.pop_notice_btn_quexiao);
            pop_notice_btn_quexiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Both fields must be non-empty after trimming. The dialog stays open until
            // saveAddressExtendSuccess dismisses it.
            pop_notice_btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(act_store_baodan_edit_phone.getText().toString().trim())) {
                        showToast(getString(R.string.phone));
                        return;
                    }
                    if (TextUtils.isEmpty(act_store_baodan_edit_code.getText().toString().trim())) {
                        showToast(getString(R.string.Enter_the_captcha));
                        return;
                    }
                    mPreI.saveAddressExtend(TempLoginConfig.sf_getSueid(), act_store_baodan_edit_phone.getText().toString().trim(), act_store_baodan_edit_code.getText().toString().trim());
                }
            });

            // A phone number is required before a code can be requested.
            act_forget_password_send_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(act_store_baodan_edit_phone.getText().toString().trim())) {
                        showToast(getString(R.string.phone));
                        return;
                    }
                    mPreI.obtainVerificationCode(act_store_baodan_edit_phone.getText().toString().trim());
                }
            });
            // The window feature has to be requested before super.setContentView adds the content,
            // or Android rejects it.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A touch on the content view itself, rather than on a child that handles it, closes
            // the dialog.
            contentView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return true;
                }
            });
            super.setContentView(contentView);

        }

        public ShowOptionShuruDialog(Context context, String url, String adid) {
            // All outside callers go through this constructor, which applies the
            // quick_option_dialog style.
            this(context, R.style.quick_option_dialog, url, adid);
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Centers the dialog and stretches it to the full display width.
            this.getWindow().setGravity(Gravity.CENTER);
            WindowManager m = getWindow().getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth();
            getWindow().setAttributes(p); // 设置生效
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }

    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    /**
     * Clears isClicked so the user can try again after a request error.
     */
    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        disPro();
        isClicked = false;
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
    public void payCallbackSuccess(TempResponse data) {

    }

    TextView act_forget_password_send_check;

    /**
     * Starts the countdown only if the bind dialog has already been built.
     */
    @Override
    public void obtainVerificationCodeSuccess(TempResponse data) {
        if (act_forget_password_send_check != null) {
            //验证码发送倒计时
            mTempTimeUtil.start();
        }
    }

    /**
     * The bind dialog closes first. With no order ids, a toast is shown. If a payment is already
     * in flight, the re-pay dialog is shown. Otherwise a non-empty returned number is shown as
     * "(number)".
     */
    @Override
    public void saveAddressExtendSuccess(ResponsbangdingOrder data) {
        if (dialogshuru != null) {
            dialogshuru.dismiss();
        }

        if (NullUtils.isEmpty(orderIds)) {
            showToast(getString(R.string.myxyzfddd));
        } else if (isClicked) {
            showErrorDiolog(getString(R.string.re_pay));
        } else {
            if(TextUtils.isEmpty(data.getResult().getMsaeMobileNo())){

            }else {
                phone.setText("("+data.getResult().getMsaeMobileNo()+")");

            }
        }
    }

    /**
     * mphone takes the returned phone, even when it is empty, so choosing mode "2" keeps opening
     * the bind dialog until a number is known.
     */
    @Override
    public void obtainUserBindingSuccess(ResponsedihuanOrder data) {
        mphone=data.getResult().getPhone();

        if(TextUtils.isEmpty(data.getResult().getPhone())){

        }else {
            phone.setText("("+data.getResult().getPhone()+")");
        }
    }
    private String mphone="";

    /**
     * Finishes this screen and opens the success screen with mode "2". Here isNeedAddress defaults
     * to false when the extra is missing.
     */
    @Override
    public void savePayOrderSuccess(TempResponse data) {
        finish();
        ActPaySuccessFul.startActivityIntent(this, getIntent().getBooleanExtra("isNeedAddress", false), maorNo.split("-").length == 1, maorNo, "2");
    }

    private void initData() {
    }
}
