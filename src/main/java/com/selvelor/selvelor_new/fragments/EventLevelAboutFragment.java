/*
 * Shows one event's details from the local Realm store: banner, HTML description, date range,
 * venue with a map marker, seat number, ticket button, and the agenda and news feed lists.
 * onViewCreated sets up pull-to-refresh and calls populateEventDetails. That method builds both
 * list adapters, fills the event fields on the next layout pass, then requests the child map,
 * whose callback geocodes the venue. Taps arrive in onClick and onItemAction, which open screens,
 * menus, sharing or a calendar insert, or forward to the static listener set by newInstance. A
 * confirmed delete calls the remote service and, on success, removes the post from newsFeeds and
 * its adapter.
 */
package com.selvelor.selvelor_new.fragments;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvelor.selvelor_new.activities.AgendaDetailActivity;
import com.selvelor.selvelor_new.activities.EditNewsFeedActivity;
import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.activities.FullScreenNewsFeedActivity;
import com.selvelor.selvelor_new.adapters.EventLevelHomeAgendaAdapter;
import com.selvelor.selvelor_new.adapters.EventLevelHomeNewsFeedAdapter;
import com.selvelor.selvelor_new.interfaces.ConfirmationCallback;
import com.selvelor.selvelor_new.interfaces.ItemClickListener;
import com.selvelor.selvelor_new.network.response.APIError;
import com.selvelor.selvelor_new.network.response.AgendaEventModel;
import com.selvelor.selvelor_new.network.response.EventInfoModel;
import com.selvelor.selvelor_new.network.response.EventLevelNewsFeedModel;
import com.selvelor.selvelor_new.network.service.EventNewsFeedService;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.selvelor.selvelor_new.utils.DialogManager;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import io.realm.RealmResults;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLevelAboutFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMapReadyCallback,
        ItemClickListener {

    @BindView(R.id.recycler_view_home_agenda)
    RecyclerView mRecyclerViewHomeAgenda;
    @BindView(R.id.recycler_view_feed)
    RecyclerView mRecyclerViewHomeNewsFeed;
    /**
     * Several card views are bound to ids named like text views; the declared Java type decides
     * which class each view is checked against.
     */
    @BindView(R.id.text_view_agenda)
    CardView mCardViewAgendaContainer;
    @BindView(R.id.linear_layout_venue_map)
    LinearLayout mLinearLayoutVenueMapContainer;
    @BindView(R.id.text_view_feeds)
    CardView mCardViewNewsFeedContainer;
    @BindView(R.id.text_view_seat_no)
    CardView mCardViewSeatNoContainer;
    @BindView(R.id.text_view_date_time)
    TextView mTextViewDateTime;
    @BindView(R.id.text_view_venue)
    TextView mTextViewVenue;
    @BindView(R.id.text_view_about)
    WebView mWebViewAbout;
    @BindView(R.id.book_ticket)
    Button mButtonBookTicket;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayoutAbout;
    @BindView(R.id.button_expand_collapesed)
    Button mButtonExpandCollapse;
    @BindView(R.id.button_agenda)
    Button mButtonAgenda;
    @BindView(R.id.button_newsfeed)
    Button mButtonNewsFeed;
    @BindView(R.id.linear_layout_agenda_container)
    LinearLayout mLinearLayoutAgendaContainer;
    @BindView(R.id.linear_layout_news_feed)
    LinearLayout mLinearLayoutNewsFeedContainer;
    @BindView(R.id.about_layout)
    ViewGroup mCardViewAbout;
    @BindView(R.id.image_view_banner)
    ImageView mImageViewBanner;
    @BindView(R.id.text_view_label_seat_no)
    TextView mTextViewLabelSeatNo;
    @BindView(R.id.text_view_label_date)
    TextView mTextViewLabelDateTime;
    @BindView(R.id.text_view_label_venue)
    TextView mTextViewLabelVenue;

    /**
     * The Realm results are assigned as they come, so an agenda row position indexes the same list
     * the agenda adapter shows.
     */
    private List<AgendaEventModel> agendaEvents;
    /**
     * Copied into an ArrayList so that rows can be removed after a delete. Feed adapter positions
     * index this list.
     */
    private List<EventLevelNewsFeedModel.ServiceFeedsBean> newsFeeds;
    private Bundle args;
    private EventLevelHomeNewsFeedAdapter newsFeedAdapter;
    /**
     * Static, so every instance shares it and each newInstance call replaces it; the listener
     * passed last is the one that gets called.
     */
    private static ItemClickListener actionListener;
    private View rootView;
    /**
     * onItemAction reads its first element to test membership and admin rights.
     */
    private RealmResults<EventInfoModel> eventInfoResults;
    /**
     * The first stored EventInfoModel. It stays null while none is stored, and keeps its earlier
     * value when a later populate finds none.
     */
    private EventInfoModel eventInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event_level_about;
    }

    /**
     * Only the presence of the args bundle matters here: populateEventDetails needs it non-null to
     * draw the event, but reads nothing from it.
     */
    public static EventLevelAboutFragment newInstance(Bundle args, ItemClickListener listener) {
        EventLevelAboutFragment fragment = new EventLevelAboutFragment();
        fragment.setArguments(args);
        actionListener = listener;
        return fragment;
    }



    @Override
    public void onRefresh() {
        // The refresh request goes to the hosting activity, which must be an EventLevelActivity or
        // the cast fails. Redrawing from the local store runs 3000 ms later on the main thread, so
        // it shows new data only if the store changed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                populateEventDetails();
            }
        },3000);

        ((EventLevelActivity) getBaseActivity()).refreshEventDetails();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        args = getArguments();
        // The preference defaults to true, so pull-to-refresh stays disabled unless the flag was
        // stored as false. Only in that case is this fragment registered as the refresh listener.
        if (PreferenceStore.getBoolean("IS_BACK_TO_EVENTS_ENABLE", true)) {
            mSwipeRefreshLayoutAbout.setEnabled(false);
        } else {
            mSwipeRefreshLayoutAbout.setEnabled(true);
            mSwipeRefreshLayoutAbout.setOnRefreshListener(this);
        }
        populateEventDetails();
    }

    /**
     * Each call builds fresh adapters, so a refresh replaces both lists instead of updating them
     * in place.
     */
    private void populateEventDetails() {
        // Without arguments, or once detached, nothing in this block runs. The map block at the
        // end still runs whenever the fragment is attached.
        if (args != null && isAdded()) {
            // Stops the spinner that a pull-to-refresh started.
            mSwipeRefreshLayoutAbout.setRefreshing(false);
            eventInfoResults = getRealmHelper().findAll(EventInfoModel.class);
            if (eventInfoResults != null && eventInfoResults.size() > 0) {
                eventInfo = eventInfoResults.get(0);
            }
            agendaEvents = getRealmHelper().findAll(AgendaEventModel.class);
            newsFeeds = new ArrayList<>(getRealmHelper().findAll(EventLevelNewsFeedModel.ServiceFeedsBean.class));
            mRecyclerViewHomeAgenda.setAdapter(new EventLevelHomeAgendaAdapter(getBaseActivity(), agendaEvents, this));
            newsFeedAdapter = new EventLevelHomeNewsFeedAdapter(getBaseActivity(), newsFeeds, this);
            mRecyclerViewHomeNewsFeed.setAdapter(newsFeedAdapter);
            // Event fields are filled on the next global layout pass. The listener removes itself
            // first so it fires once per call, and it returns early when no event is stored.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (eventInfo == null) {
                        return;
                    }
                    // When the banner URL is null or empty, the placeholder drawable's resource id
                    // is passed as a string instead.
                    AppUtils.loadImage(getContext(),
                            !AppUtils.isNullOrEmpty(AppUtils.getImageUrl(eventInfo.getConferenceBanner())) ? AppUtils.getImageUrl(eventInfo.getConferenceBanner())
                                    : String.valueOf(R.drawable.ic_placeholder_24dp), mImageViewBanner, 0, 0, false);

                    // The About card is only ever made visible in this class, never hidden again.
                    if (!AppUtils.isNullOrEmpty(eventInfo.getDescription())) {
                        mCardViewAbout.setVisibility(View.VISIBLE);
                        mWebViewAbout.loadData(getString(R.string.string, eventInfo.getDescription()), "text/html", "utf-8");
                    }
                    mTextViewLabelDateTime.setCompoundDrawablesWithIntrinsicBounds(
                            AppUtils.getIconDrawable(getBaseActivity(), getString(R.string.string_date_time), 20, R.color.colorBlack),
                            null,
                            AppUtils.getIconDrawable(getBaseActivity(), getString(R.string.string_calendar), 20, R.color.colorAccent),
                            null);
                    try {
                        // Same start and end day gives "On <start> , <startTime> - <endTime>",
                        // with the time part added only when both times exist. Different days give
                        // "From <start> , <startTime> To <end> , <endTime>", with each time added
                        // only if present. Stored dates are parsed as dd-MM-yyyy; the two quotes
                        // in the pattern print one apostrophe before the year.
                        String dateTime = AppUtils.formatDate(eventInfo.getStartDate(), "dd MMM ''yy", "dd-MM-yyyy").
                                equals(AppUtils.formatDate(eventInfo.getEndDate(), "dd MMM ''yy", "dd-MM-yyyy")) ?
                                "On " + AppUtils.formatDate(eventInfo.getStartDate(), "dd MMM ''yy", "dd-MM-yyyy") +
                                        (!AppUtils.isNullOrEmpty(eventInfo.getStartTime()) && !AppUtils.isNullOrEmpty(eventInfo.getEndTime()) ?
                                                " , " + eventInfo.getStartTime() + " - " + eventInfo.getEndTime() : "") :
                                "From " + AppUtils.formatDate(eventInfo.getStartDate(), "dd MMM ''yy", "dd-MM-yyyy")
                                        + (!AppUtils.isNullOrEmpty(eventInfo.getStartTime()) ? " , " + eventInfo.getStartTime() : "")
                                        + " To " + AppUtils.formatDate(eventInfo.getEndDate(), "dd MMM ''yy", "dd-MM-yyyy")
                                        + (!AppUtils.isNullOrEmpty(eventInfo.getEndTime()) ? " , " + eventInfo.getEndTime() : "");

                        mTextViewDateTime.setText(getString(R.string.string, dateTime));
                    } catch (ParseException e) {
                        // If formatDate throws ParseException, the date text keeps whatever it
                        // showed before and the error is only printed.
                        e.printStackTrace();
                    }
                    mTextViewLabelVenue.setCompoundDrawablesWithIntrinsicBounds(
                            AppUtils.getIconDrawable(getBaseActivity(), getString(R.string.string_venue), 20, R.color.colorBlack),
                            null, null, null);

                    mTextViewVenue.setText(getString(R.string.string, eventInfo.getLocation()));

                    // The ticket button shows only for events that aren't the user's own event or
                    // community and that carry an external event id. onClick uses that same id in
                    // the payment URL.
                    if (!eventInfo.isIsMyEventOrCommunity() && !AppUtils.isNullOrEmpty(eventInfo.getMeraEventId())) {
                        mButtonBookTicket.setVisibility(View.VISIBLE);
                    } else {
                        mButtonBookTicket.setVisibility(View.GONE);
                    }

                    // The registration text and number are joined with no separator, so any
                    // spacing must come from the text itself.
                    if (!AppUtils.isNullOrEmpty(eventInfo.getRegistrationNo())) {
                        mCardViewSeatNoContainer.setVisibility(View.VISIBLE);
                        mTextViewLabelSeatNo.setText(eventInfo.getRegistrationText() + eventInfo.getRegistrationNo());
                    }
                }
            });
        }

        // The cast assumes the layout holds a SupportMapFragment with id map. The map callback
        // returns early while eventInfo is null.
        if (isAdded()) {
            mLinearLayoutVenueMapContainer.setVisibility(View.VISIBLE);
            ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        }
    }

    @OnClick({R.id.book_ticket, R.id.button_expand_collapesed, R.id.button_agenda, R.id.button_newsfeed, R.id.linear_layout_venue_container
    , R.id.linear_layout_date_time_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_ticket:
                if (!AppUtils.isNullOrEmpty(eventInfo.getMeraEventId())) {
                    // The external event id is parsed with Integer.valueOf before it is formatted
                    // into the payment URL string.
                    AppUtils.openUrl(getBaseActivity(), getString(R.string.meraevents_payment_url, Integer.valueOf(eventInfo.getMeraEventId())));
                }
                break;
            case R.id.button_expand_collapesed:
                break;
            // The Agenda and News Feed buttons pass EventLevelActivity's AGENDA or NEWS_FEED
            // constant to the listener in place of a row position.
            case R.id.button_agenda:
                if (actionListener != null) {
                    actionListener.onItemAction(view, EventLevelActivity.AGENDA);
                }
                break;
            case R.id.button_newsfeed:
                if (actionListener != null) {
                    actionListener.onItemAction(view, EventLevelActivity.NEWS_FEED);
                }
                break;
            case R.id.linear_layout_venue_container:
                if (eventInfo != null) {
                    AppUtils.openLocationOnMap(getBaseActivity(), eventInfo.getLocation());
                }
                break;
            // addToCalendar reads eventInfo fields without checks, so the null test here guards
            // it.
            case R.id.linear_layout_date_time_container:
                if (eventInfo != null) {
                    addToCalendar();
                }
                break;
        }
    }

    /**
     * Receives taps from both list adapters. The view id tells which part of a row was tapped, and
     * position indexes agendaEvents or newsFeeds to match.
     */
    @Override
    public void onItemAction(View view, final int position) {
        switch (view.getId()) {
            case R.id.linear_layout_agenda_container:
                startActivity(new Intent(getBaseActivity(), AgendaDetailActivity.class).putExtra("Id", agendaEvents.get(position)));
                break;

            // Check-in taps go up unchanged to the listener given to newInstance.
            case R.id.text_view_checkin_icon:
                if (actionListener != null) {
                    actionListener.onItemAction(view, position);
                }
                break;
            case R.id.linear_layout_news_feed:
            case R.id.image_view_comment_icon:
            case R.id.text_view_feed_message:
            case R.id.text_view_comments_count:
            case R.id.text_view_feed_comment:
                // Opening a post needs the network and membership; non-members see the not-member
                // dialog instead.
                if (isNetworkAvailable(true)) {
                    if (eventInfoResults.get(0).isIsMyEventOrCommunity()) {
                        if (newsFeeds.size() > 0) {
                            EventLevelNewsFeedModel.ServiceFeedsBean objEventLevelNewsFeedModel = newsFeeds.get(position);
                            // Request code 200 routes the result back to this fragment. The extras
                            // carry the post itself, a route name and the row position.
                            startActivityForResult(FullScreenNewsFeedActivity.newIntent(getBaseActivity()).putExtra("PARCELABLE_OBJECT", objEventLevelNewsFeedModel)
                                    .putExtra("Route", "EventLevelActivity").putExtra("POSITION", position), 200);
                        }
                    } else {
                        DialogManager.getInstance().showNotMemberDialog(getBaseActivity());
                    }
                }
                break;
            case R.id.image_view_menu_list:
                PopupMenu popupMenu = new PopupMenu(getBaseActivity(), view);
                popupMenu.getMenuInflater().inflate(R.menu.news_feed_popup_menu, popupMenu.getMenu());
                if (eventInfoResults.get(0).isIsAdmin()) {
                    // admins may not edit feeds posted by other persons
                    if (newsFeeds.get(position).getPersonId() != getPreferences().getInt("PERSON_ID", 0)) {
                        // Only the first menu item is checked, so edit is hidden only while
                        // action_edit is first in news_feed_popup_menu.
                        if (popupMenu.getMenu().getItem(0).getItemId() == R.id.action_edit) {
                            popupMenu.getMenu().getItem(0).setVisible(false);
                        }
                    }
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_edit:
                                // Request code 300. The post's status id, message and position go
                                // as extras, along with the Route and FLAG values.
                                startActivityForResult(EditNewsFeedActivity
                                        .newIntent(getBaseActivity()).putExtra("NewsFeedId",
                                                newsFeeds.get(position).getStatusId())
                                        .putExtra("Message",
                                                newsFeeds.get(position).getMessage())
                                        .putExtra("POSITION", position)
                                        .putExtra("Route", "EventLevelActivity").putExtra("FLAG", "FEED_FRAGMENT"), 300);
                                break;
                            case R.id.action_delete:
                                // Deletion happens only after the user confirms. The position is
                                // the one captured when the menu was opened.
                                showConfirmationDialog("Are you sure to delete",
                                        new ConfirmationCallback() {
                                            @Override
                                            public void onConfirm(String message) {
                                                deleteNewsFeed(position, newsFeeds.get(position).getStatusId());
                                            }

                                            @Override
                                            public void onCancel(String message) {

                                            }
                                        }, false);
                                break;

                        }
                        // Returning false tells PopupMenu the click was not consumed.
                        return false;
                    }
                });
                popupMenu.show();
                break;
            case R.id.text_view_feed_share:
                // Only members can share. The text is built from the app name, the poster's name,
                // the message and an app link formatted with the package name.
                if (eventInfoResults.get(0).isIsMyEventOrCommunity()) {
                    AppUtils.shareText(getString(R.string.string_share_intent_title),
                            getString(R.string.string_share_feed,
                                    getString(R.string.app_name), newsFeeds.get(position).getFullName(), newsFeeds.get(position).getMessage(),
                                    getString(R.string.string_app_link, getActivity().getPackageName())), getContext());
                } else {
                    DialogManager.getInstance().showNotMemberDialog(getBaseActivity());
                }
                break;
        }
    }

    /**
     * Sends the stored user name, password and conference id with the post id. Missing preferences
     * fall back to empty strings and 0.
     */
    private void deleteNewsFeed(final int position, int newsFeedID) {
        EventNewsFeedService.EventNewsFeedAPI api = EventNewsFeedService.getApi(getBaseActivity());
        Call<APIError> call = api.getEventDeleteNewsFeed(getPreferences().getString("USER_NAME", ""),
                getPreferences().getString("PASSWORD", ""), getPreferences().getInt("CONFERENCE_ID", 0), newsFeedID);
        call.enqueue(new Callback<APIError>() {
            @Override
            public void onResponse(Call<APIError> call, Response<APIError> response) {
                // On success the row at the captured position is removed from both the list and
                // the adapter. A non-success response changes nothing and shows nothing.
                if (response.isSuccessful()) {
                    newsFeeds.remove(position);
                    if (newsFeedAdapter != null) {
                        newsFeedAdapter.notifyItemRemoved(position);
                    }
                }
            }

            @Override
            public void onFailure(Call<APIError> call, Throwable t) {
                // Transport failures are handed to the host activity's handler.
                getBaseActivity().handleRequestFailure();
            }
        });
    }

    /**
     * Geocodes the venue text on the thread that delivers this callback and asks for up to 5
     * matches. A marker goes on the first match, with the camera at zoom level 12. No marker
     * appears when nothing matches or the lookup throws IOException.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (isAdded() && eventInfo != null) {
            if (!AppUtils.isNullOrEmpty(eventInfo.getLocation())) {
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                LatLng latLng = null;
                Geocoder coder = new Geocoder(getActivity());
                List<Address> address;
                try {
                    address = coder.getFromLocationName(eventInfo.getLocation(), 5);
                    // the geocoder finds no match for unknown places
                    if (address != null && !address.isEmpty()) {
                        Address location = address.get(0);
                        latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                } catch (IOException ex) {

                    ex.printStackTrace();
                }

                if (latLng != null) {
                    googleMap.addMarker(new MarkerOptions().position(latLng));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void addToCalendar() {

        // dates are stored as dd-MM-yyyy, times as hh:mm a; set() keeps the parsed time of day
        String[] eventStartDate = eventInfo.getStartDate().split("-");
        String[] eventEndDate = eventInfo.getEndDate().split("-");

        // The date parts are [dd, MM, yyyy], so the year comes from part 2 and the month from part
        // 1 minus one, because Calendar months start at 0; for example, MM 03 becomes month index
        // 2.
        Calendar calDate = Calendar.getInstance();
        calDate.setTimeInMillis(AppUtils.parseDateMillis(eventInfo.getStartTime() + " " + eventInfo.getStartDate(), "hh:mm a dd-MM-yyyy"));
        calDate.set(Integer.valueOf(eventStartDate[2]),
                Integer.valueOf(eventStartDate[1]) - 1, Integer.valueOf(eventStartDate[0]));

        Calendar calDateEnd = Calendar.getInstance();
        calDateEnd.setTimeInMillis(AppUtils.parseDateMillis(eventInfo.getEndTime() + " " + eventInfo.getEndDate(), "hh:mm a dd-MM-yyyy"));
        calDateEnd.set(Integer.valueOf(eventEndDate[2]),
                Integer.valueOf(eventEndDate[1]) - 1, Integer.valueOf(eventEndDate[0]));

        // The insert intent hands these values to whichever calendar app handles it. Title and
        // description are converted from HTML to plain text, and the description is left empty
        // when the appName string equals one specific value.
        startActivity(new Intent(Intent.ACTION_INSERT)
                .setData(Events.CONTENT_URI)
                .putExtra(Events.CALENDAR_ID, eventInfo.getConferenceId())
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calDate.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calDateEnd.getTimeInMillis())
                .putExtra(Events.TITLE, Html.fromHtml(eventInfo.getConferenceName()).toString())
                .putExtra(Events.DESCRIPTION, getString(R.string.appName).equals("KARCC") ? "" :
                        Html.fromHtml(eventInfo.getDescription()).toString())
                .putExtra(Events.EVENT_LOCATION, eventInfo.getLocation())
                .putExtra(Events.AVAILABILITY, 0)
                .putExtra(Events.STATUS, 1)
                .putExtra(Events.VISIBLE, 0)
                .putExtra(Events.HAS_ALARM, 1));
    }

}
