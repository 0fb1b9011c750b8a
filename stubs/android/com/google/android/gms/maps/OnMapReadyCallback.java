// Stand-in for Google Play services' OnMapReadyCallback: the real maps need Google Play services and a
// renderer on a device, so the maps API here is a recording stand-in.
package com.google.android.gms.maps;

/**
 * Receives the map once it is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
