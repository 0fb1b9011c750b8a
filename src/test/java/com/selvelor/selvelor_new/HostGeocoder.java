/*
 * A Robolectric shadow that replaces Geocoder.getFromLocationName with a lookup in a static map
 * keyed by exact name. Tests place a name with its coordinates, and the base class resets the map
 * before each test so places don't carry over.
 */
package com.selvelor.selvelor_new;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's geocoder under Robolectric: it knows only the places a test names, and finds nothing
 * else.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    private static final Map<String, Address> PLACES = new HashMap<>();

    public static void reset() {
        PLACES.clear();
    }

    public static void place(String name, double latitude, double longitude) {
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        PLACES.put(name, address);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (PLACES.containsKey(locationName)) {
            found.add(PLACES.get(locationName));
        }
        return found;
    }
}
