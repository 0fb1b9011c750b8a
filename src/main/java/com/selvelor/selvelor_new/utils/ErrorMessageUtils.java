package com.selvelor.selvelor_new.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.selvelor.selvelor_new.network.response.APIError;
import com.versant.tcei.R;

import retrofit2.Response;

public class ErrorMessageUtils {

    /**
     * The Message of the error body's APIError, or a generic text when the body has none.
     */
    public static String getErrorMessage(Response<?> response, Context context) {
        try {
            APIError error = new Gson().fromJson(response.errorBody().string(), APIError.class);
            if (error != null && !AppUtils.isNullOrEmpty(error.getMessage())) {
                return error.getMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getString(R.string.error_message);
    }
}
