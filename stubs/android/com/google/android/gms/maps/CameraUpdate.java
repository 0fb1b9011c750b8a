// Stand-in for Play services' CameraUpdate: real maps need Play services on a device, and nothing here moves.
package com.google.android.gms.maps;

public class CameraUpdate {
}
