// Stand-in for Google Play services' vision CameraSource: the real one drives the device camera, which
// Robolectric does not have, so a test shows frames to the started sources with showFrame.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A camera that, while started, hands the frames shown to it to its detector.
 */
public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;

    private static final List<CameraSource> STARTED = new CopyOnWriteArrayList<>();

    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /**
     * Shows a frame to every started camera; each one whose detector has a processor receives it.
     * Returns how many detectors received the frame.
     */
    public static int showFrame(Frame frame) {
        int received = 0;
        for (CameraSource source : STARTED) {
            if (source.detector.hasProcessor()) {
                source.detector.receiveFrame(frame);
                received++;
            }
        }
        return received;
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
        return this;
    }

    public void stop() {
        STARTED.remove(this);
    }

    /** Stops the camera and releases its detector. */
    public void release() {
        stop();
        detector.release();
    }

    /**
     * Builds a camera source for a detector.
     */
    public static class Builder {

        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            if (facing != CAMERA_FACING_BACK && facing != 1) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            return this;
        }

        public Builder setRequestedFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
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
