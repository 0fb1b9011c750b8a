/*
 * Reports the two outcomes of a confirmation, each with a message.
 */
package com.selvelor.selvelor_new.interfaces;

public interface ConfirmationCallback {
    void onConfirm(String message);

    void onCancel(String message);
}
