/*
 * Callbacks an interactor uses to show, load, stop, navigate or report lost network.
 */
package com.obsaria.sdk.interfaces;

import android.webkit.WebView;

public interface BaseCallbackContract {
    void onDisplayWebView();
    void loadPage(String url);
    void stopLoading(WebView webView);
    void goBack(WebView webView);
    void onNoNetwork();
}
