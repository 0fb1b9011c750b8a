// Stand-in for Google Play services' UiSettings: the real maps need Google Play services and a renderer on
// a device, so these settings are only remembered.
package com.google.android.gms.maps;

/**
 * The map's UI settings; the map toolbar is enabled by default.
 */
public class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
