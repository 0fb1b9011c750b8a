/*
 * The form's two fields are checked, then posted through ProfileServices. On success the stored
 * LoginModel is replaced in a Realm transaction, the username, password and person id are saved in
 * PreferenceStore, and MainActivity is started. Other screens' requests read those three
 * preference keys, so this is where they are first written. A progress dialog covers the request,
 * and every outcome hides it, directly or through handleRequestFailure.
 */
package com.selvelor.selvelor_new.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.selvelor.selvelor_new.network.response.LoginModel;
import com.selvelor.selvelor_new.network.service.ProfileServices;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs in, keeps the person's login in Realm and the credentials in PreferenceStore.
 */
public class LoginActivity extends BaseActivity {
    private EditText mEditTextUserName;
    private EditText mEditTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEditTextUserName = findViewById(R.id.edit_text_user_name);
        mEditTextPassword = findViewById(R.id.edit_text_password);
        findViewById(R.id.button_sign_in).setOnClickListener(view -> signIn());
    }

    private void signIn() {
        // Only the username is trimmed; the password is sent exactly as typed, spaces included.
        final String userName = mEditTextUserName.getText().toString().trim();
        final String password = mEditTextPassword.getText().toString();
        // Checking stops at the first empty field, so at most one error marker is set per tap.
        if (AppUtils.isNullOrEmpty(userName)) {
            mEditTextUserName.setError(getString(R.string.string_required));
            return;
        }
        if (AppUtils.isNullOrEmpty(password)) {
            mEditTextPassword.setError(getString(R.string.string_required));
            return;
        }
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", userName);
        map.put("Password", password);
        showProgress();
        ProfileServices.createApi(this).login(map).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    final LoginModel login = response.body();
                    // Deleting first leaves exactly one LoginModel row, the current person's, even
                    // when its primary key differs from the previous one.
                    getRealm().executeTransaction(realm -> {
                        realm.delete(LoginModel.class);
                        realm.copyToRealmOrUpdate(login);
                    });
                    // Credentials are saved only after a successful response, so a failed attempt
                    // leaves the earlier ones in place.
                    PreferenceStore.put("USER_NAME", userName);
                    PreferenceStore.put("PASSWORD", password);
                    PreferenceStore.put("PERSON_ID", login.getPersonId());
                    // finish right after startActivity removes the sign-in screen, so Back from
                    // MainActivity does not return to it.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    showMessage(ErrorMessageUtils.getErrorMessage(response, LoginActivity.this));
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                handleRequestFailure();
            }
        });
    }
}
