/*
 * Edits one saved shipping address: it loads the stored record, lets the user change the fields
 * and pick a map place, then saves or deletes it through a presenter. msadId from the intent keys
 * every request, and setListeners starts the details load whose result addressDetailsSuccess
 * writes into the form. Shared fields carry what the form cannot hold: msadType from the radio
 * clicks, msadAddr and mLatLng from the place picker callback, and the default flag. The presenter
 * reports back through the view methods here, which show toasts and a progress dialog and close
 * the screen after a successful update or delete.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.helper.map.PlacePickerHelper;
import code.clkj.com.mlxytakeout.helper.map.PlacesPickerOnCallBack;
import code.clkj.com.mlxytakeout.response.ResponseAddressDetails;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempUtils.TempRegexUtil;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lf.tempcore.tempUtil.QuickClickUtils;

/**
 * 编辑收货地址
 */
public class ActEditShippingAddress extends TempActivity implements ViewActEditShippingAddressI, PlacesPickerOnCallBack {

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.toolbar1_title)
    TextView toolbar1_title;
    @Bind(R.id.toolbar1_right_title)
    TextView toolbar1_right_title;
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
    @Bind(R.id.act_edit_address_category)
    RadioGroup act_edit_address_category;
    @Bind(R.id.act_edit_address_category_sir)
    RadioButton act_edit_address_category_sir;
    @Bind(R.id.act_edit_address_category_lady)
    RadioButton act_edit_address_category_lady;
    @Bind(R.id.act_edit_address_category_company)
    RadioButton act_edit_address_category_company;
    @Bind(R.id.act_new_address_detail)
    LinearLayout act_new_address_detail;
    @Bind(R.id.act_new_address_detail_text)
    TextView act_new_address_detail_text;
    @Bind(R.id.act_new_address_def)
    CheckBox act_new_address_def;
    private PlacePickerHelper mPlacePickerHelper;
    private String msadMobileNo;
    private String msadReceiverName;
    private String msadRoadName;
    private String msadIsDefault;
    /**
     * Address type sent on save: "1" sir, "2" lady, "3" company, matching the radio buttons. It
     * stays "1" unless a click or the loaded details change it.
     */
    private String msadType = "1";
    /**
     * Address text sent on save. It is set from the loaded details and replaced whenever a place
     * is picked.
     */
    private String msadAddr;
    private String msadId;
    /**
     * Null until a place is picked, so saving without picking sends null latitude and longitude.
     */
    private LatLng mLatLng;
    private PreActEditShippingAddressI shippingAddressI;
    /**
     * Read from the isSelect extra and false when absent. Together with a default flag of "1" it
     * blocks deletion.
     */
    private boolean isSelect;
    TempRegexUtil tempRegexUtil;
    /**
     * Reads msadId, which setListeners passes to the details request and which delete and save
     * send back.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_edit_shipping_address);
        msadId = getIntent().getStringExtra("msadId");
    }

    @Override
    protected void findViews() {
        tempRegexUtil=new TempRegexUtil();
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        // The extra is normalized to "1" or "0" here, so the equals calls in OnViewClicked do not
        // see null. Any value other than "1", including null, unchecks the box and becomes "0".
        msadIsDefault = getIntent().getStringExtra("msadIsDefault");
        if (msadIsDefault != null) {
            if (msadIsDefault.equals("1")) {
                act_new_address_def.setChecked(true);
            } else {
                act_new_address_def.setChecked(false);
                msadIsDefault = "0";
            }
        } else {
            act_new_address_def.setChecked(false);
            msadIsDefault = "0";
        }
        toolbar1_title.setText(getString(R.string.Edit_address));
        toolbar1_right_title.setVisibility(View.VISIBLE);
        toolbar1_right_title.setText(getString(R.string.Delete));
    }

    @Override
    protected void setListeners() {
        // Request code 77 ties the picker launched from the detail row to the onActivityResult
        // branch below, so the two values must stay equal.
        mPlacePickerHelper = new PlacePickerHelper(this);
        mPlacePickerHelper.placePickerAction(this, 77, act_new_address_detail);
        shippingAddressI = new PreActEditShippingAddressImpl(this);
        // Starts loading the stored address; the result arrives in addressDetailsSuccess, which
        // fills the form.
        shippingAddressI.addressDetails(msadId);
    }

    @Override
    protected void bindValues() {

    }

    /**
     * Only request code 77 is passed to the picker helper, and in that case super is not called.
     * Every other result, and any result while the helper is null, goes to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPlacePickerHelper != null) {
            if (requestCode == 77) {
                mPlacePickerHelper.onActivityResult(requestCode, resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick({R.id.toolbar1_return, R.id.act_edit_address_category_sir, R.id.act_edit_address_category_lady, R.id.act_edit_address_category_company, R.id.act_edit_address_save_address, R.id.toolbar1_right_title})
    protected void OnViewClicked(View v) {
        // Clicks go through only when QuickClickUtils.checkClick returns false.
        if (!QuickClickUtils.checkClick()) {
            switch (v.getId()) {
                case R.id.toolbar1_return:
                    finish();
                    break;
                case R.id.toolbar1_right_title:
                    // A default address opened with isSelect true cannot be deleted. Otherwise the
                    // presenter deletes msadId and delAddressSuccess closes the screen.
                    if (isSelect && msadIsDefault.equals("1")) {
                        showToast(getString(R.string.dqbkscdz));
                    } else {
                        shippingAddressI.delAddress(msadId);
                    }
                    break;
                case R.id.act_edit_address_category_sir:
                    msadType = "1";
                    break;
                case R.id.act_edit_address_category_lady:
                    msadType = "2";
                    break;
                case R.id.act_edit_address_category_company:
                    msadType = "3";
                    break;
                case R.id.act_edit_address_save_address:
                    String consignee = act_new_address_consignee.getText().toString();
                    String mobileno = act_new_address_contact_phone.getText().toString();
                    String postcode = act_new_address_postcode.getText().toString();
                    String state = act_new_address_state.getText().toString();
                    String address = act_new_address_name.getText().toString();
                    String doorplate = act_new_address_doorplate.getText().toString();
                    // Coordinates are sent as decimal strings, so a latitude of 22.5 becomes
                    // "22.5". Both stay null when no place has been picked on this screen.
                    String msadLat=null;
                    String msadLng=null;
                    if (mLatLng!=null){
                        msadLat = mLatLng.latitude + "";
                        msadLng =  mLatLng.longitude + "";
                    }
                    // Checks run in order: phone empty, phone format, receiver name, door number.
                    // Only the first failure is shown. Postcode, state, road name and msadAddr are
                    // sent unchecked.
                    if (NullUtils.isEmpty(mobileno)){
                        showToast(getString(R.string.qsrdhhm));
                    } else if (!tempRegexUtil.checkMobile(mobileno)){
                        showToast(getString(R.string.qsrzqdlxdh));
                    } else if (NullUtils.isEmpty(consignee)){
                        showToast(getString(R.string.qsrshrxm));
                    } else if (NullUtils.isEmpty(doorplate)){
                        showToast(getString(R.string.qtxmph));
                    } else {
                        // The default flag sent comes from the checkbox at save time, not from the
                        // value passed in the intent.
                        msadIsDefault= act_new_address_def.isChecked()? "1":"0";
                        shippingAddressI.updateAddress(msadId,consignee,mobileno,msadAddr,doorplate,msadType,
                                address, postcode, state, msadLat, msadLng, msadIsDefault);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException error) {
        showToast(error.message);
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
    public void delAddressSuccess(TempResponse response) {
        showToast(response.getMsg());
        finish();
    }

    @Override
    public void updateAddressSuccess(TempResponse response) {
        showToast(response.getMsg());
        finish();
    }

    @Override
    public void addressDetailsSuccess(ResponseAddressDetails response) {
        // Each field is overwritten only when the server value is non-empty, so an empty value
        // leaves what is already in the form. A type outside "1" to "3" is kept in msadType but
        // checks no button.
        if (!TextUtils.isEmpty(response.getResult().getMsadType())) {
            msadType = response.getResult().getMsadType();
            switch (response.getResult().getMsadType()) {
                case "1":
                    act_edit_address_category_sir.setChecked(true);
                    break;
                case "2":
                    act_edit_address_category_lady.setChecked(true);
                    break;
                case "3":
                    act_edit_address_category_company.setChecked(true);
                    break;
            }
        }
        if (!TextUtils.isEmpty(response.getResult().getMsadMobileNo())) {
            act_new_address_contact_phone.setText(response.getResult().getMsadMobileNo());
        }
        if (!TextUtils.isEmpty(response.getResult().getMsadReceiverName())) {
            act_new_address_consignee.setText(response.getResult().getMsadReceiverName());
        }
        if (!TextUtils.isEmpty(response.getResult().getMsadRoadName())) {
            act_new_address_name.setText(response.getResult().getMsadRoadName());
        }
        if (!TextUtils.isEmpty(response.getResult().getMsadDoorNo())) {
            act_new_address_doorplate.setText(response.getResult().getMsadDoorNo());
        }
        if (!TextUtils.isEmpty(response.getResult().getMsadPostalNo())) {
            act_new_address_postcode.setText(response.getResult().getMsadPostalNo());
        }
        if (!TextUtils.isEmpty(response.getResult().getMsadAreaValue())) {
            act_new_address_state.setText(response.getResult().getMsadAreaValue());
        }
        // msadAddr and the detail label both get the server address, with "" passed as the
        // fallback to string2NotNull.
        msadAddr= TempDataUtils.string2NotNull(response.getResult().getMsadAddr(),"");
        act_new_address_detail_text.setText(TempDataUtils.string2NotNull(response.getResult().getMsadAddr(),""));
    }

    @Override
    public void OnCallBack(Place place) {
        if (place != null) {
            mLatLng = place.getLatLng();
            msadAddr = place.getAddress().toString();
            // The picked address is split on commas, and if the first piece passes isNumeric the
            // text is rebuilt by list2String from index 1. For example, "12,High St,Town" gives
            // the pieces "12", "High St" and "Town", and the call starts at "High St".
            String[] addrlist = msadAddr.split(",");
            TempRegexUtil tempRegexUtil = new TempRegexUtil();
            if (tempRegexUtil.isNumeric(addrlist[0])) {
                msadAddr = TempDataUtils.list2String(addrlist, ",", 1);
            }
            act_new_address_detail_text.setText(msadAddr);
        }
    }
}
