/*
 * Binds the views of the event list layout to the matching fields of an EventFragment, and later
 * releases them. The constructor looks up each view by resource id inside the source view and
 * assigns it. It fails at once if a view is missing or has the wrong type. unbind nulls the same
 * fields, so the fragment stops holding the old view tree. Each instance must be constructed
 * before unbind, and unbind may run only once.
 */
package com.selvelor.selvelor_new.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.versant.tcei.R;

public class EventFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings were already cleared.
     */
    private EventFragment target;

    @UiThread
    public EventFragment_ViewBinding(EventFragment target, View source) {
        this.target = target;

        // The quoted field description names the field in the error raised when the id is missing
        // or the view is of another class.
        target.mRecyclerViewUpcoming = Utils.findRequiredViewAsType(source, R.id.recycler_view_upcoming, "field 'mRecyclerViewUpcoming'", RecyclerView.class);
        target.mRecyclerViewTrending = Utils.findRequiredViewAsType(source, R.id.recycler_view_trending, "field 'mRecyclerViewTrending'", RecyclerView.class);
        target.mRecyclerViewPast = Utils.findRequiredViewAsType(source, R.id.recycler_view_past, "field 'mRecyclerViewPast'", RecyclerView.class);
        target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.image_view_back_button, "field 'mImageViewBack'", ImageView.class);
        // These two are typed as ViewGroup, so the layout may use any container class here; the
        // type check only demands a ViewGroup.
        target.mViewGroupTrending = Utils.findRequiredViewAsType(source, R.id.linear_layout_trending, "field 'mViewGroupTrending'", ViewGroup.class);
        target.mViewGroupNavLayout = Utils.findRequiredViewAsType(source, R.id.events_navigation_layout, "field 'mViewGroupNavLayout'", ViewGroup.class);
        target.mLinearLayoutUpComingEvents = Utils.findRequiredViewAsType(source, R.id.linear_layout_upcoming, "field 'mLinearLayoutUpComingEvents'", LinearLayout.class);
        target.mLinearLayoutPastEvents = Utils.findRequiredViewAsType(source, R.id.linear_layout_past, "field 'mLinearLayoutPastEvents'", LinearLayout.class);
        target.mLinearLayoutEventMainContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_event_main_container, "field 'mLinearLayoutEventMainContainer'", LinearLayout.class);
        target.mLinearLayoutEventContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_event_container, "field 'mLinearLayoutEventContainer'", LinearLayout.class);
        target.mNestedScrollViewEventContainer = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_event_container, "field 'mNestedScrollViewEventContainer'", NestedScrollView.class);
        target.mTextViewNoEvents = Utils.findRequiredViewAsType(source, R.id.text_view_no_events, "field 'mTextViewNoEvents'", TextView.class);
        target.mTextViewActivityName = Utils.findRequiredViewAsType(source, R.id.text_view_activity_name, "field 'mTextViewActivityName'", TextView.class);
        target.mTextViewUpcomingEvents = Utils.findRequiredViewAsType(source, R.id.text_view_upcoming_events, "field 'mTextViewUpcomingEvents'", TextView.class);
        target.mTextViewPastEvents = Utils.findRequiredViewAsType(source, R.id.text_view_past_events, "field 'mTextViewPastEvents'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventFragment target = this.target;
        // A second call throws instead of passing silently, which limits each binding to a single
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor field for field. A field added there needs a matching
        // line here, or the fragment keeps a reference to the old view.
        target.mRecyclerViewUpcoming = null;
        target.mRecyclerViewTrending = null;
        target.mRecyclerViewPast = null;
        target.mImageViewBack = null;
        target.mViewGroupTrending = null;
        target.mViewGroupNavLayout = null;
        target.mLinearLayoutUpComingEvents = null;
        target.mLinearLayoutPastEvents = null;
        target.mLinearLayoutEventMainContainer = null;
        target.mLinearLayoutEventContainer = null;
        target.mNestedScrollViewEventContainer = null;
        target.mTextViewNoEvents = null;
        target.mTextViewActivityName = null;
        target.mTextViewUpcomingEvents = null;
        target.mTextViewPastEvents = null;
    }
}
