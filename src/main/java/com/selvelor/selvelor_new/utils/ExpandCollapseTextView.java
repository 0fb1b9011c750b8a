package com.selvelor.selvelor_new.utils;

import android.widget.Button;
import android.widget.TextView;

import com.versant.tcei.R;

public class ExpandCollapseTextView {
    private static final int COLLAPSED_LINES = 3;

    /**
     * Shows all lines of a text cut to three, or cuts it back, and names the next step on the button.
     */
    public static void toggleExpanded(TextView textView, Button button) {
        if (textView.getMaxLines() == COLLAPSED_LINES) {
            textView.setMaxLines(Integer.MAX_VALUE);
            button.setText(R.string.string_less);
        } else {
            textView.setLines(COLLAPSED_LINES);
            button.setText(R.string.string_more);
        }
    }
}
