/*
 * Sits between the MasterPass activity and LightboxInteractor: web view events come in from the
 * activity and go to the interactor with the constructor's bundle, and the interactor's answers
 * return here as LightboxListener calls forwarded to the MasterpassView. SSL errors, back presses
 * and the exit choice are handled here directly. Every ending passes through onFinish, which hands
 * a result code and intent to the view.
 */
package com.obsaria.sdk.masterpass;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.obsaria.sdk.Utils;
import com.obsaria.sdk.interfaces.WebviewInteractorContract;

public class LightboxPresentor implements LightboxListener {

    private final MasterpassView view;
    private WebviewInteractorContract webInterActor;
    private final Bundle params;

    public LightboxPresentor(MasterpassView view, Context context, Bundle params) {
        this.view = view;
        this.params = params;
        webInterActor = new LightboxInteractor(context, params);
    }

    public void onPageStarted(WebView view, String url) {
        webInterActor.onPageStarted(view, url, params, this);
    }

    public void onPageFinished(WebView view, String url) {
        webInterActor.onPageFinished(view, url, params, this);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL errors are not delegated: the handler is cancelled so the page does not load, then
        // the flow ends with -6767 and the error's primary code in the message.
        handler.cancel();
        onFinish(-6767, Utils.buildExtra(-6767, "SSL error: " + error.getPrimaryError(), ""));
    }

    public void onReceivedError(WebView wv, int err, String desc, String url) {
        webInterActor.onReceivedError(wv, err, desc, url, params, this);
    }

    @Override
    public void onDisplayWebView() {
        view.displayWebview();
    }

    @Override
    public void loadPage(String page) {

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
    public void onFinish(int resultCode, Intent data) {
        view.onFinish(resultCode, data);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetworkToast();
        // Shows the toast, then ends with -5454 and a "No Internet connection" message.
        view.onFinish(-5454, Utils.buildExtra(-5454, "No Internet connection",""));
    }

    @Override
    public void loadData(String html) {
        view.loadData(html);
    }

    public void onBackPress() {
        view.onShowExitDialog();
    }

    public void onWebViewReady() {
       webInterActor.onWebViewReady(this);
    }

    /**
     * Reached from the exit dialog's Exit button; the cancellation goes back with result -999.
     */
    public void onExit() {
        Intent data = Utils.buildExtra(-999, "Buyer cancelled","");
        onFinish(-999, data);
    }
}
