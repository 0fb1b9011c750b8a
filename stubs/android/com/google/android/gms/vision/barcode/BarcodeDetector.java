// Stand-in for Google Play services' vision BarcodeDetector: the real detector runs in Google Play services
// on a device, so this one reads the barcodes a stand-in Frame carries and keeps those of its formats.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

/**
 * Finds the barcodes of the formats it was built for (all with {@link Barcode#ALL_FORMATS}).
 */
public class BarcodeDetector extends Detector<Barcode> {

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> detected = new SparseArray<>();
        for (Barcode barcode : frame.getBarcodes()) {
            if (formats == Barcode.ALL_FORMATS || (barcode.format & formats) != 0) {
                detected.append(detected.size(), barcode);
            }
        }
        return detected;
    }

    /**
     * Builds a barcode detector.
     */
    public static class Builder {

        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
