/*
 * Reports an action on a list item, with its view and position.
 */
package com.selvelor.selvelor_new.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemAction(View view, int position);
}
