package com.selvelor.selvelor_new.network.service;

import android.content.Context;

import com.selvelor.selvelor_new.network.response.CommonModel;
import com.selvelor.selvelor_new.network.response.CommonResponseModel;
import com.selvelor.selvelor_new.network.response.EventDetailsModel;
import com.selvelor.selvelor_new.network.response.EventLevelSearchMeetingDirectory;
import com.selvelor.selvelor_new.network.response.MasterSearchModel;
import com.selvelor.selvelor_new.network.response.PastEventsModel;
import com.selvelor.selvelor_new.network.response.ScanModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Calls about events and what happens in them. Every map carries UserName and Password. */
public class EventLevelService {

    public interface EventLevelAPI {
        /** ConferenceId, AccessCode, ScannedFeature ("PIN", "QRCode" or "BarCode"). */
        @POST("api/scan")
        Call<ScanModel> updateScanPoints(@Body Map<String, String> map);

        /** ConferenceId, ContactId (the scanned person's id). */
        @POST("api/contacts/add")
        Call<CommonModel> addQrContact(@Body Map<String, String> map);

        /** Toggles the session in the person's agenda; ResponseCode is whether it is in it now. */
        @POST("api/agenda/toggle")
        Call<CommonResponseModel> addRemoveMyAgenda(@Query("UserName") String userName,
                                                    @Query("Password") String password,
                                                    @Query("ConferenceId") int conferenceId,
                                                    @Query("SessionId") int sessionId);

        /** ConferenceId. */
        @POST("api/events/details")
        Call<EventDetailsModel> getEventDetails(@Body Map<String, String> map);

        @POST("api/events/past")
        Call<List<PastEventsModel>> getPastEvents(@Body Map<String, String> map);

        /** SearchText (and optionally ConferenceId for the seats). */
        @POST("api/search/people")
        Call<MasterSearchModel> masterSearch(@Body Map<String, String> map);

        /** ConferenceId. */
        @POST("api/directory/meeting")
        Call<List<EventLevelSearchMeetingDirectory>> getMeetingDirectory(@Body Map<String, String> map);

        /** ConferenceId, PersonId (the person asked for a meeting). */
        @POST("api/meetings/request")
        Call<CommonModel> sendMeetingRequest(@Body Map<String, String> map);

        /** ConferenceId; the person's QR contacts in the event, in the people-search shape. */
        @POST("api/contacts")
        Call<MasterSearchModel> getQrContacts(@Body Map<String, String> map);
    }

    public static EventLevelAPI getEventLevelAPI(Context context) {
        return ApiClient.getRetrofit(context).create(EventLevelAPI.class);
    }
}
