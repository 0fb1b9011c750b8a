// Stand-in for Google Play services' vision Detector: the real detectors run in Google Play services on a
// device, which Robolectric does not have, so detection here reads what the stand-in Frame carries.
package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Finds items of type T in camera frames and hands them to its processor.
 */
public abstract class Detector<T> {

    private final Object processorLock = new Object();
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public void setProcessor(Processor<T> processor) {
        synchronized (processorLock) {
            if (this.processor != null) {
                this.processor.release();
            }
            this.processor = processor;
        }
    }

    public void release() {
        synchronized (processorLock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    public void receiveFrame(Frame frame) {
        Processor<T> current;
        synchronized (processorLock) {
            current = processor;
        }
        if (current == null) {
            throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
        }
        current.receiveDetections(new Detections<>(detect(frame)));
    }

    boolean hasProcessor() {
        synchronized (processorLock) {
            return processor != null;
        }
    }

    /**
     * Receives the items a detector finds in each frame.
     */
    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    /**
     * The items found in one frame.
     */
    public static class Detections<T> {

        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
