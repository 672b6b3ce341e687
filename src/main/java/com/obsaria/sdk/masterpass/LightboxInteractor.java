/*
 * Drives a lightbox checkout in a web view. Once the view is ready it checks connectivity, fills
 * the bundled lightbox.html template from the parameter bundle and hands the page to the listener
 * to load. Each page start is matched against the configured callback URL; on a match the query
 * parameters become intent extras and the flow finishes with result 555. A failed SSL handshake
 * ends it with -6767 instead.
 */
package com.obsaria.sdk.masterpass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obsaria.sdk.ELogger;
import com.obsaria.sdk.Utils;

import java.io.IOException;
import java.util.Set;

public class LightboxInteractor implements LightboxInteractorContract {

    private static final String TAG = "LightboxInteractor";
    private final Context context;
    private final Bundle params;

    public LightboxInteractor(Context context, Bundle params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public void onWebViewReady(LightboxListener listener) {
        // Without a network the template is never loaded; the listener is told instead.
        if (!Utils.isNetworkAvailable(context)) {
            listener.onNoNetwork();
        } else {
            proceedPairing(listener);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bundle params, LightboxListener listener) {
        ELogger.d(TAG, "onPageStarted: " + url);
        // A prefix match, so the callback URL followed by any query string counts; the bundle must
        // hold this key, since startsWith throws on a null prefix.
        if (url.startsWith(params.getString("MasterPassLightBoxCallBackURL"))) {
            ELogger.d(TAG, "onPageStarted: got the lightbox callback");
            Uri uri = Uri.parse(url);
            // Names come back as a set, so a repeated key yields one extra holding its first
            // value; for example the callback URL plus ?status=ok&token=t1 gives extras status=ok
            // and token=t1.
            Set<String> queryParams = uri.getQueryParameterNames();
            Intent data = new Intent();
            for (String key : queryParams) {


                String value = uri.getQueryParameter(key);
                data.putExtra(key, value);
                ELogger.d(TAG, "key: " + key);
            }
            listener.onFinish(555, data);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url, Bundle params, LightboxListener listener) {
        ELogger.d(TAG, "onPageFinished: " + url);
        // Every finished page, not only the first, asks for the web view to be shown.
        listener.onDisplayWebView();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error, Bundle params, LightboxListener listener) {

    }

    @Override
    public void onReceivedError(WebView wv, int err, String desc, String url, Bundle params, LightboxListener listener) {
        ELogger.e(TAG, "onReceivedError: " + err + ":: description: " + desc);
        // The error extra is built for every error, but only a failed SSL handshake finishes the
        // flow; other errors are just logged.
        Intent intent = Utils.buildExtra(-6767, err + ":" + desc, "");
        // -11: failed SSL handshake
        if (err == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {
            listener.onFinish(-6767, intent);
        }
    }

    @Override
    public void cleanUp() {

    }

    /**
     * Every string key read here must be present, because String.replace throws on a null
     * replacement; a missing boolean reads as false. If the asset cannot be read, the stack trace
     * is printed and nothing is loaded.
     */
    private void proceedPairing(LightboxListener listener) {
        try {
            String reqToken = params.getString("ReqToken");
            String pairingToken = params.getString("PairingToken");
            String merchantCheckoutId = params.getString("MasterPassCheckoutId");
            String lighboxCallback = params.getString("MasterPassLightBoxCallBackURL");
            String sciptURL = params.getString("MasterPassLightBoxJSURL");
            boolean requestBasic = params.getBoolean("MasterPassLightBoxRequestBasic");
            ELogger.d(TAG, "proceedPairing");
            String html = Utils.readFromAssets(context, "lightbox.html")
                    .replace("${requestToken}", reqToken)
                    .replace("${pairingRequestToken}", pairingToken)
                    .replace("${merchantCheckoutId}", merchantCheckoutId);
            html = html.replace("${requestBasicCheckout}", Boolean.valueOf(requestBasic).toString())
                    .replace("${callbackURL}", lighboxCallback)
                    .replace("${lightboxJS}", sciptURL);

            listener.loadData(html);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
