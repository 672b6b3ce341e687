/*
 * Shows the user's saved delivery addresses in a list and returns the chosen one to the caller.
 * The fetch is handed to a presenter created in setListeners, which reports back through the view
 * interface methods. Results fill the list adapter that bindValues builds. Toolbar actions open a
 * new-address screen, a search screen or a place picker, and a result from the new-address screen
 * triggers a fresh fetch.
 */
package code.clkj.com.mlxytakeout.activities.comShippingAddress.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import code.clkj.com.mlxytakeout.R;
import code.clkj.com.mlxytakeout.activities.comShippingAddress.ActNewShippingAddress;
import code.clkj.com.mlxytakeout.activities.comShippingAddress.ActSelectShippingAddressSearch;
import code.clkj.com.mlxytakeout.data.TempDataUtils;
import code.clkj.com.mlxytakeout.response.ResponseAddressList;
import code.clkj.com.mlxytakeout.throwable.ExceptionEngine;
import code.clkj.com.mlxytakeout.utils.NullUtils;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.Gson;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempBase.adapter.ListBaseAdapter;
import com.lf.tempcore.tempBase.adapter.SuperViewHolder;
import com.lf.tempcore.tempUtil.QuickClickUtils;

public class ActSelectShippingAddress extends TempActivity implements ViewActSelectShippingAddressI
{
  /**
   * Created in setListeners and null before that, so the refresh in onActivityResult relies on
   * setListeners having run.
   */
  private PreActSelectShippingAddressI mPreI;
  /**
   * Created by initRcv and written to by addressListSuccess, so it must exist before the first
   * fetch response arrives.
   */
  private ListBaseAdapter<ResponseAddressList.ResultBean> mAdapter;

  @Bind(R.id.toolbar1_right_title)
  TextView toolbar1_right_title;

  @Bind(R.id.toolbar1_title)
  TextView toolbar1_title;

  @Bind(R.id.toolbar_top)
  Toolbar toolbar_top;

  @Bind(R.id.act_select_address_rcv)
  RecyclerView act_select_address_rcv;

  @OnClick({R.id.toolbar1_return, R.id.toolbar1_right_title, R.id.shipping_address_to_search, R.id.act_select_my_address})
  protected void OnViewClicked(View view)
  {
    // A click that checkClick reports as too quick is dropped before any navigation starts.
    if (QuickClickUtils.checkClick()) {
      return;
    }
    switch (view.getId())
    {
    case R.id.toolbar1_return:
      finish();
      break;
    case R.id.toolbar1_right_title:
      // request code 66: new address created
      startActivityForResult(new Intent(this, ActNewShippingAddress.class), 66);

      break;
    case R.id.shipping_address_to_search:
      startActivity(new Intent(this, ActSelectShippingAddressSearch.class));

      break;
    case R.id.act_select_my_address:
      // request code 77: place picker
      placePicker(this, 77);
    }
  }

  /**
   * Builds a place picker intent and starts it for a result. If Play services can be repaired, an
   * error dialog is shown when one is available; if they are absent, a long toast is shown
   * instead. In either case no activity is started.
   */
  private void placePicker(Activity activity, int requestCode) {
    try {
      PlacePicker.IntentBuilder intentBuilder = new PlacePicker.IntentBuilder();
      Intent intent = intentBuilder.build(activity);
      startActivityForResult(intent, requestCode);
    } catch (GooglePlayServicesRepairableException e) {
      Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), activity, 0);
      if (errorDialog != null) {
        errorDialog.show();
      }
    } catch (GooglePlayServicesNotAvailableException e) {
      Toast.makeText(activity, "Google Play Services is not available.", Toast.LENGTH_LONG).show();
    }
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Code 77 is handled here alone and never reaches the superclass; on RESULT_OK the picked
    // place is read and logged as JSON.
    if (requestCode == 77) {
      if (resultCode == Activity.RESULT_OK) {
        Place place = PlacePicker.getPlace(data, this);
        place.getName();
        place.getAddress();
        place.getPhoneNumber();
        place.getId();
        place.getLatLng();
        Log.e("PlacePicker", new Gson().toJson(place));

        PlacePicker.getAttributions(data);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
      // The list is fetched again only when the new-address screen was started with 66 and also
      // ended with result 66; any other result leaves the list as it is.
      if ((requestCode == 66) && (resultCode == 66)) {
        this.mPreI.addressList();
      }
    }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  protected void setContentView(Bundle savedInstanceState)
  {
    setContentView(R.layout.activity_act_select_shipping_address);
  }

  protected void findViews()
  {
    this.toolbar1_title.setText(R.string.xzshdz);
    this.toolbar1_right_title.setVisibility(View.VISIBLE);
  }

  protected void setListeners()
  {
    // The presenter keeps this activity as its view, and the first address fetch starts at once.
    this.mPreI = new PreActSelectShippingAddressImpl(this);

    this.mPreI.addressList();
  }

  protected void bindValues()
  {
    initRcv(this.act_select_address_rcv);
  }

  public void showConntectError(ExceptionEngine.ApiException ex)
  {
    // Closes the progress dialog before the error toast so that the dialog does not stay over it.
    disPro();
    showToast(ex.message);
  }

  public void showPro()
  {
    showProgressDialog(false);
  }

  public void disPro()
  {
    dismissProgressDialog();
  }

  public void addressListSuccess(ResponseAddressList data)
  {
    // An empty or missing result list leaves the adapter's current rows untouched instead of
    // clearing them.
    if (NullUtils.isNotEmpty(data.getResult()))
      this.mAdapter.setDataList(data.getResult());
  }

  public void toast(String msg)
  {
    showToast(msg);
  }

  private void initRcv(RecyclerView lv) {
    lv.setLayoutManager(new LinearLayoutManager(this));
    this.mAdapter = new ListBaseAdapter<ResponseAddressList.ResultBean>(this) {
      public int getLayoutId() {
        return R.layout.act_select_address_item;
      }

      public void onBindItemHolder(SuperViewHolder holder, int position)
      {
        ResponseAddressList.ResultBean data = getDataList().get(position);

        holder.setText(R.id.act_select_address_item_name, data.getMsadAddr());
        holder.setText(R.id.act_select_address_item_people, data.getMsadReceiverName());

        // TempDataUtils.getMr maps the address type to a string resource id, which is resolved to
        // text here.
        holder.setText(R.id.act_select_address_item_mr, ActSelectShippingAddress.this.getString(TempDataUtils.getMr(data.getMsadType())));

        holder.setText(R.id.act_select_address_item_phone, data.getMsadMobileNo());
      }
    };
    lv.setAdapter(this.mAdapter);
    this.mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<ResponseAddressList.ResultBean>()
    {
      public void OnItemClick(View view, int position, ResponseAddressList.ResultBean resultBean) {
        // The caller receives the id, receiver name, phone and address as extras under these keys,
        // together with result code 22, and then this screen closes.
        Intent intent = new Intent();
        intent.putExtra("select_address_id", resultBean.getMsadId());
        intent.putExtra("select_address_name", resultBean.getMsadReceiverName());
        intent.putExtra("select_address_phone", resultBean.getMsadMobileNo());
        intent.putExtra("select_address", resultBean.getMsadAddr());
        // result code 22: address selected
        ActSelectShippingAddress.this.setResult(22, intent);
        ActSelectShippingAddress.this.finish();
      }
    });
  }
}
