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
import butterknife.a.a_2;

import com.versant.tcei.R;

public class ScanFragment_ViewBinding implements Unbinder {
    private ScanFragment target;

    private View clickTarget;

    @UiThread
    public ScanFragment_ViewBinding(final ScanFragment target, View source) {
        this.target = target;

        View view;
        target.mLinearLayoutPinContainer = butterknife.a.b_2.a(source, R.id.linear_layout_pin_container, "field 'mLinearLayoutPinContainer'", LinearLayout.class);
        target.mLinearLayoutScannerContainer = butterknife.a.b_2.a(source, R.id.linear_layout_scanner_container, "field 'mLinearLayoutScannerContainer'", LinearLayout.class);
        target.mSurfaceView = butterknife.a.b_2.a(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        view = butterknife.a.b_2.a(source, R.id.button_validate, "field 'mButtonValidate' and method 'onClick'");
        target.mButtonValidate = butterknife.a.b_2.b(view, R.id.button_validate, "field 'mButtonValidate'", Button.class);
        clickTarget = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEditTextPin = butterknife.a.b_2.a(source, R.id.edit_text_pin, "field 'mEditTextPin'", EditText.class);
        target.mTextInputLayoutPin = butterknife.a.b_2.a(source, R.id.text_input_pin, "field 'mTextInputLayoutPin'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLinearLayoutPinContainer = null;
        target.mLinearLayoutScannerContainer = null;
        target.mSurfaceView = null;
        target.mButtonValidate = null;
        target.mEditTextPin = null;
        target.mTextInputLayoutPin = null;

        clickTarget.setOnClickListener(null);
        clickTarget = null;
    }
}
