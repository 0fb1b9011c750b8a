// Stand-in for Google Play services' vision Barcode: the real barcodes come from Google Play services on a
// device, so here a test makes them and shows them to the camera in a Frame.
package com.google.android.gms.vision.barcode;

/**
 * A barcode: its format (one of the format constants) and the text it encodes.
 */
public class Barcode {

    public static final int ALL_FORMATS = 0;
    public static final int CODE_128 = 1;
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }
}
