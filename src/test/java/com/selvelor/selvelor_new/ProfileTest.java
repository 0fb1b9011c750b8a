/*
 * Robolectric tests of the personal profile page reached from MainActivity's menu. They check the
 * texts and link icons filled from the server, the designation and company kept in preferences,
 * and the LinkedIn import. In the import the switch starts LinkedInLoginActivity for a result, the
 * test runs that activity and hands its result back, and the profile is then reloaded from the
 * server.
 */
package com.selvelor.selvelor_new;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.selvelor.selvelor_new.activities.*;
import com.selvelor.selvelor_new.fragments.EventLevelAboutFragment;
import com.selvelor.selvelor_new.fragments.PersonalProfileFragment;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends EventAppTestSupport {
    /**
     * In the order of assertLinks' URL arguments.
     */
    private static final int[] LINKS = {R.id.imageView_facebook_id, R.id.imageView_twitter_id, R.id.imageView_linkedIn_id};
    private MainActivity activity;
    private View page;

    private void profile(String user, int personId) {
        signIn(user, user + "@123", personId, EVENT);
        activity = start(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_profile);
        page = page(activity, PersonalProfileFragment.class).getView();
        // The name filling in marks the server's profile as shown.
        waitFor(() -> text(R.id.textView_person_name).length() > 0);
    }

    /**
     * Joins the views' texts with '|', e.g. "a" and "b" give "a|b"; substring drops the leading
     * separator.
     */
    private String text(int... ids) {
        String texts = "";
        for (int id : ids) {
            texts += "|" + ((TextView) page.findViewById(id)).getText();
        }
        return texts.substring(1);
    }

    /** Each link icon shows only for a URL, and opens it in CommonWebViewActivity. */
    private void assertLinks(String... urls) {
        for (int i = 0; i < LINKS.length; i++) {
            View icon = page.findViewById(LINKS[i]);
            // A null URL means the icon is hidden and is not clicked.
            assertEquals(urls[i] == null ? View.GONE : View.VISIBLE, icon.getVisibility());
            if (urls[i] != null) {
                click(icon);
                Intent web = shadowOf(activity).getNextStartedActivity();
                assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
                assertEquals(urls[i], web.getStringExtra("WebURL"));
            }
        }
    }

    private Intent switchOn() {
        // The switch starts the login activity for a result; the intent is returned so a result
        // can be delivered against it.
        page.findViewById(R.id.switchCompat_import_profile_linkedIn).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkedInLoginActivity.class.getName(), login.getComponent().getClassName());
        return login;
    }

    private void importFromLinkedIn() {
        Intent login = switchOn();
        // Runs the login screen itself, waits until it finishes on its own, and passes its result
        // code and intent to the profile activity as a returned result.
        LinkedInLoginActivity linkedIn = Robolectric.buildActivity(LinkedInLoginActivity.class, login).setup().get();
        waitFor(linkedIn::isFinishing);
        shadowOf(activity).receiveResult(login, shadowOf(linkedIn).getResultCode(), shadowOf(linkedIn).getResultIntent());
    }

    @Test
    public void showsTheServersProfile() {
        profile("member", 102);
        assertEquals("Asha Reddy|Product Manager|Brightwave Labs|asha.reddy@brightwave.example|+91 90000 10102|Hyderabad|Product design",
                text(R.id.textView_person_name, R.id.textView_designation, R.id.textView_profile_company,
                        R.id.textView_email_id, R.id.textView_contact_no, R.id.textView_personal_city, R.id.textView_interest));
        assertEquals("Product Manager|Brightwave Labs",
                PreferenceStore.getString("DESIGNATION", "") + "|" + PreferenceStore.getString("COMPANY_NAME", ""));
        assertLinks("https://facebook.example/asha.reddy", null, null);
        // Signing in again as admin 101 and reopening shows a second profile, with a one-liner and
        // only a twitter link.
        profile("admin", 101);
        assertEquals("Bringing people together.", text(R.id.textView_one_liner));
        assertLinks(null, "https://twitter.example/vikramnair", null);
    }

    @Test
    public void theLinkedInImportUpdatesTheServerAndTheScreen() {
        signIn("rahul", "rahul@123", 107, EVENT);
        page(start(EventLevelActivity.class), EventLevelAboutFragment.class);
        profile("rahul", 107);
        importFromLinkedIn();
        // the profile is reloaded from the server
        waitFor(() -> text(R.id.textView_person_name).equals("Asha Reddy"));
        // The import also awards points, shown as a toast.
        assertEquals("Congratulations! You have earned 10 points", ShadowToast.getTextOfLatestToast());
        assertEquals("Senior Product Manager|Brightwave Labs|Product manager focused on developer tools and event technology."
                + "|Hyderabad, Telangana, India", text(R.id.textView_designation, R.id.textView_profile_company,
                R.id.textView_bio, R.id.textView_personal_city));
        assertLinks(null, null, "https://www.linkedin.com/in/asha-reddy-example");
    }

    @Test
    public void leavingBeforeTheImportIsAnsweredIsSafe() {
        profile("rahul", 107);
        importFromLinkedIn();
        shadowOf(activity).clickMenuItem(R.id.action_events);
        // Runs the switch to the events page at once, so the profile page is gone before the
        // import's answer; the test passes if the server still records the import and nothing
        // fails while settle lets late answers arrive.
        activity.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> server.state().toString().contains("Senior Product Manager"));
        settle();
    }

    @Test
    public void cancellingTheImportLeavesTheSwitchOff() {
        profile("member", 102);
        // A cancelled result with no data leaves the switch unchecked.
        shadowOf(activity).receiveResult(switchOn(), Activity.RESULT_CANCELED, null);
        assertFalse(((SwitchCompat) page.findViewById(R.id.switchCompat_import_profile_linkedIn)).isChecked());
    }
}
