/*
 * Binds the name and count text views of one statistics row to its holder's fields, throwing on a
 * missing view, and clears them once in unbind; a second unbind throws IllegalStateException.
 */
package com.selvelor.selvelor_new.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.versant.tcei.R;

public class StatisticFragment$StatisticAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StatisticFragment.StatisticAdapter.ViewHolder target;

    @UiThread
    public StatisticFragment$StatisticAdapter$ViewHolder_ViewBinding(StatisticFragment.StatisticAdapter.ViewHolder target, View source) {
        this.target = target;

        target.textViewStatsName = Utils.findRequiredViewAsType(source, R.id.text_view_stats_name, "field 'textViewStatsName'", TextView.class);
        target.textViewStatsCount = Utils.findRequiredViewAsType(source, R.id.text_view_stats_count, "field 'textViewStatsCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticFragment.StatisticAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so any later unbind call fails fast.
        this.target = null;

        target.textViewStatsName = null;
        target.textViewStatsCount = null;
    }
}
