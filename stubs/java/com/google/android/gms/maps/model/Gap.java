// Stands in for Google Maps (play-services-maps) Gap: a gap of a line's pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        this.length = length;
    }
}
