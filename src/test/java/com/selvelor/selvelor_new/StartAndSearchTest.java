/*
 * Robolectric tests that sign people into the event app and follow them through the past-events
 * list, the event page, people search, profile sheets and the meeting-request directory, checking
 * the texts, backgrounds, dialogs and toasts they see and what the server stored. signIn fills the
 * login form, waits for the login screen to finish, checks that MainActivity was started next and
 * starts one into main, which the later steps use, so it must run first in each test that reads
 * main. texts turns a set of text views into one "a|b|" string so a whole row is checked in one
 * assertion. search chains sign-in, the stored conference id, the search menu and a query, then
 * hands back the result list through rows.
 */
package com.selvelor.selvelor_new;

import static com.versant.tcei.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.selvelor.selvelor_new.activities.*;
import com.selvelor.selvelor_new.adapters.MasterSearchPagerAdapter;
import com.selvelor.selvelor_new.fragments.*;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * A 2000dp-tall screen leaves room to lay out every row these tests read by child index, since a
 * RecyclerView only creates views for rows that fit.
 */
@Config(qualifiers = "h2000dp")
public class StartAndSearchTest extends EventAppTestSupport {
    /**
     * Directory row columns in the order texts reports them: name, designation, company, seat.
     */
    static final int[] ROW = {directory_textview_name, directory_textview_designation,
            directory_textview_company_name, directory_textview_seat_no};
    /**
     * Set by signIn, so it is null until a test signs in.
     */
    MainActivity main;

