/*
 * Runs a payment page in a WebView and reports its progress to an OnPaymentListener.
 * onWebViewReady checks the network and loads the payment URL built from the bundle and the
 * gateway read at construction. onPageStarted watches for the merchant return, approval and
 * unapproval URLs and either finishes with a result or asks for the page to be read.
 * onPageFinished shows the page, starts a one-shot expiry countdown and asks for the cancel link.
 * The timerHasStart flag is shared by the page callbacks and the timer, and cleanUp cancels any
 * running countdown.
 */
package com.obsaria.sdk.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsaria.sdk.EGHL;
import com.obsaria.sdk.ELogger;
import com.obsaria.sdk.Utils;
import com.obsaria.sdk.interfaces.WebviewInteractorContract;

public class HostInteractor implements WebviewInteractorContract<OnPaymentListener> {
    private static final String TAG = "HostInteractor";
    private final Context context;
    private final Bundle params;
    private final EGHL eghl;
    private final String paymentGateway;
    /**
     * True from startPaymentTimer until the countdown finishes or stopPaymentTimer cancels it, so
     * later finished pages do not start a second countdown.
     */
    private boolean timerHasStart = false;
    private CountDownTimer paymentTimer;
    private boolean triggerReturnUrl;


    public HostInteractor(Context activity, Bundle params) {
        this.context = activity;
        this.params = params;
        this.eghl = EGHL.getInstance();
        // Resolved once here and combined with the bundle in onWebViewReady to form the payment
        // URL.
        this.paymentGateway = eghl.readPaymentGateway(context, params);
        // Bundle.getBoolean gives false when the key is absent; the value is passed on to onFinish
        // when a result is taken from the return URL's query.
        this.triggerReturnUrl = params.getBoolean("TriggerReturnURL");
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bundle params, OnPaymentListener paymentView) {
        // On the return URL, a digits-only TxnStatus in its query gives the result directly; for
        // example ?TxnStatus=0&TxnMessage=OK finishes with status 0 and the query converted to
        // JSON. Without one, the page body is read through onReadJSON.
        if (url.contains(params.getString("MerchantReturnURL"))) {
            Uri cancelUri = Uri.parse(url);
            if (cancelUri.getEncodedQuery() != null &&
                    !TextUtils.isEmpty(cancelUri.getQueryParameter("TxnStatus")) &&
                    TextUtils.isDigitsOnly(cancelUri.getQueryParameter("TxnStatus"))) {
                try {
                    ELogger.d(TAG, "onPageStarted: Query params exist");
                    // isDigitsOnly has already passed, but a digit string too large for an int
                    // still throws here, and then the page body is read instead.
                    int status = Integer.parseInt(cancelUri.getQueryParameter("TxnStatus"));
                    String message = cancelUri.getQueryParameter("TxnMessage");
                    String result = Utils.convertQueryToJSON(cancelUri);
                    Intent data = Utils.buildExtra(status, message, result);
                    paymentView.onFinish(status, data, triggerReturnUrl);
                } catch (NumberFormatException e) {
                    ELogger.e(TAG, "TxnStatus is not numerical ", e);
                    paymentView.onReadJSON(webView);
                }
            } else {
                ELogger.d(TAG, "Got return url ");
                paymentView.onReadJSON(webView);
            }
        } else if (!TextUtils.isEmpty(params.getString("MerchantApprovalURL")) && url.contains(params.getString("MerchantApprovalURL"))) {
            ELogger.d(TAG, "Got approval url ");
            paymentView.onReadJSON(webView);
        } else {
            if (!TextUtils.isEmpty(params.getString("MerchantUnApprovalURL"))) {
                if (url.contains(params.getString("MerchantUnApprovalURL"))) {
                    ELogger.d(TAG, "Got unapproval url ");
                    paymentView.onReadJSON(webView);
                }
            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url, Bundle params, OnPaymentListener paymentView) {
        ELogger.d(TAG, "onPageFinished: " + url);
        paymentView.onDisplayWebView();
        // Value in seconds; any value of 0 or more starts the countdown on the first finished
        // page.
        int timeOut = params.getInt("PaymentTimeOut");
        if (timeOut > -1 && !timerHasStart) {
            startPaymentTimer(timeOut, paymentView);
        }

        // Runs on every finished page, so the cancel link is captured from whichever page is
        // currently loaded.
        paymentView.onReadCancelURL(webView);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failUrl, Bundle params, OnPaymentListener paymentView) {
        // Only the SSL handshake failure ends the payment, with status -6767 and
        // "code:description" as the message; other load errors are not acted on here.
        if (errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) { // Error code -11
            ELogger.e(TAG, "SSL handshake error");
            String statusMessage = errorCode + ":" + description;
            Intent data = Utils.buildExtra(-6767, statusMessage, "");
            paymentView.onFinish(-6767, data, false);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError, Bundle bundle, OnPaymentListener paymentView) {

    }

    @Override
    public void onWebViewReady(OnPaymentListener paymentView) {
        if (!Utils.isNetworkAvailable(context)) {
            paymentView.onNoNetwork();
        } else {
            String paymentURL = Utils.buildPaymentURL(this.context, params, this.paymentGateway);
            paymentView.loadPage(paymentURL);
        }
    }

    public void startPaymentTimer(int timeOut, final OnPaymentListener paymentView) {
        // timeOut is in seconds: 300 gives a 300000 ms countdown ticking every second. The ticks
        // only log, and expiry notifies the listener once.
        paymentTimer = new CountDownTimer(timeOut * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ELogger.d(TAG, "onTick():: payment timer");
            }

            @Override
            public void onFinish() {
                ELogger.d(TAG, "goFinish():: payment timer");
                paymentView.onPaymentExpired();
                timerHasStart = false;
            }
        };
        paymentView.onPaymentTimeoutStarted();
        ELogger.d(TAG, "payment time-out started");
        paymentTimer.start();
        timerHasStart = true;
    }

    /**
     * Does nothing before a timer has been created; afterwards it cancels the countdown, so
     * onPaymentExpired is not delivered, and clears the flag.
     */
    public void stopPaymentTimer() {
        if (paymentTimer != null) {
            paymentTimer.cancel();
            timerHasStart = false;
        }
    }

    @Override
    public void cleanUp() {
        stopPaymentTimer();
    }

}
