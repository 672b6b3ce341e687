/*
 * Connects the payment screen to two interactors. Web view events from the screen go to the host
 * interactor, and exit, result and verification calls go to the payment interactor. Both
 * interactors report back through the OnPaymentListener methods, which this class turns into view
 * calls. The same params Bundle is given to both interactors when they are built, and again with
 * every page event. onWebViewReady starts the flow by showing the loading state before the host
 * interactor begins, and cleanUp releases both interactors.
 */
package com.obsaria.sdk.payment;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.obsaria.sdk.Utils;
import com.obsaria.sdk.interfaces.WebviewInteractorContract;

class PaymentPresentor implements OnPaymentListener {
    /**
     * Any page URL starting with this marker is handled here as a close request and is never
     * passed to the host interactor.
     */
    private static final String CLOSE_POPUP_URL = "eghl:close_pop";
    private final PaymentView view;
    private final Bundle params;
    private final PaymentInteractorContract paymentInteractor;
    private final WebviewInteractorContract<OnPaymentListener> webInteractor;

    PaymentPresentor(PaymentView view, Context context, Bundle params) {
        this.view = view;
        this.params = params;
        this.paymentInteractor = new PaymentInteractor(context, params);
        this.webInteractor = new HostInteractor(context, params);
    }

    public void onWebViewReady() {
        view.showLoading();
        webInteractor.onWebViewReady(this);
    }

    public void onBackpress() {
        // A back press does not leave the page; it only shows the exit dialog.
        view.showExitDialog();
    }

    public void onExit(String currentURL, String cancelLink) {
        // The current URL and the cancel link are passed together, so the payment interactor
        // decides how the exit is handled.
        paymentInteractor.onExit(this, currentURL, cancelLink);
    }

    public void cleanUp() {
        paymentInteractor.cleanUp();
        webInteractor.cleanUp();
    }

    public void onReadReturned(String jsonResult, String content) {
        paymentInteractor.onHasResult(jsonResult, content, this);
    }

    public void onPageStarted(WebView webView, String url) {
        if (url.startsWith(CLOSE_POPUP_URL)) {
            // a page closed its pop-up window: return to the page that opened it
            view.stopLoading(webView);
            view.goBack(webView);
        } else {
            webInteractor.onPageStarted(webView, url, params, this);
        }
    }

    public void onPageFinished(WebView webView, String url) {
        // The close-popup script goes into every finished page before the host interactor sees it,
        // and the payment interactor is told that the gateway loaded only after both steps.
        view.injectClosePopupScript(webView);
        webInteractor.onPageFinished(webView, url, params, this);
        paymentInteractor.gatewayLoaded(this);
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failUrl) {
        webInteractor.onReceivedError(webView, errorCode, description, failUrl, params, this);
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // The view's dialog and the host interactor both receive the same SslErrorHandler for this
        // error.
        view.showSslDialogError(handler);
        webInteractor.onReceivedSslError(webView, handler, sslError, params, this);
    }

    @Override
    public void onDisplayWebView() {
        view.showPage();
    }

    @Override
    public void loadPage(String url) {
        view.loadPage(url);
    }

    @Override
    public void stopLoading(WebView webView) {
        view.stopLoading(webView);
    }

    @Override
    public void goBack(WebView webView) {
        view.goBack(webView);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetworkToast();
        // The same -5454 code is used as the finish status and inside the extras that
        // Utils.buildExtra builds (with an empty third argument), and the return URL is not
        // triggered.
        view.finish(-5454, Utils.buildExtra(-5454, "No Internet connection", ""), false);
    }

    @Override
    public void onDisAllowExit() {
        view.showInProgress();
    }

    @Override
    public void onWillVerify() {
        view.showVerifying();
        // The verifying state is shown first, then the payment interactor is asked to verify with
        // the same launch params.
        paymentInteractor.onVerify(params, this);
    }

    @Override
    public void onFinish(int status, Intent data, boolean triggerReturnUrl) {
        view.finish(status, data, triggerReturnUrl);
    }

    @Override
    public void onReadCancelURL(WebView webView) {
        view.readCancelURL(webView);
    }

    @Override
    public void onReadJSON(WebView webView) {
        view.readContentResult(webView);
    }

    @Override
    public void onWaitForGateway() {
        view.waitForGateway();
    }

    @Override
    public void onPaymentTimeoutStarted() {
        view.timeoutStarted();
    }

    @Override
    public void onPaymentExpired() {
        // the page may no longer be paid: ask the gateway for the status and end with it
        view.paymentExpired();
        // preventBack runs before onWillVerify, so it is in effect before the verifying state and
        // the status request begin.
        paymentInteractor.preventBack();
        onWillVerify();
    }
}
