/*
 * Screen operations the presentor calls on the hosting activity: loading HTML or URLs, showing the
 * web view, dialogs and toasts, navigating, and finishing with a result.
 */
package com.obsaria.sdk.masterpass;

import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface MasterpassView {
    void showSslDialogError(SslErrorHandler handler);

    void showNoNetworkToast();

    void injectClosePopupScript(WebView webView);

    void loadData(String html);

    void loadPage(String url);

    void displayWebview();

    void onFinish(int resultCode, Intent data);

    void stopLoading(WebView webView);

    void goBack(WebView webView);

    void onShowExitDialog();
}
