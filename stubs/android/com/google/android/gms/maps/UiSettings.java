// Stand-in for Play services' UiSettings: real maps need Play services on a device, so settings do nothing.
package com.google.android.gms.maps;

public class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
