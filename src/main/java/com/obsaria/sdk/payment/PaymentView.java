/*
 * Lists the screen operations that the payment presenter drives: loading, verifying and dialog
 * states, web view navigation and reads, and finishing with a result code, an extras Intent and a
 * return-URL flag.
 */
package com.obsaria.sdk.payment;

import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

interface PaymentView {
    void showLoading();

    void showVerifying();

    void showInProgress();

    void showExitDialog();

    void showNoNetworkToast();

    void showPage();

    void loadPage(String paymentURL);

    void readContentResult(WebView webView);

    void stopLoading(WebView webView);

    void goBack(WebView webView);

    void readCancelURL(WebView webView);

    void finish(int result, Intent data, boolean triggerReturnURL);

    void paymentExpired();

    void timeoutStarted();

    void showSslDialogError(SslErrorHandler handler);

    void injectClosePopupScript(WebView webView);

    void waitForGateway();
}
