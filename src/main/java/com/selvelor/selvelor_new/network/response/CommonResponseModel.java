package com.selvelor.selvelor_new.network.response;

/** Answer of a toggle: ResponseCode is the new state (for My Agenda: bookmarked now). */
public class CommonResponseModel {
    private boolean ResponseCode;
    private String Message;

    public boolean isResponseCode() { return ResponseCode; }
    public String getMessage() { return Message; }
}
