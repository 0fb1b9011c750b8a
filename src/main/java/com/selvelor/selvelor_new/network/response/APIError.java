package com.selvelor.selvelor_new.network.response;

/** An error body (or a plain answer) carrying the server's Message. */
public class APIError {
    private String Message;

    public String getMessage() { return Message; }
}
