package com.selvelor.selvelor_new.network.response;

/** An answer that carries only a Message. */
public class UpdateProfileModel {
    private String Message;

    public String getMessage() { return Message; }
}
