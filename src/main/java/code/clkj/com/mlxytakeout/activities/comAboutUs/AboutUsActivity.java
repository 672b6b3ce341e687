/*
 * Shows the app's about-us page: a title, an icon image, a text body, a service phone and an
 * address, filled from a server response. setListeners creates the presenter with this activity as
 * its view and starts the request. The presenter then calls back into showPro, disPro, toast and
 * findAboutUsSuccess on this class. Tapping the phone number opens the dialer with that number,
 * and the toolbar return button closes the page.
 */
package code.clkj.com.mlxytakeout.activities.comAboutUs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.config.BaseUriConfig;
import code.clkj.com.mlxytakeout.response.ResponseFindAboutUs;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class AboutUsActivity extends TempActivity implements ViewAboutUsActivityI {

    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_about_us_company_address)
    TextView act_about_us_company_address;
    @Bind(R.id.act_about_us_service_phone)
    TextView act_about_us_service_phone;
    @Bind(R.id.act_about_us_content)
    TextView act_about_us_content;
    @Bind(R.id.act_about_us_icon)
    SimpleDraweeView act_about_us_icon;
    /**
     * Presenter created in setListeners; it holds this activity as its view interface.
     */
    private PreAboutUsActivityI mPreI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getString(R.string.About_us));
    }

    @Override
    protected void setListeners() {
        mPreI = new PreAboutUsActivityImpl(this);
        // Starts the network request; the outcome comes back through findAboutUsSuccess, or
        // through toast when the server flag is not 1.
        mPreI.findAboutUs();
    }

    @Override
    protected void bindValues() {

    }

    @OnClick({
            R.id.toolbar1_return,
            R.id.act_about_us_service_phone,
    })
    @Override
    protected void OnViewClicked(View view) {
        // Clicks are ignored whenever QuickClickUtils.checkClick() returns true.
        if (!QuickClickUtils.checkClick()) {
            switch (view.getId()) {
                case R.id.toolbar1_return:
                    finish();
                    break;
                case R.id.act_about_us_service_phone:
                    // The dialed number is whatever the phone view currently shows, trimmed:
                    // either the layout's initial text or proTel once a response has filled it.
                    // For example, a shown text of " 12345 " becomes tel:12345.
                    Uri uri = Uri.parse("tel:" + act_about_us_service_phone.getText().toString().trim());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    // If CALL_PHONE is not granted, a permission request with code 100 is made,
                    // and the dial intent is started right after in either case.
                    if (ActivityCompat.checkSelfPermission(AboutUsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AboutUsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                    }
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void toast(String str) {
        showToast(str);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {

    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void findAboutUsSuccess(ResponseFindAboutUs data) {
        // Skips the update once the activity is finishing, because the reply can arrive after the
        // user has left the page.
        if (!isFinishing()) {
            // Each view is written only when its value is non-empty, so a missing value leaves the
            // layout's own text or image. The image path is turned into a full address by
            // BaseUriConfig.makeImageUrl before loading.
            if (NullUtils.isNotEmpty(data.getResult().getProImage())) {
                act_about_us_icon.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getProImage()));
            }
            if (NullUtils.isNotEmpty(data.getResult().getProContext())) {
                act_about_us_content.setText(data.getResult().getProContext());
            }
            if (NullUtils.isNotEmpty(data.getResult().getProTel())) {
                act_about_us_service_phone.setText(data.getResult().getProTel());
            }
            if (NullUtils.isNotEmpty(data.getResult().getProAddress())) {
                act_about_us_company_address.setText(data.getResult().getProAddress());

            }
        }
    }
}
