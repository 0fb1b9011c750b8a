// Stand-in for Play services' CameraSource: Robolectric has no camera, so a test shows frames to the started
// sources with showFrame.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;

    private static final List<CameraSource> STARTED = new ArrayList<>();

    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public static void showFrame(Frame frame) {
        for (CameraSource source : new ArrayList<>(STARTED)) {
            source.detector.receiveFrame(frame);
        }
    }

    /**
     * Unlike Play services, this opens no camera and ignores the holder; it only lets showFrame
     * reach the detector.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
        return this;
    }

    public void stop() {
        STARTED.remove(this);
    }

    public void release() {
        stop();
        detector.release();
    }

    public static class Builder {

        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * Ignored here, unlike Play services, which sets the camera facing.
         */
        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
