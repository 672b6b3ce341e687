/*
 * Receives the Place chosen in the picker or detected nearby.
 */
package code.clkj.com.mlxytakeout.helper.map;

import com.google.android.gms.location.places.Place;

public interface PlacesPickerOnCallBack{
    void OnCallBack(Place place );
}
