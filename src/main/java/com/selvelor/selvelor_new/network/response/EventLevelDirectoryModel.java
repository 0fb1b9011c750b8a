/*
 * The outer class only names the nested person bean and holds no data of its own.
 */
package com.selvelor.selvelor_new.network.response;

import java.io.Serializable;

/** Holder of the person details passed along with a meeting request. */
public class EventLevelDirectoryModel {

    /** The person a meeting is requested with. */
    public static class PersonDetailsBean implements Serializable {
        /**
         * The UID is fixed, so serialized copies survive compatible field changes.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Unlike the answer models, every field here has a setter, so an instance can be filled in
         * code and not only by Gson.
         */
        private String PhotoPath;
        private String FullName;
        private String JobTitle;
        private int PersonId;

        public String getPhotoPath() { return PhotoPath; }
        public void setPhotoPath(String photoPath) { PhotoPath = photoPath; }
        public String getFullName() { return FullName; }
        public void setFullName(String fullName) { FullName = fullName; }
        public String getJobTitle() { return JobTitle; }
        public void setJobTitle(String jobTitle) { JobTitle = jobTitle; }
        public int getPersonId() { return PersonId; }
        public void setPersonId(int personId) { PersonId = personId; }
    }
}
