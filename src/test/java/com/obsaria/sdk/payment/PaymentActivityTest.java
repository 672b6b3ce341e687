package com.obsaria.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.obsaria.sdk.EGHL;
import com.obsaria.sdk.params.PaymentParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentActivityTest {
    private static final String GATEWAY = "https://securepay.e-ghl.com/IPG/Payment.aspx";
    private static final String RETURN_URL = "http://pay.example:8081/app/public/userOrder/payCallback.do";

    // the request ActOnLinePay.pay() builds
    private Bundle params() {
        // setMerchantReturnUrl is called twice; the later RETURN_URL replaces "SDK", as the
        // MerchantReturnURL check below expects.
        return new PaymentParams.Builder()
                .setMerchantReturnUrl("SDK").setPaymentDesc("eGHL Payment").setPageTimeout("500")
                .setServiceId("SID").setAmount("25.50").setCustName("Ali").setCurrencyCode("MYR")
                .setToken("").setTokenType("").setTransactionType("SALE").setPaymentMethod("ANY")
                .setPaymentGateway(GATEWAY).setTriggerReturnURL(true).setPassword("secret")
                .setParam6("101,102").setMerchantReturnUrl(RETURN_URL).setPaymentId("101").setOrderNumber("101")
                .build();
    }

    private ActivityController<PaymentActivity> startPayment() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EGHL.getInstance().executePayment(params(), caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(321, started.requestCode);
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        // The activity is built from the exact intent executePayment started, so it reads the same
        // packed params.
        return Robolectric.buildActivity(PaymentActivity.class, started.intent).setup();
    }

    private static String sha256(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) {
            // Two lowercase hex digits per byte, e.g. 10 becomes "0a", so the string can equal the
            // HashValue parameter.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void paymentPageCarriesTheOrderAndIsSignedWithoutThePassword() throws Exception {
        PaymentActivity activity = startPayment().get();
        String url = shadowOf(activity.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(GATEWAY + "?"));
        Uri uri = Uri.parse(url);
        assertEquals("25.50", uri.getQueryParameter("Amount"));
        assertEquals("MYR", uri.getQueryParameter("CurrencyCode"));
        assertEquals("101", uri.getQueryParameter("PaymentID"));
        assertEquals("101", uri.getQueryParameter("OrderNumber"));
        assertEquals("101,102", uri.getQueryParameter("Param6"));
        assertEquals("SALE", uri.getQueryParameter("TransactionType"));
        assertEquals(RETURN_URL, uri.getQueryParameter("MerchantReturnURL"));
        // Hash input: password, service id, payment id, return URL, amount, currency code and page
        // timeout, joined with no separator.
        assertEquals(sha256("secret" + "SID" + "101" + RETURN_URL + "25.50" + "MYR" + "500"), uri.getQueryParameter("HashValue"));
        assertFalse(url, url.contains("secret") || url.contains("Password") || url.contains("PaymentGateway"));
    }

    @Test
    public void buyerExitEndsCancelledAndTheReturnUrlEndsWithTheGatewayStatus() {
        // exit from the payment page: -999, nothing paid
        PaymentActivity activity = startPayment().get();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main looper so anything the click posted has run before the finishing and
        // result checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(-999, shadowOf(activity).getResultCode());
        assertEquals(-999, shadowOf(activity).getResultIntent().getIntExtra("TxnStatus", 0));

        // the gateway sends the buyer to the merchant return URL with a failed status: 1 and its raw response
        activity = startPayment().get();
        WebView webView = activity.getWebView();
        // Firing onPageStarted with the return URL acts as the gateway's redirect; the activity
        // finishes on it, and TxnStatus 1 becomes the result code.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, RETURN_URL + "?TxnStatus=1&TxnMessage=Declined&PaymentID=101", null);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("Declined", data.getStringExtra("TxnMessage"));
        // RawResponse carries the return URL's query parameters as JSON, PaymentID included.
        assertTrue(data.getStringExtra("RawResponse").contains("\"PaymentID\":\"101\""));
    }
}
