/*
 * Holds one agenda session, which Realm keys by SessionId. Saving a session whose id is already
 * stored touches that same row. Serializable lets a session travel inside an Intent or Bundle. The
 * personal agenda flag is the only field with a setter, so every other value changes only when the
 * session is loaded again.
 */
package com.selvelor.selvelor_new.network.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/** One session of the event's agenda, with the signed-in person's bookmark and check-in; stored in Realm. */
public class AgendaEventModel extends RealmObject implements Serializable {
    /**
     * The UID is fixed, so serialized copies stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    private int SessionId;
    private String SessionName;
    /** dd-MM-yyyy */
    private String SessionDate;
    /** hh:mm a */
    private String StartTime;
    private String EndTime;
    private String Duration;
    private String Location;
    private boolean IsInPersonalAgenda;
    private boolean CheckedIn;

    public int getSessionId() { return SessionId; }
    public String getSessionName() { return SessionName; }
    public String getSessionDate() { return SessionDate; }
    public String getStartTime() { return StartTime; }
    public String getEndTime() { return EndTime; }
    public String getDuration() { return Duration; }
    public String getLocation() { return Location; }
    public boolean isIsInPersonalAgenda() { return IsInPersonalAgenda; }
    /**
     * On a Realm-managed instance, this must run inside a write transaction or Realm throws.
     */
    public void setIsInPersonalAgenda(boolean isInPersonalAgenda) { IsInPersonalAgenda = isInPersonalAgenda; }
    public boolean isCheckedIn() { return CheckedIn; }
}
