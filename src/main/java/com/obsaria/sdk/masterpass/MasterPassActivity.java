/*
 * Hosts the lightbox checkout in the base activity's web view and returns its outcome as the
 * activity result. onCreate reads the intent extras, installs a WebViewClient that forwards page
 * events to a LightboxPresentor, and lets the presentor start loading. The presentor calls back
 * into the MasterpassView methods here to load HTML, show the view, show dialogs or toasts, and
 * finish. Back presses go through an exit dialog whose Exit button ends with a cancellation
 * result.
 */
package com.obsaria.sdk.masterpass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obsaria.android.sdk.R;
import com.obsaria.sdk.ELogger;
import com.obsaria.sdk.PaymentBaseActivity;

public class MasterPassActivity extends PaymentBaseActivity implements MasterpassView {

    private static final String TAG = "MasterPassActivity";
    /**
     * Run as a javascript: URL, this replaces window.close in the page with a function that
     * navigates to eghl:close_pop, so a page that tries to close its window navigates there
     * instead.
     */
    private final String closeScript = "window.close = function (close) {return function (url, name, features){return window.location = \"eghl:close_pop\";};}(window.open);";
    private Bundle bundle;
    LightboxPresentor presentor;
    String exitTitle = "", exitMessage = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.d(TAG, "onCreate: ");
        // The activity must be started with extras; this bundle supplies the exit texts and every
        // lightbox parameter passed to the presentor.
        bundle = getIntent().getExtras();
        getWebView().setWebViewClient(new MasterPassWeb());
        exitTitle = bundle.getString("ExitTitle");
        exitMessage = bundle.getString("ExitMessage");
        // TextUtils.isEmpty treats null and empty alike, so a missing or blank extra falls back to
        // the string resource.
        if (TextUtils.isEmpty(exitTitle)) {
            exitTitle = getResources().getString(R.string.eghl_cancel_dialog_title);
        }
        if (TextUtils.isEmpty(exitMessage)) {
            exitMessage = getResources().getString(R.string.eghl_cancel_dialog_message);
        }
        // The client installed above calls presentor on every page event, so loading only starts
        // here, after presentor is assigned.
        presentor = new LightboxPresentor(this, this, bundle);
        presentor.onWebViewReady();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity by itself; the presentor asks for
        // the exit dialog instead.
        presentor.onBackPress();
    }

    @Override
    public void onShowExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(exitTitle);
        builder.setMessage(exitMessage);
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presentor.onExit();
            }
        });
        // Cancel only dismisses the dialog and the checkout carries on.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showSslDialogError(final SslErrorHandler handler) {
        ELogger.e(TAG, "onReceivedSSLError: ");
        // Both buttons cancel the handler, so whichever the user picks, the page behind the SSL
        // error is not loaded.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.eghl_ssl_error_dialog_title);
        builder.setMessage(R.string.eghl_ssl_error_dialog_message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                handler.cancel();
            }
        });
        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                handler.cancel();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showNoNetworkToast() {
        Toast.makeText(this, R.string.eghl_no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadData(String html) {
        getWebView().loadData(html, "text/html", "UTF-8");
    }

    @Override
    public void loadPage(String url) {
        getWebView().loadUrl(url);
    }

    @Override
    public void displayWebview() {
        showWebView();
    }

    @Override
    public void onFinish(int resultCode, Intent data) {
        // The result code and intent go back to the activity that started this one, then this
        // activity closes.
        setResult(resultCode,data);
        finish();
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
    public void injectClosePopupScript(WebView webView) {
        // Loading a javascript: URL runs closeScript in the current page rather than navigating
        // away.
        webView.loadUrl("javascript: " + closeScript);
    }


    /**
     * Forwards each web view event to the presentor without calling the WebViewClient defaults.
     */
    class MasterPassWeb extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            presentor.onPageStarted(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            presentor.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            presentor.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            presentor.onReceivedSslError(view, handler, error);
        }


    }
}
