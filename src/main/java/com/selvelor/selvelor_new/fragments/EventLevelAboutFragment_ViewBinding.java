/*
 * Binds the views of the event About screen into EventLevelAboutFragment's fields and sends clicks
 * on six of them to the fragment's onClick; unbind undoes both steps. The constructor looks up
 * each view by id under the source view, checks it against the field's type and assigns it. A
 * missing id or a view of another class makes the lookup throw, so the layout and the field types
 * must agree. The clickable views are also kept in this object's own fields so unbind can take
 * their listeners off. The constructor runs once the view exists, and unbind must then be called
 * once, before the fragment's views are dropped.
 */
package com.selvelor.selvelor_new.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.versant.tcei.R;

public class EventLevelAboutFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and a second unbind call is detected by that
     * null.
     */
    private EventLevelAboutFragment target;

    /**
     * Each of these six views gets a click listener that refers to the fragment. The reference is
     * kept only so unbind can remove that listener.
     */
    private View viewBookTicket;

    private View viewButtonExpandCollapesed;

    private View viewButtonAgenda;

    private View viewButtonNewsfeed;

    private View viewLinearLayoutVenueContainer;

    private View viewLinearLayoutDateTimeContainer;

    /**
     * Must run on the main thread because it reads and changes views. source is the root view that
     * every id is searched under.
     */
    @UiThread
    public EventLevelAboutFragment_ViewBinding(final EventLevelAboutFragment target, View source) {
        this.target = target;

        // One scratch variable, reused for each clickable view. The view is looked up, cast to its
        // field type if it has a field, stored here and given its listener.
        View view;
        target.mRecyclerViewHomeAgenda = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_agenda, "field 'mRecyclerViewHomeAgenda'", RecyclerView.class);
        target.mRecyclerViewHomeNewsFeed = Utils.findRequiredViewAsType(source, R.id.recycler_view_feed, "field 'mRecyclerViewHomeNewsFeed'", RecyclerView.class);
        // The check goes by the field type, not the id name. The view with id text_view_agenda has
        // to be a CardView, and the one with id text_view_about below has to be a WebView.
        target.mCardViewAgendaContainer = Utils.findRequiredViewAsType(source, R.id.text_view_agenda, "field 'mCardViewAgendaContainer'", CardView.class);
        target.mLinearLayoutVenueMapContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_venue_map, "field 'mLinearLayoutVenueMapContainer'", LinearLayout.class);
        target.mCardViewNewsFeedContainer = Utils.findRequiredViewAsType(source, R.id.text_view_feeds, "field 'mCardViewNewsFeedContainer'", CardView.class);
        target.mCardViewSeatNoContainer = Utils.findRequiredViewAsType(source, R.id.text_view_seat_no, "field 'mCardViewSeatNoContainer'", CardView.class);
        target.mTextViewDateTime = Utils.findRequiredViewAsType(source, R.id.text_view_date_time, "field 'mTextViewDateTime'", TextView.class);
        target.mTextViewVenue = Utils.findRequiredViewAsType(source, R.id.text_view_venue, "field 'mTextViewVenue'", TextView.class);
        target.mWebViewAbout = Utils.findRequiredViewAsType(source, R.id.text_view_about, "field 'mWebViewAbout'", WebView.class);
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.book_ticket, "field 'mButtonBookTicket' and method 'onClick'");
        target.mButtonBookTicket = Utils.castView(view, R.id.book_ticket, "field 'mButtonBookTicket'", Button.class);
        viewBookTicket = view;
        // A debouncing listener ignores a tap that comes before the previous debounced click has
        // been released, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six listeners call the same onClick, so the fragment must tell the sources
                // apart by the clicked view, for example by its id.
                target.onClick(clickedView);
            }
        });
        target.mSwipeRefreshLayoutAbout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayoutAbout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.button_expand_collapesed, "field 'mButtonExpandCollapse' and method 'onClick'");
        target.mButtonExpandCollapse = Utils.castView(view, R.id.button_expand_collapesed, "field 'mButtonExpandCollapse'", Button.class);
        viewButtonExpandCollapesed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_agenda, "field 'mButtonAgenda' and method 'onClick'");
        target.mButtonAgenda = Utils.castView(view, R.id.button_agenda, "field 'mButtonAgenda'", Button.class);
        viewButtonAgenda = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_newsfeed, "field 'mButtonNewsFeed' and method 'onClick'");
        target.mButtonNewsFeed = Utils.castView(view, R.id.button_newsfeed, "field 'mButtonNewsFeed'", Button.class);
        viewButtonNewsfeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mLinearLayoutAgendaContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_agenda_container, "field 'mLinearLayoutAgendaContainer'", LinearLayout.class);
        target.mLinearLayoutNewsFeedContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_news_feed, "field 'mLinearLayoutNewsFeedContainer'", LinearLayout.class);
        // Typed as a plain ViewGroup, so any container class with id about_layout passes the
        // check.
        target.mCardViewAbout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'mCardViewAbout'", ViewGroup.class);
        target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.image_view_banner, "field 'mImageViewBanner'", ImageView.class);
        target.mTextViewLabelSeatNo = Utils.findRequiredViewAsType(source, R.id.text_view_label_seat_no, "field 'mTextViewLabelSeatNo'", TextView.class);
        target.mTextViewLabelDateTime = Utils.findRequiredViewAsType(source, R.id.text_view_label_date, "field 'mTextViewLabelDateTime'", TextView.class);
        target.mTextViewLabelVenue = Utils.findRequiredViewAsType(source, R.id.text_view_label_venue, "field 'mTextViewLabelVenue'", TextView.class);
        // This container gets a listener but has no fragment field, so the view is only looked up
        // and never cast.
        view = Utils.findRequiredView(source, R.id.linear_layout_venue_container, "method 'onClick'");
        viewLinearLayoutVenueContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_layout_date_time_container, "method 'onClick'");
        viewLinearLayoutDateTimeContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local, checked, and the field is cleared before any other
        // work. A repeated call therefore throws IllegalStateException before it touches any view.
        EventLevelAboutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the old view tree be collected while the fragment instance
        // itself stays alive.
        target.mRecyclerViewHomeAgenda = null;
        target.mRecyclerViewHomeNewsFeed = null;
        target.mCardViewAgendaContainer = null;
        target.mLinearLayoutVenueMapContainer = null;
        target.mCardViewNewsFeedContainer = null;
        target.mCardViewSeatNoContainer = null;
        target.mTextViewDateTime = null;
        target.mTextViewVenue = null;
        target.mWebViewAbout = null;
        target.mButtonBookTicket = null;
        target.mSwipeRefreshLayoutAbout = null;
        target.mButtonExpandCollapse = null;
        target.mButtonAgenda = null;
        target.mButtonNewsFeed = null;
        target.mLinearLayoutAgendaContainer = null;
        target.mLinearLayoutNewsFeedContainer = null;
        target.mCardViewAbout = null;
        target.mImageViewBanner = null;
        target.mTextViewLabelSeatNo = null;
        target.mTextViewLabelDateTime = null;
        target.mTextViewLabelVenue = null;

        // Removing each listener drops the view's reference to the fragment, which the anonymous
        // listener holds. The constructor set all six fields, so none of them is null on the first
        // call.
        viewBookTicket.setOnClickListener(null);
        viewBookTicket = null;
        viewButtonExpandCollapesed.setOnClickListener(null);
        viewButtonExpandCollapesed = null;
        viewButtonAgenda.setOnClickListener(null);
        viewButtonAgenda = null;
        viewButtonNewsfeed.setOnClickListener(null);
        viewButtonNewsfeed = null;
        viewLinearLayoutVenueContainer.setOnClickListener(null);
        viewLinearLayoutVenueContainer = null;
        viewLinearLayoutDateTimeContainer.setOnClickListener(null);
        viewLinearLayoutDateTimeContainer = null;
    }
}
