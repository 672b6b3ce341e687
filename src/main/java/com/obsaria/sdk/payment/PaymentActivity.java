/*
 * Shows the payment page in a WebView and hands every page event, back press and exit choice to a
 * PaymentPresentor, which calls back through the PaymentView methods to load pages, show progress
 * or dialogs, and finish. Results leave the page through JavaScript: injected scripts call the
 * HtmlViewer bridge, which stores the cancel link or passes the serialised payment form to the
 * presenter. The exit dialog title and message come from the launch extras and fall back to string
 * resources when empty. The outcome returns to the caller through setResult just before the
 * activity finishes.
 */
package com.obsaria.sdk.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obsaria.android.sdk.R;
import com.obsaria.sdk.ELogger;
import com.obsaria.sdk.PaymentBaseActivity;

/**
 * <p>This activity shows eGHL payment page.</p>
 * <p>This activity will provide an outcome of the payment transaction via onActivityResult(...)
 * function with the response code and the details.</p>
 */
public class PaymentActivity extends PaymentBaseActivity implements PaymentView {

    private static final String TAG = "PaymentActivity";
    PaymentPresentor paymentPresentor;
    private Bundle bundle;
    /**
     * Set once verification starts. From then on finished pages are ignored, so currentURL and
     * presenter page handling stop while the status is queried.
     */
    private boolean interrupt = false;
    /**
     * URL of the last page that finished loading before verification; passed with cancelLink to
     * the presenter when the user confirms exit.
     */
    private String currentURL = "";
    /**
     * Filled asynchronously by the JavaScript bridge and kept until the bridge reports a new
     * value.
     */
    private String cancelLink = "";
    private String paymentURL;
    /**
     * Defines convertFormToJson in the page. It walks every input of the named form and returns a
     * JSON string mapping each input name to its value. Because the loop runs from last to first,
     * the first input wins when two inputs share a name.
     */
    String returnScript = "function convertFormToJson (formName){" +
            "var inputs=document.forms[formName].getElementsByTagName('input');" +
            "var resultObj = {};" +
            "for (var i =inputs.length - 1; i >= 0; i--) {" +
            "resultObj[inputs[i].name] = inputs[i].value;" +
            "}" +
            "return JSON.stringify(resultObj);" +
            "}";

