/*
 * Gives the Robolectric tests a common start and shared helpers. Before each test the server is
 * reset, Realm is emptied, and the geocoder and preferences are cleared; subclasses then sign in
 * by writing preference keys, start activities, find pages and poll. The helpers that wait run the
 * main looper themselves, so callbacks posted there by server answers get run.
 */
package com.selvelor.selvelor_new;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.selvelor.selvelor_new.server.EventServer;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;

import io.realm.Realm;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the event server replacement, empties it and Realm before each test, and waits for
 * answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EventAppTestSupport {
    protected static final int EVENT = 1;
    protected EventServer server;

    @Before
    public void startServer() {
        server = EventServer.start(18080);
        server.reset();
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.getDefaultInstance().deleteAll();
        HostGeocoder.reset();
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        // commit, unlike apply, writes the clear before returning, so the test starts with no
        // stored keys.
        PreferenceStore.getPreferences().edit().clear().commit();
    }

    /** Stores what a sign-in stores, without the sign-in screen. */
    protected void signIn(String userName, String password, int personId, int conferenceId) {
        // Person and conference ids are stored as ints, and the name and password as strings.
        PreferenceStore.put("USER_NAME", userName);
        PreferenceStore.put("PASSWORD", password);
        PreferenceStore.put("PERSON_ID", personId);
        PreferenceStore.put("CONFERENCE_ID", conferenceId);
    }

    protected void signInAsMember() {
        signIn("member", "member@123", 102, EVENT);
    }

    /**
     * Polls for up to ten seconds: each round runs the queued main-looper work, checks the
     * condition and sleeps 10 ms so server threads can answer; past the deadline the assertion
     * fails with "timed out".
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers arrive when there is nothing visible to wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        // Only time makes the condition true, so the looper keeps being run for about 300 ms.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume, so its first page is being
        // added.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /** The page in an activity's content_frame, once it is there and laid out. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(AppCompatActivity activity, Class<T> type) {
        // Pages arrive through fragment transactions that run later, so this waits until
        // content_frame holds the type asked for.
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager()
                .findFragmentById(com.versant.tcei.R.id.content_frame)));
        return (T) activity.getSupportFragmentManager().findFragmentById(com.versant.tcei.R.id.content_frame);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void click(View view) {
        // performClick is false when the view has no click listener, which fails the test; idling
        // then runs what the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
