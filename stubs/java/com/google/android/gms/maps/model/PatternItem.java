// Stands in for Google Maps (play-services-maps) PatternItem: one stroke of a line's pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
}
