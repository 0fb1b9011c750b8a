// Stand-in for Play services' BarcodeDetector: real detection runs in Play services on a device, so this
// keeps the barcodes of its formats (0 = all) that a stand-in Frame carries.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class BarcodeDetector extends Detector<Barcode> {

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> detected = new SparseArray<>();
        for (Barcode barcode : frame.barcodes) {
            if (formats == Barcode.ALL_FORMATS || (barcode.format & formats) != 0) {
                detected.append(detected.size(), barcode);
            }
        }
        return detected;
    }

    public static class Builder {

        private int formats;

        public Builder(Context context) {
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
