// Stands in for Google Maps (play-services-maps) Dash: a dash of a line's pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        this.length = length;
    }
}
