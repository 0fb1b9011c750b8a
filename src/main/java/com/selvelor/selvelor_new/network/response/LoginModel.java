package com.selvelor.selvelor_new.network.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The signed-in person as the login call answers it; stored in Realm. */
public class LoginModel extends RealmObject {
    @PrimaryKey
    private int PersonId;
    private String FirstName;
    private String LastName;
    private boolean IsRestricted;

    public int getPersonId() { return PersonId; }
    public String getFirstName() { return FirstName; }
    public String getLastName() { return LastName; }
    public boolean isIsRestricted() { return IsRestricted; }
}
