/*
 * Base activity that builds its layout in code: a full-size WebView with JavaScript and DOM
 * storage enabled, overlaid by a centered spinner and message. getWebView and getProgressText give
 * subclasses the views, and showProgress and showWebView switch which layer is visible.
 */
package com.obsaria.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Screen of the SDK's web pages: a WebView behind a progress view with a message.
 */
public abstract class PaymentBaseActivity extends Activity {
    private WebView webView;
    private LinearLayout progressView;
    private TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = new LinearLayout(this);
        progressView.setOrientation(LinearLayout.VERTICAL);
        progressView.setGravity(Gravity.CENTER);
        progressView.addView(new ProgressBar(this));
        progressText = new TextView(this);
        progressText.setGravity(Gravity.CENTER);
        progressView.addView(progressText);
        // Added after the WebView, so the progress layer is drawn on top.
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // The screen starts in the progress state until a subclass calls showWebView.
        showProgress();
    }

    public WebView getWebView() {
        return webView;
    }

    public TextView getProgressText() {
        return progressText;
    }

    protected void showProgress() {
        // INVISIBLE rather than GONE keeps the WebView laid out while a page loads behind the
        // spinner.
        webView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    protected void showWebView() {
        progressView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }
}
