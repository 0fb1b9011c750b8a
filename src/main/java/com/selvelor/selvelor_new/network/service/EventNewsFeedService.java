package com.selvelor.selvelor_new.network.service;

import android.content.Context;

import com.selvelor.selvelor_new.network.response.APIError;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Changes to an event's news feed posts (by their poster or an admin of the event). */
public class EventNewsFeedService {

    public interface EventNewsFeedAPI {
        @POST("api/feeds/delete")
        Call<APIError> getEventDeleteNewsFeed(@Query("UserName") String userName,
                                              @Query("Password") String password,
                                              @Query("ConferenceId") int conferenceId,
                                              @Query("NewsFeedId") int newsFeedId);

        /** UserName, Password, ConferenceId, NewsFeedId, Message. */
        @POST("api/feeds/edit")
        Call<APIError> editNewsFeed(@Body Map<String, String> map);
    }

    public static EventNewsFeedAPI getApi(Context context) {
        return ApiClient.getRetrofit(context).create(EventNewsFeedAPI.class);
    }
}
