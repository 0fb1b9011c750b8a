/*
 * Every subclass gets layout inflation with ButterKnife binding here, and progress, toasts,
 * connectivity checks and the Realm helper are forwarded to the hosting BaseActivity. Subclasses
 * supply only a layout id; their @BindView fields are filled in onCreateView, so they can be used
 * from onViewCreated on. Helpers that go through getBaseActivity need the fragment attached to a
 * BaseActivity, since the cast fails for any other host and getActivity is null once detached.
 */
package com.selvelor.selvelor_new.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selvelor.selvelor_new.activities.BaseActivity;
import com.selvelor.selvelor_new.interfaces.ConfirmationCallback;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.selvelor.selvelor_new.utils.RealmHelper;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public RealmHelper getRealmHelper() {
        return getBaseActivity().getRealmHelper();
    }

    public SharedPreferences getPreferences() {
        return PreferenceStore.getPreferences();
    }

    public String getConfigValue(int id) {
        return getString(id);
    }

    public boolean isNetworkAvailable(boolean showMessage) {
        return getBaseActivity().isNetworkAvailable(showMessage);
    }

    public void showProgress() {
        getBaseActivity().showProgress();
    }

    public void showToast(String message) {
        getBaseActivity().showToast(message);
    }

    /**
     * The success, reward and error variants all show the same short toast.
     */
    public void showSuccessMessage(String message) {
        showToast(message);
    }

    public void showRewardMessage(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    /**
     * The callback receives the message that was shown, so one callback can tell several dialogs
     * apart; with cancelable true, closing by Back calls neither method.
     */
    public void showConfirmationDialog(final String message, final ConfirmationCallback callback, boolean cancelable) {
        new AlertDialog.Builder(getBaseActivity())
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> callback.onConfirm(message))
                .setNegativeButton(android.R.string.no, (dialog, which) -> callback.onCancel(message))
                .show();
    }
}
