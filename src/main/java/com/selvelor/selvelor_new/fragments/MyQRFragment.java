/*
 * Builds its view in code with no layout file: a single ImageView showing a bitmap drawn from
 * ZXing's bit matrix. If encoding succeeds the image is set before the view is returned.
 */
package com.selvelor.selvelor_new.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;

/**
 * The signed-in person's QR code: a vCard whose NOTE line is their PERSON_ID, as ScanFragment reads it.
 */
public class MyQRFragment extends Fragment {
    /**
     * Width and height in pixels of both the encoded matrix and the bitmap.
     */
    private static final int SIZE = 400;

    public static MyQRFragment newInstance() {
        return new MyQRFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        // A PERSON_ID of 42 yields NOTE:42, and an unset id yields NOTE:0.
        String card = "BEGIN:VCARD\nVERSION:3.0\nNOTE:" + PreferenceStore.getInt("PERSON_ID", 0) + "\nEND:VCARD";
        try {
            BitMatrix matrix = new QRCodeWriter().encode(card, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are stored row by row: index i is column i % SIZE and row i / SIZE, so i
                // = 401 is (1, 1).
                pixels[i] = matrix.get(i % SIZE, i / SIZE) ? Color.BLACK : Color.WHITE;
            }
            image.setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return image;
    }
}
