/*
 * Keeps one shared instance that shows the restriction message in an alert built on the caller's
 * Context, with one OK button whose null listener just lets the alert close.
 */
package com.selvelor.selvelor_new.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.versant.tcei.R;

public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void showNotMemberDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.restrction_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
