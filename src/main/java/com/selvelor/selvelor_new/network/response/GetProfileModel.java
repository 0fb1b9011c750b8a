/*
 * Gson fills each field from the identically named JSON key, and absent keys leave nulls. Nothing
 * here can change a field. The update call takes a map with different key names, such as
 * Designation and Description, so values cannot be copied into it by name.
 */
package com.selvelor.selvelor_new.network.response;

/** A person's profile as the profile call answers it. */
public class GetProfileModel {
    private String FirstName;
    private String LastName;
    private String JobTitle;
    private String CompanyName;
    /**
     * A path to a picture, which getImageUrl in AppUtils turns into a full address by adding the
     * scheme.
     */
    private String PhotoPath;
    private String PersonalProfile;
    private String Email;
    private String Phone;
    private String City;
    private String Interests;
    private String OneLiner;
    private String FaceBookUrl;
    private String Twitter;
    private String LinkedIn;

    public String getFirstName() { return FirstName; }
    public String getLastName() { return LastName; }
    public String getJobTitle() { return JobTitle; }
    public String getCompanyName() { return CompanyName; }
    public String getPhotoPath() { return PhotoPath; }
    public String getPersonalProfile() { return PersonalProfile; }
    public String getEmail() { return Email; }
    public String getPhone() { return Phone; }
    public String getCity() { return City; }
    public String getInterests() { return Interests; }
    public String getOneLiner() { return OneLiner; }
    public String getFaceBookUrl() { return FaceBookUrl; }
    public String getTwitter() { return Twitter; }
    public String getLinkedIn() { return LinkedIn; }
}
