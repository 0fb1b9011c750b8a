/*
 * Holds three calls that share ApiClient's Retrofit. Login posts the credentials, and the profile
 * GET sends them in the query string with both the caller's id and the id of the profile wanted.
 * The update posts a loose map that can carry a Base64 picture next to text fields.
 */
package com.selvelor.selvelor_new.network.service;

import android.content.Context;

import com.selvelor.selvelor_new.network.response.GetProfileModel;
import com.selvelor.selvelor_new.network.response.LoginModel;
import com.selvelor.selvelor_new.network.response.UpdateProfileModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Sign-in and the person's profile. */
public class ProfileServices {

    public interface ProfileAPI {
        /**
         * Because this is a GET, every value, including the password, goes into the URL query.
         */
        @GET("api/profile")
        Call<GetProfileModel> getProfileData(@Query("UserName") String userName,
                                             @Query("Password") String password,
                                             @Query("PersonId") int personId,
                                             @Query("ProfilePersonId") int profilePersonId,
                                             @Query("WhiteLabeledId") int whiteLabeledId);

        /**
         * UserName, Password, PersonId and any of FirstName, LastName, Designation, CompanyName,
         * Description, Addressline1, LinkediIn, filename + filestream (Base64 picture).
         */
        @POST("api/profile/update")
        Call<UpdateProfileModel> updatePersonalProfile(@Body Map<String, Object> map);

        /** UserName, Password. */
        @POST("api/login")
        Call<LoginModel> login(@Body Map<String, String> map);
    }

    /**
     * A new API proxy is made on each call, but all of them share one Retrofit.
     */
    public static ProfileAPI createApi(Context context) {
        return ApiClient.getRetrofit(context).create(ProfileAPI.class);
    }
}
