/*
 * Base for the screens here: onCreate binds PreferenceStore and opens one default Realm per
 * activity instance, and subclasses reach that Realm, a RealmHelper around it, toasts, alerts, a
 * reusable progress dialog, a connectivity check and fragment swapping through its methods.
 * Subclasses must call super.onCreate before touching getRealm or getRealmHelper, since both are
 * null until refreshSession runs. The Retrofit failure callbacks in the subclasses end in
 * handleRequestFailure, which closes the dialog and shows the generic error.
 */
package com.selvelor.selvelor_new.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.selvelor.selvelor_new.network.response.FeatureOptionsBean;
import com.selvelor.selvelor_new.network.response.LeaderBoardSettingsBean;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.selvelor.selvelor_new.utils.RealmHelper;
import com.versant.tcei.R;

import io.realm.Realm;
import io.realm.RealmResults;

public class BaseActivity extends AppCompatActivity {
    /**
     * Null until refreshSession runs; realmHelper wraps this same instance, so both see the same
     * data.
     */
    private Realm realm;
    private RealmHelper realmHelper;
    /**
     * Created on the first showProgress and reused by every later call.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass sets its content, so the Realm is ready for the queries and
        // transactions subclasses issue in their own onCreate.
        refreshSession();
    }

    /**
     * Binds the preferences and Realm to the application; calling it again changes nothing.
     */
    public void refreshSession() {
        PreferenceStore.init(this);
        // PreferenceStore.init sits outside this guard, so it runs on every call; only the Realm
        // setup is skipped once an instance exists.
        if (realm == null) {
            Realm.init(this);
            realm = Realm.getDefaultInstance();
            realmHelper = new RealmHelper(realm);
        }
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmHelper getRealmHelper() {
        return realmHelper;
    }

    public RealmResults<FeatureOptionsBean> getEventFeatureOptions(int featureId) {
        // A live query on the FeatureId field, reading whatever EventLevelActivity last stored for
        // the current event.
        return realm.where(FeatureOptionsBean.class).equalTo("FeatureId", featureId).findAll();
    }

    public RealmResults<LeaderBoardSettingsBean> getLeaderBoardSettings(int featureId) {
        return realm.where(LeaderBoardSettingsBean.class).equalTo("FeatureId", featureId).findAll();
    }

    /**
     * Looks only at the active network's connected flag; when offline and showMessage is true, it
     * also raises a toast.
     */
    public boolean isNetworkAvailable(boolean showMessage) {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean available = network != null && network.isConnected();
        if (!available && showMessage) {
            showMessage(getString(R.string.internet_connection_not_available));
        }
        return available;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same short toast as showMessage; BaseFragment's message helpers all route through this
     * method.
     */
    public void showToast(String message) {
        showMessage(message);
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public String getResourceString(int id) {
        return getString(id);
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.string_loading));
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces the page in the container layout's content_frame.
     */
    protected void showFragment(Fragment fragment) {
        // commit is asynchronous, and no back stack entry is added, so Back leaves the activity
        // instead of returning to the previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /**
     * Hides the dialog first so a failed request does not leave it showing, then shows the generic
     * error toast.
     */
    public void handleRequestFailure() {
        hideProgress();
        showMessage(getString(R.string.error_message));
    }
}
