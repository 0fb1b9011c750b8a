// Stand-in for Google Play services' vision Frame: a real frame is camera image data read by detectors in
// Google Play services on a device; off-device there is neither, so a frame here carries the barcodes the
// camera would see.
package com.google.android.gms.vision;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One camera frame, described by the barcodes it shows.
 */
public class Frame {

    private final List<Barcode> barcodes;

    public Frame(Barcode... barcodes) {
        this.barcodes = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(barcodes)));
    }

    public List<Barcode> getBarcodes() {
        return barcodes;
    }
}
