// Stands in for Google Places (play-services-places) PlaceLikelihood: a place the device may be at.
package com.google.android.gms.location.places;

public interface PlaceLikelihood {
    Place getPlace();
}
