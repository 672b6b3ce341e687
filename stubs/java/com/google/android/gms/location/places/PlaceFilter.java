// Stands in for Google Places (play-services-places) PlaceFilter: narrows current-place results (the app passes none).
package com.google.android.gms.location.places;

public final class PlaceFilter {
}
