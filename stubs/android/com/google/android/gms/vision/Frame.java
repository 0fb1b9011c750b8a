// Stand-in for Play services' vision Frame: there is no camera image off-device, so a frame carries the
// barcodes the camera would see.
package com.google.android.gms.vision;

import com.google.android.gms.vision.barcode.Barcode;

public class Frame {

    public final Barcode[] barcodes;

    public Frame(Barcode... barcodes) {
        this.barcodes = barcodes;
    }
}
