/*
 * Holds one element of the meeting directory list answer. The nested JSON object of the same name
 * fills the privacy settings.
 */
package com.selvelor.selvelor_new.network.response;

import java.io.Serializable;

/** One member of the event in the meeting directory. */
public class EventLevelSearchMeetingDirectory implements Serializable {
    private static final long serialVersionUID = 1L;

    private int PersonId;
    private String FullName;
    private String JobTitle;
    private String CompanyName;
    private String PhotoPath;
    private String RegistrationText;
    private String RegistrationNo;
    /**
     * Gson leaves this null when the answer has no such object, so check it before asking about
     * meetings.
     */
    private ConferencePrivacySettings ConferencePrivacySettings;

    public int getPersonId() { return PersonId; }
    public String getFullName() { return FullName; }
    public String getJobTitle() { return JobTitle; }
    public String getCompanyName() { return CompanyName; }
    public String getPhotoPath() { return PhotoPath; }
    public String getRegistrationText() { return RegistrationText; }
    public String getRegistrationNo() { return RegistrationNo; }
    public ConferencePrivacySettings getConferencePrivacySettings() { return ConferencePrivacySettings; }

    /** What the member allows others of the event to do. */
    public static class ConferencePrivacySettings implements Serializable {
        /**
         * The nested class must be Serializable too, or serializing the outer object throws
         * NotSerializableException.
         */
        private static final long serialVersionUID = 1L;

        private boolean CanRequestMeeting;

        public boolean isCanRequestMeeting() { return CanRequestMeeting; }
    }
}
