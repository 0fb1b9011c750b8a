/*
 * Holds one event's details, with Realm keeping one row per ConferenceId. Gson matches JSON keys
 * to field names exactly, so renaming a field silently leaves it empty. Dates and times stay as
 * text in the patterns noted. AppUtils.formatDate or parseDateMillis can turn them into display
 * text or milliseconds when given the same pattern. There are no setters, so every value changes
 * only when the event is loaded again.
 */
package com.selvelor.selvelor_new.network.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The event's own details as the event details call answers them (EventInfo); stored in Realm. */
public class EventInfoModel extends RealmObject {
    /**
     * Realm rows are keyed by this id.
     */
    @PrimaryKey
    private int ConferenceId;
    private String ConferenceName;
    private String ConferenceBanner;
    private String Description;
    /** dd-MM-yyyy */
    private String StartDate;
    private String EndDate;
    /** hh:mm a */
    private String StartTime;
    private String EndTime;
    private String Location;
    private String City;
    private String MeraEventId;
    private String RegistrationText;
    private String RegistrationNo;
    private boolean EnablePIN;
    private boolean IsMyEventOrCommunity;
    private boolean IsAdmin;

    public int getConferenceId() { return ConferenceId; }
    public String getConferenceName() { return ConferenceName; }
    public String getConferenceBanner() { return ConferenceBanner; }
    public String getDescription() { return Description; }
    public String getStartDate() { return StartDate; }
    public String getEndDate() { return EndDate; }
    public String getStartTime() { return StartTime; }
    public String getEndTime() { return EndTime; }
    public String getLocation() { return Location; }
    public String getCity() { return City; }
    public String getMeraEventId() { return MeraEventId; }
    public String getRegistrationText() { return RegistrationText; }
    public String getRegistrationNo() { return RegistrationNo; }
    public boolean isEnablePIN() { return EnablePIN; }
    public boolean isIsMyEventOrCommunity() { return IsMyEventOrCommunity; }
    public boolean isIsAdmin() { return IsAdmin; }
}
