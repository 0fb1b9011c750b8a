/*
 * Hosts the pages of the event whose id is stored as CONFERENCE_ID in PreferenceStore. On create
 * it requests the event details, replaces the event-scoped Realm tables with the response in one
 * transaction, and shows the About page if no page is showing yet; after that, menu items and item
 * clicks from its fragments swap pages in the shared content frame. eventParams builds the
 * credential-plus-conference map that other screens, such as EditNewsFeedActivity, reuse for calls
 * about this event. The meeting-request dialog appears only on a fresh start, not after
 * recreation.
 */
package com.selvelor.selvelor_new.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.selvelor.selvelor_new.fragments.EventLevelAboutFragment;
import com.selvelor.selvelor_new.fragments.EventLevelListFragment;
import com.selvelor.selvelor_new.fragments.MasterSearchFragment;
import com.selvelor.selvelor_new.fragments.QRContactInfoMainFragment;
import com.selvelor.selvelor_new.fragments.StatisticFragment;
import com.selvelor.selvelor_new.interfaces.ItemClickListener;
import com.selvelor.selvelor_new.network.response.AgendaEventModel;
import com.selvelor.selvelor_new.network.response.CommonModel;
import com.selvelor.selvelor_new.network.response.EventDetailsModel;
import com.selvelor.selvelor_new.network.response.EventLevelDirectoryModel.PersonDetailsBean;
import com.selvelor.selvelor_new.network.response.EventInfoModel;
import com.selvelor.selvelor_new.network.response.EventLevelNewsFeedModel;
import com.selvelor.selvelor_new.network.response.FeatureOptionsBean;
import com.selvelor.selvelor_new.network.response.LeaderBoardSettingsBean;
import com.selvelor.selvelor_new.network.service.EventLevelService;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One event (CONFERENCE_ID): its details are loaded into Realm, then its pages are shown. Started with
 * "isMeetingRequest", it also asks to send a meeting request to the "PersonDetails" person.
 */
public class EventLevelActivity extends BaseActivity implements ItemClickListener {
    /**
     * Compared with the position argument of onItemAction, so fragments must report these numbers
     * for the matching tiles; any other number opens nothing.
     */
    public static final int AGENDA = 2, NEWS_FEED = 4, CHECK_IN = 49;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Runs on every create, including after rotation, so the stored event data is fetched
        // again each time the activity is rebuilt.
        refreshEventDetails();
        // The savedInstanceState check keeps the dialog from being asked again when the activity
        // is recreated, for example after rotation.
        if (savedInstanceState == null && getIntent().getBooleanExtra("isMeetingRequest", false)) {
            askMeetingRequest((PersonDetailsBean) getIntent().getSerializableExtra("PersonDetails"));
        }
    }

    /** UserName, Password and ConferenceId, which every call about this event carries. */
    public static WeakHashMap<String, String> eventParams() {
        // A new map on each call, so callers can add their own keys without affecting each other;
        // with no stored conference the id sent is "0".
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        map.put("ConferenceId", String.valueOf(PreferenceStore.getInt("CONFERENCE_ID", 0)));
        return map;
    }

    /**
     * Nothing is sent unless the user confirms; person must not be null, since its name and job
     * title fill the dialog.
     */
    private void askMeetingRequest(PersonDetailsBean person) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.string_meeting_request, person.getFullName()))
                .setMessage(person.getJobTitle())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    WeakHashMap<String, String> map = eventParams();
                    // The target person is added to the event map, so the request goes out with
                    // the current ConferenceId.
                    map.put("PersonId", String.valueOf(person.getPersonId()));
                    EventLevelService.getEventLevelAPI(this).sendMeetingRequest(map).enqueue(new Callback<CommonModel>() {
                        @Override
                        public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                            showMessage(response.isSuccessful() ? response.body().getMessage()
                                    : ErrorMessageUtils.getErrorMessage(response, EventLevelActivity.this));
                        }

                        @Override
                        public void onFailure(Call<CommonModel> call, Throwable t) {
                            // No progress dialog is shown for this request; hideProgress inside
                            // handleRequestFailure then does nothing and only the error toast
                            // appears.
                            handleRequestFailure();
                        }
                    });
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void refreshEventDetails() {
        EventLevelService.getEventLevelAPI(this).getEventDetails(eventParams()).enqueue(new Callback<EventDetailsModel>() {
            @Override
            public void onResponse(Call<EventDetailsModel> call, Response<EventDetailsModel> response) {
                // On an HTTP error the stored event data is left as it was and no page is opened.
                if (!response.isSuccessful()) {
                    showMessage(ErrorMessageUtils.getErrorMessage(response, EventLevelActivity.this));
                    return;
                }
                final EventDetailsModel details = response.body();
                // executeTransaction runs synchronously on the calling thread and cancels the
                // whole transaction if any step throws, so the deletes below are never committed
                // without the new data.
                getRealm().executeTransaction(realm -> {
                    // All five event-scoped tables are emptied first so rows from the previously
                    // opened event, or items the server no longer returns, do not survive;
                    // copyToRealmOrUpdate alone would only insert or update by primary key.
                    realm.delete(EventInfoModel.class);
                    realm.delete(AgendaEventModel.class);
                    realm.delete(EventLevelNewsFeedModel.ServiceFeedsBean.class);
                    realm.delete(LeaderBoardSettingsBean.class);
                    realm.delete(FeatureOptionsBean.class);
                    realm.copyToRealmOrUpdate(details.getEventInfo());
                    realm.copyToRealmOrUpdate(details.getAgenda());
                    realm.copyToRealmOrUpdate(details.getServiceFeeds());
                    realm.copyToRealmOrUpdate(details.getLeaderBoardSettings());
                    realm.copyToRealmOrUpdate(details.getFeatureOptions());
                });
                // The activity may be finishing when the response arrives, or a page may already
                // be showing, chosen from the menu or restored after recreation; in either case
                // the About page is not forced over it.
                if (!isFinishing() && getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
                    showAbout();
                }
            }

            @Override
            public void onFailure(Call<EventDetailsModel> call, Throwable t) {
                handleRequestFailure();
            }
        });
    }

    private void showAbout() {
        // Used both after the details load and from the menu; each call puts a new About fragment
        // in the frame.
        showFragment(EventLevelAboutFragment.newInstance(new Bundle(), this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_event_level, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_about:
                showAbout();
                return true;
            case R.id.action_qr:
                showFragment(QRContactInfoMainFragment.newInstance());
                return true;
            case R.id.action_statistics:
                // The Route value is this class's name; MainActivity passes "MainActivity" to the
                // same fragment.
                Bundle arguments = new Bundle();
                arguments.putString("Route", "EventLevelActivity");
                showFragment(StatisticFragment.newInstance(arguments));
                return true;
            case R.id.action_directory:
                // true here, whereas MainActivity's search item passes false.
                showFragment(MasterSearchFragment.newInstance(true));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemAction(View view, int position) {
        // Check-in opens the same QR page as the menu's QR item.
        if (position == CHECK_IN) {
            showFragment(QRContactInfoMainFragment.newInstance());
        } else if (position == AGENDA || position == NEWS_FEED) {
            // One list fragment serves both, given true for AGENDA and false for NEWS_FEED.
            showFragment(EventLevelListFragment.newInstance(position == AGENDA));
        }
    }
}
