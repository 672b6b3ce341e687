/*
 * Singleton entry point to the payment SDK that opens the payment screen and queries a
 * transaction's status. executePayment forwards the caller's parameter bundle to PaymentActivity
 * through startActivityForResult. executeQuery runs on a new background thread: it reads the
 * gateway URL from the bundle, encodes the bundle with Params.toQuery, POSTs it, and parses the
 * form-encoded reply. It then posts either the QueryResponse or the exception to the callback
 * through a main-looper Handler.
 */
package com.obsaria.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obsaria.sdk.interfaces.QueryCallback;
import com.obsaria.sdk.params.Params;
import com.obsaria.sdk.params.QueryParams;
import com.obsaria.sdk.payment.PaymentActivity;
import com.obsaria.sdk.response.QueryResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Entry point of the SDK: starts the payment page and queries a payment's status.
 */
public class EGHL {
    private static final String TAG = "EGHL";
    /**
     * The caller checks this request code in onActivityResult; the three string constants serve
     * both as result-extra names and as reply-parameter names.
     */
    public static final int REQUEST_PAYMENT = 321;
    public static final String TXN_STATUS = "TxnStatus";
    public static final String TXN_MESSAGE = "TxnMessage";
    public static final String RAW_RESPONSE = "RawResponse";

    private static EGHL instance;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized EGHL getInstance() {
        if (instance == null) {
            instance = new EGHL();
        }
        return instance;
    }

    /**
     * Opens the payment page; the result comes back to activity.onActivityResult with requestCode 321,
     * resultCode = TxnStatus and the extras TxnStatus, TxnMessage, RawResponse.
     */
    public void executePayment(Bundle paymentParams, Activity activity) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtras(paymentParams);
        activity.startActivityForResult(intent, REQUEST_PAYMENT);
    }

    /**
     * Sends a QUERY request to the gateway off the main thread; the callback runs on the main thread.
     */
    public void executeQuery(final Context context, final Bundle queryParams, final QueryCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception here, including a MalformedURLException from a missing gateway
                    // URL, is routed to onError instead of ending the thread silently.
                    final QueryResponse response = query(readPaymentGateway(context, queryParams),
                            Params.toQuery(queryParams, QueryParams.HASH_KEYS, QueryParams.CLIENT_EXCLUSIVE_KEYS));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                        }
                    });
                } catch (final Exception e) {
                    ELogger.e(TAG, "executeQuery failed", e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    public String readPaymentGateway(Context context, Bundle params) {
        // Returns null if no PaymentGateway was set.
        return params.getString("PaymentGateway");
    }

    private QueryResponse query(String gateway, String request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(gateway).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // The body is the form-encoded request, with the client-only keys removed and
            // HashValue appended.
            out.write(request.getBytes("UTF-8"));
            out.close();
            // Any status other than 200 fails the query; a 500 reply, for example, becomes
            // IOException "HTTP 500".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            String body = new String(Utils.readAll(in), "UTF-8").trim();
            in.close();
            ELogger.d(TAG, "query response: " + body);
            // The reply is a form-encoded string such as "TxnStatus=0&TxnMessage=OK"; the "?"
            // prefix lets Uri parse it as a query.
            Uri result = Uri.parse("?" + body);
            String status = result.getQueryParameter(TXN_STATUS);
            // TxnStatus must be an optionally negative integer such as "-1" or "0"; anything else,
            // or no TxnStatus at all, counts as a failed query.
            if (TextUtils.isEmpty(status) || !status.matches("-?\\d+")) {
                throw new IOException("No TxnStatus in the query response");
            }
            // The raw response keeps every reply parameter as a JSON object of strings.
            return new QueryResponse(status, result.getQueryParameter(TXN_MESSAGE), Utils.convertQueryToJSON(result));
        } finally {
            connection.disconnect();
        }
    }
}
