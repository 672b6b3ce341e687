// Stands in for Google Maps (play-services-maps) BitmapDescriptorFactory: marker pictures from resources.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
