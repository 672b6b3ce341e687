/*
 * Static helpers for the SDK's payment flow: building the result Intent for the starting activity,
 * turning a gateway reply into JSON, checking connectivity, building the payment page URL, and
 * reading text from assets or streams.
 */
package com.obsaria.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.obsaria.sdk.params.Params;
import com.obsaria.sdk.params.PaymentParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * The result data returned to the activity that started the payment.
     */
    public static Intent buildExtra(int txnStatus, String txnMessage, String rawResponse) {
        Intent data = new Intent();
        // TxnStatus is put as an int here, so readers must use getIntExtra.
        data.putExtra(EGHL.TXN_STATUS, txnStatus);
        data.putExtra(EGHL.TXN_MESSAGE, txnMessage);
        data.putExtra(EGHL.RAW_RESPONSE, rawResponse);
        return data;
    }

    public static String convertQueryToJSON(Uri uri) {
        JSONObject json = new JSONObject();
        try {
            // A key that repeats in the query keeps only its first value, because
            // getQueryParameter returns the first.
            for (String key : uri.getQueryParameterNames()) {
                json.put(key, uri.getQueryParameter(key));
            }
        } catch (JSONException e) {
            ELogger.e("Utils", "convertQueryToJSON", e);
        }
        return json.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when no network is active or the service is missing.
        return info != null && info.isConnected();
    }

    /**
     * The payment page: the gateway URL with the SALE request and its HashValue as query.
     */
    public static String buildPaymentURL(Context context, Bundle params, String paymentGateway) {
        // The result is the gateway string, then "?", then the encoded parameters ending in
        // HashValue.
        return paymentGateway + "?" + Params.toQuery(params, PaymentParams.HASH_KEYS, PaymentParams.CLIENT_EXCLUSIVE_KEYS);
    }

    public static String readFromAssets(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            return new String(readAll(in), "UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Reads in 4 KB chunks until the end of the stream and leaves the stream open; callers close
     * it.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
