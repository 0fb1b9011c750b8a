package com.selvelor.selvelor_new.network.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** One event of the events list, with whether the signed-in person belongs to it; stored in Realm. */
public class PastEventsModel extends RealmObject {
    @PrimaryKey
    private int ConferenceId;
    private String ConferenceName;
    /** dd-MM-yyyy */
    private String StartDate;
    private String City;
    private String Location;
    private String ConferenceLogoSmall;
    private boolean IsMyEventOrCommunity;

    public int getConferenceId() { return ConferenceId; }
    public String getConferenceName() { return ConferenceName; }
    public String getStartDate() { return StartDate; }
    public String getCity() { return City; }
    public String getLocation() { return Location; }
    public String getConferenceLogoSmall() { return ConferenceLogoSmall; }
    public boolean isIsMyEventOrCommunity() { return IsMyEventOrCommunity; }
}
