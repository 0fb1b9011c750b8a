// Stand-in for Google Play services' CameraUpdateFactory: the real maps need Google Play services and a
// renderer on a device, so this builds the recording CameraUpdate of this stand-in.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Builds camera updates.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
