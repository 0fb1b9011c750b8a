package com.selvelor.selvelor_new.network.response;

/** Answer of a scan by access code: what was scanned (Message) and the points it gave. */
public class ScanModel {
    private String Message;
    private int Points;

    public String getMessage() { return Message; }
    public int getPoints() { return Points; }
}
