// Stand-in for Play services' OnMapReadyCallback: real maps need Play services on a device.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
