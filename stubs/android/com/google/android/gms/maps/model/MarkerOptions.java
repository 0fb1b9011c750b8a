// Stand-in for Google Play services' MarkerOptions: the real maps need Google Play services and a renderer
// on a device, so the maps API here is a recording stand-in.
package com.google.android.gms.maps.model;

/**
 * The options of a marker to add: its position.
 */
public class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
