/*
 * Loads the signed-in person's profile into four fields on create, then on save posts the stored
 * credentials, person id and the edited values back through ProfileServices. Both requests read
 * the username, password and PERSON_ID that LoginActivity saved in PreferenceStore; without a
 * prior sign-in the defaults, empty strings and id 0, are sent. A successful save answers
 * RESULT_OK and closes; an HTTP error shows the server's message, and a transport failure shows
 * the generic error.
 */
package com.selvelor.selvelor_new.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.selvelor.selvelor_new.network.response.GetProfileModel;
import com.selvelor.selvelor_new.network.response.UpdateProfileModel;
import com.selvelor.selvelor_new.network.service.ProfileServices;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the signed-in person's name, job title and company.
 */
public class EditPersonalProfileActivity extends BaseActivity {
    private EditText mEditTextFirstName;
    private EditText mEditTextLastName;
    private EditText mEditTextJobTitle;
    private EditText mEditTextCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_profile);
        mEditTextFirstName = findViewById(R.id.edit_text_first_name);
        mEditTextLastName = findViewById(R.id.edit_text_last_name);
        mEditTextJobTitle = findViewById(R.id.edit_text_job_title);
        mEditTextCompany = findViewById(R.id.edit_text_company);
        // The button works before the profile arrives, so an early tap sends whatever the fields
        // hold, possibly empty.
        findViewById(R.id.button_save).setOnClickListener(view -> save());
        int personId = PreferenceStore.getInt("PERSON_ID", 0);
        // The same PERSON_ID fills both id parameters, and the white_labeled_id resource must hold
        // a decimal integer, because Integer.valueOf throws NumberFormatException on anything
        // else.
        ProfileServices.createApi(this).getProfileData(PreferenceStore.getString("USER_NAME", ""),
                PreferenceStore.getString("PASSWORD", ""), personId, personId,
                Integer.valueOf(getString(R.string.white_labeled_id))).enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                // An HTTP error is not reported here; the fields simply stay as they are.
                if (response.isSuccessful()) {
                    GetProfileModel profile = response.body();
                    mEditTextFirstName.setText(profile.getFirstName());
                    mEditTextLastName.setText(profile.getLastName());
                    mEditTextJobTitle.setText(profile.getJobTitle());
                    mEditTextCompany.setText(profile.getCompanyName());
                }
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                handleRequestFailure();
            }
        });
    }

    private void save() {
        // The values are all strings even though the map type allows any object; PersonId is
        // converted explicitly to match.
        Map<String, Object> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        map.put("PersonId", String.valueOf(PreferenceStore.getInt("PERSON_ID", 0)));
        map.put("FirstName", mEditTextFirstName.getText().toString());
        map.put("LastName", mEditTextLastName.getText().toString());
        // The job-title field is sent under the key Designation.
        map.put("Designation", mEditTextJobTitle.getText().toString());
        map.put("CompanyName", mEditTextCompany.getText().toString());
        ProfileServices.createApi(this).updatePersonalProfile(map).enqueue(new Callback<UpdateProfileModel>() {
            @Override
            public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                if (response.isSuccessful()) {
                    // No data goes with RESULT_OK; the caller only learns that the save succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showMessage(ErrorMessageUtils.getErrorMessage(response, EditPersonalProfileActivity.this));
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                handleRequestFailure();
            }
        });
    }
}
