package com.selvelor.selvelor_new.activities;

import android.content.Intent;
import android.os.Bundle;

import com.versant.tcei.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the LinkedIn sign-in, which cannot be had here: it fetches the member profile JSON
 * from the setting R.string.linkedin_profile_url and returns it as "jsonData" with RESULT_OK.
 * Going back, or a failed fetch, answers RESULT_CANCELED with no data.
 */
public class LinkedInLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Request request = new Request.Builder().url(getString(R.string.linkedin_profile_url)).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.isSuccessful() ? response.body().string() : null;
                runOnUiThread(() -> {
                    if (json != null) {
                        setResult(RESULT_OK, new Intent().putExtra("jsonData", json));
                    }
                    finish();
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> finish());
            }
        });
    }
}
