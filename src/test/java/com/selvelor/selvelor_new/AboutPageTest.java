/*
 * Robolectric tests of the event's About page and the screens it opens. Each test writes sign-in
 * values to preferences, starts EventLevelActivity and waits for the About fragment to fill from
 * the test server. It then checks texts, visibility, started intents, dialogs, popup menus and the
 * server's state. The signed-in person and event decide what the page shows: member 102 in event 1
 * has a seat, event 2 offers a ticket instead, and admin 101 gets a delete entry on other people's
 * feeds.
 */
package com.selvelor.selvelor_new;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.fragments.EventLevelAboutFragment;
import com.selvelor.selvelor_new.fragments.EventLevelListFragment;
import com.selvelor.selvelor_new.network.response.AgendaEventModel;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.versant.tcei.R;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AboutPageTest extends EventAppTestSupport {
    /**
     * Must equal the venue text the page shows for event 1, since the geocoder only finds names
     * placed under this exact key and the map intent encodes it.
     */
    private static final String VENUE = "Hyderabad International Convention Centre, Hyderabad";
    private static final int AGENDA = R.id.recycler_view_home_agenda, FEED = R.id.recycler_view_feed;
    private EventLevelActivity activity;
    private View page;

    /**
     * The password follows from the name, e.g. "member" gives "member@123"; waiting for the date
     * line keeps later checks from reading an empty page.
     */
    private void about(String user, int personId, int event) {
        signIn(user, user + "@123", personId, event);
        activity = start(EventLevelActivity.class);
        page = page(activity, EventLevelAboutFragment.class).getView();
        waitFor(() -> text(page, R.id.text_view_date_time).length() > 0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private View row(int list, int index) {
        return ((RecyclerView) page.findViewById(list)).getChildAt(index);
    }

    private int shown(int id) {
        return page.findViewById(id).getVisibility();
    }

    /**
     * getMapAsync answers through a callback, so the one-element array carries the map out of the
     * lambda while waitFor runs the looper until it arrives.
     */
    private List<Marker> markers() {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) page(activity, EventLevelAboutFragment.class).getChildFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0].getMarkers();
    }

    /**
     * Joins the names of all laid-out feed rows, each followed by '|', e.g. rows A and B give
     * "A|B|"; the loop stops where row returns null past the last child.
     */
    private String feedNames() {
        String names = "";
        for (int i = 0; row(FEED, i) != null; i++) {
            names += text(row(FEED, i), R.id.text_view_feed_name) + "|";
        }
        return names;
    }

    /** The list page that an About page button shows in the event screen. */
    private ListView listPage(int button) {
        // The button puts the list fragment into content_frame in place of the About page, so
        // page() waits for it there.
        click(page.findViewById(button));
        return page(activity, EventLevelListFragment.class).getListView();
    }

    private ListView feedMenu(int row) {
        click(row(FEED, row).findViewById(R.id.image_view_menu_list));
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsTheEventsDetails() throws Exception {
        // Synchronized because Picasso calls the downloader on its own threads while waitFor reads
        // the list.
        List<String> images = Collections.synchronizedList(new ArrayList<>());
        // Swaps Picasso's private static singleton, by reflection, for one whose downloader only
        // records each requested URL and returns no response, so image requests can be checked
        // with no network.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, new Picasso.Builder(context()).downloader(new Downloader() {
            public Response load(Uri uri, int policy) {
                images.add(uri.toString());
                return null;
            }

            public void shutdown() {
            }
        }).build());
        HostGeocoder.place(VENUE, 17.43, 78.34);
        about("member", 102, EVENT);
        waitFor(() -> images.contains("https://eventapp.example/UploadFiles/Events/1/banner.jpg"));
        // The about text is loaded into a WebView as data, so the check reads the last loaded
        // data.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.text_view_about)).getLastLoadData().data.contains("A one-day summit"));
        // Start and end on the same day give the "On ..." form; the multi-day event in the next
        // test gets "From ... To ...".
        assertEquals("On 12 Mar '27 , 09:00 AM - 05:00 PM", text(page, R.id.text_view_date_time));
        assertEquals(VENUE, text(page, R.id.text_view_venue));
        assertEquals(View.GONE, shown(R.id.book_ticket));
        assertEquals(View.VISIBLE, shown(R.id.text_view_seat_no));
        assertEquals("Seat No: B-14", text(page, R.id.text_view_label_seat_no));
        var at = markers().get(0).getPosition();
        assertEquals(17.43 + "," + 78.34, at.latitude + "," + at.longitude);
        // five sessions and eight feeds: the previews cap them
        assertEquals(3, ((RecyclerView) page.findViewById(AGENDA)).getChildCount());
        assertEquals(6, ((RecyclerView) page.findViewById(FEED)).getChildCount());
        View row = row(FEED, 4); // feed 905, without likes or comments, bound again to 901
        // Binding the row that showed feed 905 with position 0's data checks that binding sets the
        // count views visible again, not only hides them for feeds without counts.
        RecyclerView feeds = (RecyclerView) row.getParent();
        ((RecyclerView.Adapter) feeds.getAdapter()).onBindViewHolder(feeds.getChildViewHolder(row), 0);
        assertTrue(row.findViewById(R.id.text_view_likes_count).isShown() && row.findViewById(R.id.text_view_comments_count).isShown());
    }

    @Test
    public void anEventThePersonIsNotIn() {
        about("member", 102, 2);
        assertEquals("From 20 May '27 , 10:00 AM To 22 May '27 , 06:00 PM", text(page, R.id.text_view_date_time));
        assertEquals(View.GONE, shown(R.id.text_view_seat_no));
        // No place is registered with the geocoder in this test, so the map gets no marker.
        assertTrue(markers().isEmpty());
        assertEquals(View.VISIBLE, shown(R.id.book_ticket));
        click(page.findViewById(R.id.book_ticket));
        assertEquals("https://payments.example.com/event/184522", shadowOf(activity).getNextStartedActivity().getDataString());
        View bookmark = row(AGENDA, 0).findViewById(R.id.text_view_add_agenda);
        click(bookmark);
        // The dialog comes from a later callback, so settle lets it appear before the latest
        // dialog is read.
        settle();
        assertEquals(context().getString(R.string.restrction_message),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // a request sent hides it behind a spinner until the answer
        assertEquals(View.VISIBLE, bookmark.getVisibility());
    }

    @Test
    public void actionsOpenTheMapTheCalendarAndTheHost() {
        about("member", 102, EVENT);
        click(page.findViewById(R.id.linear_layout_venue_container));
        assertEquals("geo:0,0?q=" + Uri.encode(VENUE), shadowOf(activity).getNextStartedActivity().getDataString());
        click(page.findViewById(R.id.linear_layout_date_time_container));
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // GregorianCalendar counts months from zero and builds both times in the default time
        // zone.
        assertEquals(new GregorianCalendar(2027, 2, 12, 9, 0).getTimeInMillis(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(new GregorianCalendar(2027, 2, 12, 17, 0).getTimeInMillis(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // The full list has all five sessions, against three in the preview; each item is the
        // title, time range and room joined by line breaks.
        ListView list = listPage(R.id.button_agenda);
        assertEquals(5, list.getCount());
        assertEquals("Closing Remarks\n12-03-2027, 04:30 PM - 05:00 PM\nMain Hall", list.getItemAtPosition(4));
        list.performItemClick(null, 4, 0);
        assertEquals(205, ((AgendaEventModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("Id")).getSessionId());
        // The list replaced the About page, so the menu brings it back and page is looked up
        // again.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        page = page(activity, EventLevelAboutFragment.class).getView();
        list = listPage(R.id.button_newsfeed);
        assertEquals(8, list.getCount());
        assertEquals("Asha Reddy\nFirst time at the summit & excited to meet everyone.", list.getItemAtPosition(3).toString());
        list.performItemClick(null, 7, 0);
        assertEquals(908, shadowOf(activity).getNextStartedActivity().getIntExtra("NewsFeedId", 0));
    }

    @Test
    public void aBookmarkTapFollowsTheServersAnswer() {
        about("member", 102, EVENT);
        click(row(AGENDA, 1).findViewById(R.id.text_view_add_agenda));
        // The label flips only after the server answers; the request body and the Realm copy then
        // both record the bookmark.
        waitFor(() -> text(row(AGENDA, 1), R.id.text_view_add_agenda).equals("Remove from My Agenda"));
        assertTrue(server.state().toString().contains("{\"PersonId\":102,\"SessionId\":202}"));
        assertTrue(Realm.getDefaultInstance().where(AgendaEventModel.class).equalTo("SessionId", 202).findFirst()
                .isIsInPersonalAgenda());
        signIn("member", "changed", 102, EVENT); // refused: the tap can be tried again
        click(row(AGENDA, 1).findViewById(R.id.text_view_add_agenda));
        waitFor(() -> row(AGENDA, 1).findViewById(R.id.text_view_add_agenda).isShown());
    }

    @Test
    public void anEventWithoutDetailsStillOpens() {
        signIn("member", "member@123", 102, 99);
        activity = start(EventLevelActivity.class);
        // about() is not used, since it waits for a date line; here the page is reached through
        // the menu.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        page = page(activity, EventLevelAboutFragment.class).getView();
        click(page.findViewById(R.id.linear_layout_date_time_container));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAdminDeletesButCannotEditAnotherPersonsFeed() {
        about("admin", 101, EVENT);
        // Row 0's menu has two entries; row 1, another person's feed, has only Delete.
        assertEquals(2, feedMenu(0).getCount());
        ListView menu = feedMenu(1);
        assertEquals("Delete", menu.getAdapter().getItem(0).toString());
        assertEquals(1, menu.getCount());
        menu.performItemClick(null, 0, 0);
        settle();
        // Confirms the deletion in the dialog; the server state then no longer holds status 902
        // and the next feed moves up.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Priya's row goes, the seventh feed moves up
        waitFor(() -> feedNames().equals("Vikram Nair|Arjun Mehta|Asha Reddy|Kavya Rao|Rahul Verma|Vikram Nair|"));
        assertFalse(server.state().toString().contains("\"StatusId\":902"));
    }
}