    /**
     * Replaces window.close with a function that sets window.location to the eghl:close_pop URL. A
     * page that closes itself therefore produces a navigation instead.
     */
    String closeScript = "window.close = function (close) {" +
            "return function (url, name, features){" +
            "return window.location = \"eghl:close_pop\";" +
            "};" +
            "}(window.open);";
    String exitTitle = "";
    String exitMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are required; the same bundle feeds the presenter and the dialog texts.
        bundle = getIntent().getExtras();
        // Created before anything is loaded, since every WebView callback and bridge call forwards
        // to it.
        paymentPresentor = new PaymentPresentor(this, this, bundle);
        initView();
        exitTitle = bundle.getString("ExitTitle");
        exitMessage = bundle.getString("ExitMessage");
        if (TextUtils.isEmpty(exitTitle)) {
            exitTitle = getResources().getString(R.string.eghl_cancel_dialog_title);
        }
        if (TextUtils.isEmpty(exitMessage)) {
            exitMessage = getResources().getString(R.string.eghl_cancel_dialog_message);
        }
        // Started last, after the client, bridge and dialog texts are in place, so the first page
        // load finds them ready.
        paymentPresentor.onWebViewReady();
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the activity does not close on its own; the
        // presenter decides what happens.
        paymentPresentor.onBackpress();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initView() {
        getWebView().setWebViewClient(new PaymentWebView());
        // Exposes WebViewBodyReader to page scripts as window.HtmlViewer, the name both injected
        // scripts call.
        getWebView().addJavascriptInterface(new PaymentActivity.WebViewBodyReader(), "HtmlViewer");
        getWebView().getSettings().setBuiltInZoomControls(true);  //show zoom controller
        getWebView().getSettings().setSupportZoom(true);
        getWebView().getSettings().setDisplayZoomControls(false); //hide default ui zoom controller
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showVerifying() {
        // Freezes page tracking before the progress view covers the page.
        interrupt = true;
        showProgress();
        getProgressText().setText(R.string.eghl_verification_message);
    }

    @Override
    public void showInProgress() {
        Toast.makeText(this, R.string.eghl_prevent_back_toast_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(exitTitle);
        alertDialogBuilder
                .setMessage(exitMessage);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // currentURL and cancelLink are read at click time, so they reflect the latest
                // finished page and the latest bridge report.
                paymentPresentor.onExit(currentURL, cancelLink);
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ELogger.d(TAG, "onCancel back confirmation : ");
            }
        });
        AlertDialog alartdialog = alertDialogBuilder.create();
        alartdialog.show();
    }

    @Override
    public void showNoNetworkToast() {
        Toast.makeText(this, R.string.eghl_no_internet_connection, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        paymentPresentor.cleanUp();
    }


    @Override
    public void showPage() {
        showWebView();
    }

    @Override
    public void loadPage(String paymentURL) {
        getWebView().loadUrl(paymentURL);
    }

    @Override
    public void readContentResult(WebView webView) {
        readJSONResult(webView);
    }

    @Override
    public void stopLoading(WebView webView) {
        webView.stopLoading();
    }

    @Override
    public void goBack(WebView webView) {
        webView.goBack();
    }

    @Override
    public void readCancelURL(WebView webView) {
        readCancelURl(webView);
    }

    private void readCancelURl(WebView webView) {
        // Sends the href of the page element with id acancel to the bridge. If that element is
        // missing the script fails and cancelLink keeps its old value.
        webView.loadUrl("javascript:window.HtmlViewer.getCancelURL(document.getElementById(\"acancel\").href);");
    }

    @Override
    public void finish(int result, Intent data, boolean triggerReturnURL) {
        ELogger.d(TAG, "finish: " + triggerReturnURL);
        // When the return URL should still be triggered, the current load is left running;
        // otherwise it is stopped before the activity closes.
        if (!triggerReturnURL) {
            getWebView().stopLoading();
        }
        // The result code is the transaction status itself, for example -999 for a buyer cancel,
        // and the Intent carries the message and the raw result.
        setResult(result, data);

        finish();
    }

    @Override
    public void paymentExpired() {
        Toast.makeText(this, "Payment expired.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void timeoutStarted() {

    }

    @Override
    public void showSslDialogError(final SslErrorHandler handler) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.eghl_ssl_error_dialog_title);
        alertDialogBuilder.setMessage(R.string.eghl_ssl_error_dialog_message);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons cancel the request; the dialog only informs the user.
                handler.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }
        });
        AlertDialog alartdialog = alertDialogBuilder.create();
        alartdialog.show();
    }

    @Override
    public void injectClosePopupScript(WebView webView) {
        webView.loadUrl("javascript: " + closeScript);
    }

    @Override
    public void waitForGateway() {
        Toast.makeText(this, R.string.eghl_masterpass_prevent_exit, Toast.LENGTH_SHORT).show();
    }

    /**
     * Read the received response.
     */
    private void readJSONResult(WebView webView) {
        // Defines the helper first, then passes the frmProcessPayment form twice: as JSON and as
        // its inner HTML. This lets the receiver fall back to parsing the HTML when the JSON is
        // empty.
        webView.loadUrl("javascript: " + returnScript
                + ";window.HtmlViewer.getResult(convertFormToJson('frmProcessPayment'),document.getElementsByName('frmProcessPayment')[0].innerHTML);");
    }

    /**
     * JavaScriptInterface hold the content result generated by android webpage.
     */
    public class WebViewBodyReader {
        @JavascriptInterface
        public void getCancelURL(String cancelString) {
            ELogger.d(TAG, "cancelURL read: " + cancelString);
            // Only stores the link; it is used later, when the exit dialog is confirmed.
            cancelLink = cancelString;
        }

        @JavascriptInterface
        public void getResult(String jsonResult, String content) {
            ELogger.d(TAG, "content read: " + jsonResult + " content " + content);
            // Runs on the bridge thread, so the presenter receives the result off the UI thread.
            paymentPresentor.onReadReturned(jsonResult, content);
        }
    }

    /***************************************************************************
     * The inner class PaymentWebView
     **************************************************************************/
    private class PaymentWebView extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            Log.d(TAG, "onPageStarted: PAGE STARTED");
            paymentPresentor.onPageStarted(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            ELogger.d(TAG, "onPageFinished: " + url);
            ELogger.d(TAG, "onPageFinished: interrupt:" + interrupt);
            // Skips pages that finish after verification started, which leaves currentURL at the
            // last page before that point.
            if (!interrupt) {
                currentURL = url;
                paymentPresentor.onPageFinished(webView, url);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView webView, int errorCode, String description, String failUrl) {
            ELogger.e(TAG, "onReceivedError: " + errorCode + ":: description: " + description);
            paymentPresentor.onReceivedError(webView, errorCode, description, failUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            ELogger.e(TAG, "onReceivedSSLError: "+sslError.toString());
            paymentPresentor.onReceivedSslError(webView, handler, sslError);
        }
    }

}
