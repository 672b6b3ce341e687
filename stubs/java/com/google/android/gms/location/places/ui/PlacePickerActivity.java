// Stands in for Google Places' place picker screen: the user enters a place (name, address, latitude, longitude).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import code.clkj.com.mlxytakeout.R;

public class PlacePickerActivity extends Activity {
    private EditText mName;
    private EditText mAddress;
    private EditText mLatitude;
    private EditText mLongitude;
    private LinearLayout mRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoot = new LinearLayout(this);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mName = field(R.id.pp_name, R.string.pp_name, InputType.TYPE_CLASS_TEXT);
        mAddress = field(R.id.pp_address, R.string.pp_address, InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        mLatitude = field(R.id.pp_latitude, R.string.pp_latitude, number);
        mLongitude = field(R.id.pp_longitude, R.string.pp_longitude, number);
        Button select = new Button(this);
        select.setId(R.id.pp_select);
        select.setText(R.string.pp_select);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double latitude = number(mLatitude);
                Double longitude = number(mLongitude);
                if (latitude == null || longitude == null) {
                    return;
                }
                // The result carries plain name, address and coordinate extras, while the
                // library's picker returns a Place that callers read with PlacePicker.getPlace.
                // Any value that Double.valueOf parses is accepted, with no range check on
                // latitude or longitude.
                setResult(RESULT_OK, new Intent()
                        .putExtra(PlacePicker.EXTRA_NAME, mName.getText().toString())
                        .putExtra(PlacePicker.EXTRA_ADDRESS, mAddress.getText().toString())
                        .putExtra(PlacePicker.EXTRA_LATITUDE, latitude.doubleValue())
                        .putExtra(PlacePicker.EXTRA_LONGITUDE, longitude.doubleValue()));
                finish();
            }
        });
        mRoot.addView(select);
        setContentView(mRoot);
    }

    private EditText field(int id, int hint, int inputType) {
        EditText field = new EditText(this);
        field.setId(id);
        field.setHint(hint);
        field.setInputType(inputType);
        mRoot.addView(field);
        return field;
    }

    private Double number(EditText field) {
        try {
            return Double.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            field.setError(getString(R.string.pp_not_a_number));
            return null;
        }
    }
}
