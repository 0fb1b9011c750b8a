/*
 * Mirrors LinkedIn's nested JSON. Location is an object with a name, and positions is an object
 * wrapping a values array. Each value has a title, a current flag and a company object. Any level
 * may be missing and left null, so reaching a company name means checking positions, values, the
 * element and company in turn.
 */
package com.selvelor.selvelor_new.network.response;

import java.util.List;

/** A LinkedIn member profile, in LinkedIn's own camelCase JSON. */
public class LinkedInProfileDataResponse {
    private String firstName;
    private String lastName;
    private String summary;
    private String pictureUrl;
    private String publicProfileUrl;
    private LocationBean location;
    private PositionsBean positions;

    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getSummary() { return summary; }
    public String getPictureUrl() { return pictureUrl; }
    public String getPublicProfileUrl() { return publicProfileUrl; }
    public LocationBean getLocation() { return location; }
    public PositionsBean getPositions() { return positions; }

    public static class LocationBean {
        private String name;

        public String getName() { return name; }
    }

    public static class PositionsBean {
        /**
         * Null when the positions object has no values array.
         */
        private List<ValuesBean> values;

        public List<ValuesBean> getValues() { return values; }
    }

    /** One position held by the member. */
    public static class ValuesBean {
        private String title;
        /**
         * Gson matches the JSON key isCurrent to this field, and the getter name is built from it.
         */
        private boolean isCurrent;
        private CompanyBean company;

        public String getTitle() { return title; }
        public boolean isIsCurrent() { return isCurrent; }
        public CompanyBean getCompany() { return company; }
    }

    public static class CompanyBean {
        private String name;

        public String getName() { return name; }
    }
}
