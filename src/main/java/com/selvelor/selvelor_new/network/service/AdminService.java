/*
 * Builds the admin API on the shared Retrofit client. The statistics call posts credentials and an
 * event id, and gets back a map from names to count strings.
 */
package com.selvelor.selvelor_new.network.service;

import android.content.Context;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Event administration calls. */
public class AdminService {

    public interface AdminAPI {
        /** UserName, Password, ConferenceId (0 = all events); answers named counts. */
        @POST("api/admin/statistics")
        Call<Map<String, String>> getStatistics(@Body Map<String, String> map);
    }

    /**
     * The context is only read the first time the shared Retrofit is built.
     */
    public static AdminAPI getApiService(Context context) {
        return ApiClient.getRetrofit(context).create(AdminAPI.class);
    }
}
