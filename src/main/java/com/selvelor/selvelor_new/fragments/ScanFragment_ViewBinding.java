/*
 * Wires the views of ScanFragment's layout into its fields and routes taps on the validate button
 * to ScanFragment.onClick. The constructor looks up each view by id and throws if one is missing
 * or has the wrong type. unbind clears every field and the listener, and may run once; a second
 * call throws IllegalStateException.
 */
package com.selvelor.selvelor_new.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.versant.tcei.R;

public class ScanFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already cleared.
     */
    private ScanFragment target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View clickTarget;

    @UiThread
    public ScanFragment_ViewBinding(final ScanFragment target, View source) {
        this.target = target;

        View view;
        target.mLinearLayoutPinContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_pin_container, "field 'mLinearLayoutPinContainer'", LinearLayout.class);
        target.mLinearLayoutScannerContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_scanner_container, "field 'mLinearLayoutScannerContainer'", LinearLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        // One lookup serves both the button field and the click wiring, so both use the same view.
        view = Utils.findRequiredView(source, R.id.button_validate, "field 'mButtonValidate' and method 'onClick'");
        target.mButtonValidate = Utils.castView(view, R.id.button_validate, "field 'mButtonValidate'", Button.class);
        clickTarget = view;
        // A debounced listener, so rapid repeated taps reach onClick as one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEditTextPin = Utils.findRequiredViewAsType(source, R.id.edit_text_pin, "field 'mEditTextPin'", EditText.class);
        target.mTextInputLayoutPin = Utils.findRequiredViewAsType(source, R.id.text_input_pin, "field 'mTextInputLayoutPin'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind reaches the throw above.
        this.target = null;

        target.mLinearLayoutPinContainer = null;
        target.mLinearLayoutScannerContainer = null;
        target.mSurfaceView = null;
        target.mButtonValidate = null;
        target.mEditTextPin = null;
        target.mTextInputLayoutPin = null;

        // Removing the listener drops the button's reference to the fragment.
        clickTarget.setOnClickListener(null);
        clickTarget = null;
    }
}
