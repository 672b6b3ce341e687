/*
 * Shows a fixed agreement page. The toolbar title comes from a string resource, and the WebView
 * renders HTML taken from another string resource instead of loading a remote page. The toolbar's
 * return button closes the screen.
 */
package code.clkj.com.mlxytakeout.activities.comAgreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import code.clkj.com.mlxytakeout.R;

import com.lf.tempcore.tempActivity.TempActivity;

/**
 * 用户协议
 */
public class ActAgreement extends TempActivity implements View.OnClickListener {
    TextView toolbar1_title;
    WebView act_web;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_web_layout);
    }

    @Override
    protected void findViews() {
        toolbar1_title = (TextView) findViewById(R.id.toolbar1_title);
        act_web = (WebView) findViewById(R.id.act_web);
        toolbar1_title.setText(R.string.l_agreement);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.toolbar1_return).setOnClickListener(this);
    }

    @Override
    protected void bindValues() {
        // A plain WebViewClient keeps any link opened from the page inside this WebView instead of
        // handing it to an external browser.
        act_web.setWebViewClient(new WebViewClient());
        // The base URL is null, so relative links in the HTML have nothing to resolve against.
        act_web.loadDataWithBaseURL(null, getString(R.string.pay_agreement_html), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        // Sends the click through OnViewClicked, so every click on this screen is handled in one
        // switch.
        OnViewClicked(v);
    }

    @Override
    protected void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar1_return:
                finish();
                break;
        }
    }
}
