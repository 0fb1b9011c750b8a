/*
 * Holds one nested callback type for showing or hiding a given view.
 */
package com.selvelor.selvelor_new.adapters;

import android.view.View;

public class ViewVisibility {
    public interface VisibilityToggle {
        void setVisible(View view, boolean visible);
    }
}
