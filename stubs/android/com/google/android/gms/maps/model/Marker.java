// Stand-in for Google Play services' Marker: the real maps need Google Play services and a renderer on a
// device, so a marker here is only its recorded position.
package com.google.android.gms.maps.model;

/**
 * A marker added to the map.
 */
public class Marker {

    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
