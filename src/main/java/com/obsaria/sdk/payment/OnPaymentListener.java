/*
 * Calls an interactor makes on the payment screen: finish with a result, verify, read the page,
 * refuse exit, or report gateway and timer events.
 */
package com.obsaria.sdk.payment;

import android.content.Intent;
import android.webkit.WebView;

import com.obsaria.sdk.interfaces.BaseCallbackContract;

interface OnPaymentListener extends BaseCallbackContract {
    void onDisAllowExit();

    void onWillVerify();

    void onFinish(int status, Intent data, boolean triggerReturnUrl);


    void onReadCancelURL(WebView webView);

    void onReadJSON(WebView webView);

    void onWaitForGateway();

    void onPaymentTimeoutStarted();

    void onPaymentExpired();
}