    void signIn(String user) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(edit_text_user_name)).setText(user);
        ((EditText) login.findViewById(edit_text_password)).setText(user + "@123");
        click(login.findViewById(button_sign_in));
        // Sign-in ends with the login screen finishing, so the started activity is read only after
        // that; reading it earlier could find none.
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        main = start(MainActivity.class);
    }

    /**
     * Takes the oldest activity start the shadow has recorded and checks its class; if nothing was
     * started, the Intent is null and getComponent throws.
     */
    static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Each id adds its text, or "-" when the view or a parent is not shown, followed by "|"; a
     * visible "Asha Reddy" and a hidden company give "Asha Reddy|-|".
     */
    static String texts(View parent, int... ids) {
        String out = "";
        for (int id : ids) {
            TextView v = parent.findViewById(id);
            out += (v.isShown() ? v.getText() : "-") + "|";
        }
        return out;
    }

    /**
     * Gives the resource id the row's background drawable was inflated from, so it can be compared
     * with R.drawable values.
     */
    static int background(View row) {
        return shadowOf(row.findViewById(relative_layout).getBackground()).getCreatedFromResId();
    }

    /**
     * Waits until a row's name view exists in the search page; an empty result never gets one, so
     * waitFor is left waiting.
     */
    static RecyclerView rows(BaseActivity activity) {
        View page = page(activity, MasterSearchFragment.class).getView();
        waitFor(() -> page.findViewById(directory_textview_name) != null);
        return page.findViewById(recycler_view_search);
    }

    /**
     * The conference id is stored after sign-in and before the query; the server fills
     * registration and seat fields only for members of the event whose id is sent.
     */
    RecyclerView search(String user, String text) {
        signIn(user);
        PreferenceStore.put("CONFERENCE_ID", EVENT);
        shadowOf(main).clickMenuItem(action_search);
        View page = page(main, MasterSearchFragment.class).getView();
        ((EditText) page.findViewById(edit_text_search)).setText(text);
        click(page.findViewById(button_search));
        return rows(main);
    }

    @Test
    public void aPeopleTabAfterAnotherGetsThePeopleArguments() {
        assertTrue(new MasterSearchPagerAdapter(true, null, null, new java.util.ArrayList<>(java.util.List.of("Events", "People")))
                .getItem(1).getArguments().getBoolean("Type"));
    }

    @Test
    public void memberSeesEventsAndOpensOne() {
        signIn("member");
        RecyclerView list = page(main, EventFragment.class).getView().findViewById(recycler_view_past);
        // Exactly two event cards are expected; the first is the member's own event.
        waitFor(() -> list.getChildCount() == 2);
        View mine = list.getChildAt(0), other = list.getChildAt(1);
        assertEquals(R.drawable.gradient_past_menu_card_one, background(mine));
        assertEquals(R.drawable.gradient_past_menu_card_two, background(other));
        assertTrue(mine.findViewById(registration_indicator_view).isShown());
        assertFalse(other.findViewById(registration_indicator_view).isShown());
        assertEquals("Hyderabad|", texts(mine, text_view_event_place));
        // Tapping the card stores its conference id and opens the event screen.
        click(mine.findViewById(card_view_past));
        assertEquals(EVENT, PreferenceStore.getInt("CONFERENCE_ID", 0));
        next(main, EventLevelActivity.class);
        View about = page(start(EventLevelActivity.class), EventLevelAboutFragment.class).getView();
        waitFor(() -> texts(about, text_view_date_time, text_view_venue).equals(
                "On 12 Mar '27 , 09:00 AM - 05:00 PM|Hyderabad International Convention Centre, Hyderabad|"));
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        EditText password = login.findViewById(edit_text_password);
        ((EditText) login.findViewById(edit_text_user_name)).setText("member");
        click(login.findViewById(button_sign_in));
        // No password entered: the field shows "Required" and no progress dialog appears, so no
        // request was made.
        settle();
        assertEquals("Required", password.getError().toString());
        assertNull(ShadowDialog.getLatestDialog()); // no progress: nothing sent
        // "member" is not "member@123", so the server refuses with the message shown as a toast,
        // and the login screen stays open.
        password.setText("member");
        click(login.findViewById(button_sign_in));
        waitFor(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void searchListsPeopleAndTapShowsProfile() {
        // "ma" matches case-insensitively in names, titles or companies; Karan Malhotra has no
        // company or seat, so both show "-".
        RecyclerView list = search("member", "ma");
        assertEquals("Asha Reddy|Product Manager|Brightwave Labs|Seat No: B-14|", texts(list.getChildAt(0), ROW));
        assertEquals("Karan Malhotra|Student|-|-|", texts(list.getChildAt(1), ROW));
        click(list.getChildAt(2));
        View sheet = main.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment").getView();
        waitFor(() -> texts(sheet, text_view_person_name, text_view_job_title, text_view_company)
                .equals("Priya Sharma|Data Scientist|Northstar Analytics|"));
    }

    @Test
    public void restrictedOrOfflineTapShowsNoProfile() {
        RecyclerView list = search("restricted", "Asha");
        click(list.getChildAt(0));
        assertEquals(context().getString(R.string.restrction_message) + "|",
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        ShadowDialog.getLatestDialog().dismiss();
        // With no active network, the tap must not open a new dialog; getLatestDialog then still
        // returns the dismissed one, which is not showing.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(list.getChildAt(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void directoryTapRequestsMeetingOnlyWhereAllowed() {
        signIn("member");
        PreferenceStore.put("CONFERENCE_ID", EVENT);
        EventLevelActivity event = start(EventLevelActivity.class);
        page(event, EventLevelAboutFragment.class);
        shadowOf(event).clickMenuItem(action_directory);
        RecyclerView list = rows(event);
        // Kavya Rao has meeting requests turned off, so the tap only shows the server's refusal
        // text and the screen stays.
        assertEquals("Kavya Rao|UX Designer|-|Seat No: C-03|", texts(list.getChildAt(3), ROW));
        click(list.getChildAt(3));
        assertEquals("Meeting request has been disabled by User", ShadowToast.getTextOfLatestToast());
        assertFalse(event.isFinishing());
        // An allowed person: the screen finishes and restarts itself with isMeetingRequest set.
        click(list.getChildAt(0));
        assertTrue(event.isFinishing());
        Intent request = next(event, EventLevelActivity.class);
        assertTrue(request.getBooleanExtra("isMeetingRequest", false));
        // Starting the screen from that Intent shows the confirmation dialog.
        Robolectric.buildActivity(EventLevelActivity.class, request).setup();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Send a meeting request to Vikram Nair?|Event Director|",
                texts(ask.getWindow().getDecorView(), alertTitle, android.R.id.message));
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "Meeting request sent successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming stores one request in the server state, from person 102 to person 101.
        assertTrue(server.state().toString().contains("\"MeetingRequests\":[{\"PersonId\":102,\"RequestedPersonId\":101}]"));
    }
}
