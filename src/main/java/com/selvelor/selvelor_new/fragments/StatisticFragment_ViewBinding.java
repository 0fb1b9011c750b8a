/*
 * Binds the swipe layout, container, list and error text of StatisticFragment's layout into its
 * fields, throwing if any view is missing or mistyped. unbind clears them and can succeed once; a
 * second call throws IllegalStateException.
 */
package com.selvelor.selvelor_new.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.versant.tcei.R;

public class StatisticFragment_ViewBinding implements Unbinder {
    private StatisticFragment target;

    @UiThread
    public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayoutStatistic = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_statistic, "field 'mSwipeRefreshLayoutStatistic'", SwipeRefreshLayout.class);
        target.mLinearLayoutStatisticContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_statistic_container, "field 'mLinearLayoutStatisticContainer'", LinearLayout.class);
        target.mRecyclerViewStatistic = Utils.findRequiredViewAsType(source, R.id.recycler_view_statistic, "field 'mRecyclerViewStatistic'", RecyclerView.class);
        target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a second unbind throw instead of clearing fields
        // twice.
        this.target = null;

        target.mSwipeRefreshLayoutStatistic = null;
        target.mLinearLayoutStatisticContainer = null;
        target.mRecyclerViewStatistic = null;
        target.mTextViewError = null;
    }
}
