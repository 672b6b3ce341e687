/*
 * Collects a new delivery address from a form plus a place chosen on a map, and submits it through
 * the presenter for the signed-in user. setListeners attaches the place picker to the detail row
 * with request code 77. onActivityResult hands that code to the helper, which gives the chosen
 * Place to OnCallBack, where the coordinates and address text are stored. Save checks the phone,
 * name, door number and that a place was picked, then calls saveAddress. On success the screen
 * sets result 66 and finishes, which makes ActManagementShippingAddress reload its list.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.helper.map.PlacePickerHelper;
import code.clkj.com.mlxytakeout.helper.map.PlacesPickerOnCallBack;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 新增收货地址
 */
public class ActNewShippingAddress extends TempActivity implements ViewActNewShippingAddressI, PlacesPickerOnCallBack {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.act_new_address_consignee)
    EditText act_new_address_consignee;
    @Bind(R.id.act_new_address_contact_phone)
    EditText act_new_address_contact_phone;
    @Bind(R.id.act_new_address_postcode)
    EditText act_new_address_postcode;
    @Bind(R.id.act_new_address_state)
    EditText act_new_address_state;
    @Bind(R.id.act_new_address_name)
    EditText act_new_address_name;
    @Bind(R.id.act_new_address_doorplate)
    EditText act_new_address_doorplate;
    @Bind(R.id.act_new_address_category)
    RadioGroup act_new_address_category;
    @Bind(R.id.act_new_address_detail)
    LinearLayout act_new_address_detail;
    @Bind(R.id.act_new_address_detail_text)
    TextView act_new_address_detail_text;
    @Bind(R.id.act_new_address_def)
    CheckBox act_new_address_def;

    private PlacePickerHelper mPlacePickerHelper;
    private TempRegexUtil tempRegexUtil;


    /**
     * Starts as "1", the sir option, and only the category clicks change it.
     */
    private String msadType = "1";//姓名类型
    /**
     * OnCallBack writes this field. The save branch reads the displayed text into a local variable
     * with the same name, so what gets sent is whatever the detail text view shows.
     */
    String msadAddr = "";//详情地址
    /**
     * Stays null until a place is picked, and save refuses to go on while it is null.
     */
    private LatLng mLatLng;
    private PreActNewShippingAddressI shippingAddressI;
    /**
     * Set at save time from the checkbox, as "1" when checked and "0" when not.
     */
    private String msadIsDefault;//是否是默认地址

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_new_shipping_address);
    }

    @Override
    protected void findViews() {
        toolbar1_title.setText(getString(R.string.New_address));

        tempRegexUtil = new TempRegexUtil();

        shippingAddressI = new PreActNewShippingAddressImpl(this);
    }

    @Override
    protected void setListeners() {
        mPlacePickerHelper = new PlacePickerHelper(this);
        // Request code 77 must match the value onActivityResult sends to the helper.
        mPlacePickerHelper.placePickerAction(this, 77, act_new_address_detail);
    }

    @Override
    protected void bindValues() {

    }


    @OnClick({R.id.toolbar1_return, R.id.act_new_address_save_address, R.id.act_new_address_category_sir, R.id.act_new_address_category_lady, R.id.act_new_address_category_company})
    @Override
    protected void OnViewClicked(View v) {
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.toolbar1_return:
                    finish();
                    break;
                case R.id.act_new_address_category_sir://先生
                    msadType = "1";
                    break;
                case R.id.act_new_address_category_lady://女士
                    msadType = "2";
                    break;
                case R.id.act_new_address_category_company://公司
                    msadType = "3";
                    break;
                case R.id.act_new_address_save_address://保存地址
                    // Every input except the address text is trimmed, so a phone typed as " 123 "
                    // is checked and sent as "123".
                    String consignee = act_new_address_consignee.getText().toString().trim();
                    String phoneNum = act_new_address_contact_phone.getText().toString().trim();
                    String postcode = act_new_address_postcode.getText().toString().trim();
                    String province = act_new_address_state.getText().toString().trim();
                    String city = act_new_address_name.getText().toString().trim();
                    String doorplate = act_new_address_doorplate.getText().toString().trim();
                    String msadAddr = act_new_address_detail_text.getText().toString();

                    // The checks run in a fixed order, and the first failure shows its message and
                    // stops. With both the phone and the name empty, only the phone message
                    // appears.
                    if (NullUtils.isEmpty(phoneNum)) {
                        showToast(getString(R.string.qsrdhhm));
                        break;
                    }
                    // A phone number that is present but fails TempRegexUtil.checkMobile gets its
                    // own separate message.
                    if (!tempRegexUtil.checkMobile(phoneNum)) {
                        showToast(getString(R.string.qsrzqdlxdh));
                        break;
                    }
                    if (NullUtils.isEmpty(consignee)) {
                        showToast(getString(R.string.qsrshrxm));
                        break;
                    }
                    if (NullUtils.isEmpty(doorplate)) {
                        showToast(getString(R.string.qtxmph));
                        break;
                    }

                    // The address text alone is not enough, because the coordinates come only from
                    // a picked place.
                    if (NullUtils.isNull(mLatLng)) {
                        showToast(getString(R.string.qtxxxdz));
                        break;
                    }

                    if (act_new_address_def.isChecked()) {
                        msadIsDefault = "1";
                    } else {
                        msadIsDefault = "0";
                    }
                    // The coordinates become strings through concatenation with "". City comes
                    // from act_new_address_name and province from act_new_address_state.
                    shippingAddressI.saveAddress(TempLoginConfig.sf_getSueid(), consignee, phoneNum, msadAddr, doorplate, msadType, city, postcode, province,
                            mLatLng.latitude + "", mLatLng.longitude + "", msadIsDefault);
                    break;
            }
        }
    }

    @Override
    public void saveAddressSuccess(TempResponse data) {
        showToast(data.getMsg());
        // Result 66 carries no data, and the list screen only uses it to reload.
        setResult(66);
        finish();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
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
    public void OnCallBack(Place place) {
        // A null place leaves the earlier coordinates and text as they were.
        if (place != null) {
            mLatLng = place.getLatLng();
            msadAddr = place.getAddress().toString();
            // If the first comma-separated part is numeric, the text is rebuilt by
            // TempDataUtils.list2String from the parts starting at index 1. "12,Main St" takes
            // that branch, while "Main St,12" keeps its text.
            String[] split = msadAddr.split(",");
            TempRegexUtil tempRegexUtil = new TempRegexUtil();
            if (tempRegexUtil.isNumeric(split[0])) {
                msadAddr = TempDataUtils.list2String(split, ",", 1);
            }
            act_new_address_detail_text.setText(msadAddr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 77 goes to the helper when it exists, and those results do not reach
        // super. Every other code goes to super.
        if (mPlacePickerHelper != null && requestCode == 77) {
            mPlacePickerHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
