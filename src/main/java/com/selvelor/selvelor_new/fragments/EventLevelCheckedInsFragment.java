package com.selvelor.selvelor_new.fragments;

import android.support.v4.app.Fragment;

/**
 * A page of the QR section that has no content of its own here.
 */
public class EventLevelCheckedInsFragment extends Fragment {

    public static EventLevelCheckedInsFragment newInstance() {
        return new EventLevelCheckedInsFragment();
    }
}
