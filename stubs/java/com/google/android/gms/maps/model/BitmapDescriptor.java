// Stands in for Google Maps (play-services-maps) BitmapDescriptor: a marker's picture.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
