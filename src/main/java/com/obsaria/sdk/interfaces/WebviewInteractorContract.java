/*
 * Receives web view lifecycle events together with the shared parameter bundle and a callback of
 * type T, so an implementation decides what each page event means and answers only through that
 * callback; onWebViewReady starts the flow.
 */
package com.obsaria.sdk.interfaces;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebviewInteractorContract<T extends BaseCallbackContract> {
    void onWebViewReady(T callback);

    void onPageStarted(WebView webView, String url, Bundle bundle, T callback);

    void onPageFinished(WebView webView, String url, Bundle bundle, T callback);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error, Bundle bundle, T callback);

    void onReceivedError(WebView wv, int err, String desc, String url, Bundle bundle, T callback);

    void cleanUp();

}
