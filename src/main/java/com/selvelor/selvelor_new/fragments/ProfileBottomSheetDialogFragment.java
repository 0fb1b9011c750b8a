/*
 * Loads one person's profile from the profile service when the bottom sheet's view is created, and
 * fills in the name, job title and company once the response arrives. The view is returned right
 * away, so until then the text views show the layout's own contents.
 */
package com.selvelor.selvelor_new.fragments;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelor.selvelor_new.network.response.GetProfileModel;
import com.selvelor.selvelor_new.network.service.ProfileServices;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile of the person in the "PersonId" argument: name, job title and company.
 */
public class ProfileBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile_bottom_sheet, container, false);
        // The arguments are the stored user name and password, the signed-in PERSON_ID, the viewed
        // person's "PersonId" (0 if absent) and the white-label id. The white-label id is parsed
        // from a string resource, which must hold an integer or Integer.valueOf throws.
        ProfileServices.createApi(getContext()).getProfileData(PreferenceStore.getString("USER_NAME", ""),
                PreferenceStore.getString("PASSWORD", ""), PreferenceStore.getInt("PERSON_ID", 0),
                getArguments().getInt("PersonId"), Integer.valueOf(getString(R.string.white_labeled_id)))
                .enqueue(new Callback<GetProfileModel>() {
                    @Override
                    public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                        // Requires both an HTTP success and an attached fragment, because
                        // getString would fail once the fragment is detached.
                        if (response.isSuccessful() && isAdded()) {
                            GetProfileModel profile = response.body();
                            ((TextView) view.findViewById(R.id.text_view_person_name)).setText(
                                    getString(R.string.string_full_name, profile.getFirstName(), profile.getLastName()));
                            ((TextView) view.findViewById(R.id.text_view_job_title)).setText(profile.getJobTitle());
                            ((TextView) view.findViewById(R.id.text_view_company)).setText(profile.getCompanyName());
                        }
                    }

                    // A failed request leaves the sheet as it was inflated.
                    @Override
                    public void onFailure(Call<GetProfileModel> call, Throwable t) {
                    }
                });
        return view;
    }
}
