/*
 * Carries the people search answer, filled by Gson from JSON and passable through Bundles as a
 * Parcelable. Each person is written and read as a fixed sequence of fields. writeToParcel and the
 * Parcel constructor must keep exactly the same order in both the outer and nested classes.
 * Otherwise values land in the wrong fields without any error. getPeople hides a missing list by
 * returning an empty one.
 */
package com.selvelor.selvelor_new.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Answer of the people search; Parcelable so the search pager can hand it to its tabs. */
public class MasterSearchModel implements Parcelable {
    /**
     * Null until Gson or a Parcel fills it, and the answer may leave it out.
     */
    private List<PeopleModel> People;

    public MasterSearchModel() {
    }

    /**
     * If a null list was written, writeTypedList stored -1, so this reads back null, and getPeople
     * later swaps that for an empty list.
     */
    protected MasterSearchModel(Parcel in) {
        People = in.createTypedArrayList(PeopleModel.CREATOR);
    }

    /**
     * The empty list is stored as well as returned, so later calls return the same list and
     * anything added to it is kept.
     */
    public List<PeopleModel> getPeople() {
        if (People == null) {
            People = new ArrayList<>();
        }
        return People;
    }

    @Override
    public int describeContents() {
        // Zero, because nothing in the model holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(People);
    }

    /**
     * Android finds this field by its exact name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<MasterSearchModel> CREATOR = new Creator<MasterSearchModel>() {
        @Override
        public MasterSearchModel createFromParcel(Parcel in) {
            return new MasterSearchModel(in);
        }

        @Override
        public MasterSearchModel[] newArray(int size) {
            return new MasterSearchModel[size];
        }
    };

    /** One person found by the search. */
    public static class PeopleModel implements Parcelable {
        private int PersonId;
        private String FullName;
        private String JobTitle;
        private String CompanyName;
        private String PhotoPath;
        private String RegistrationText;
        private String RegistrationNo;

        public PeopleModel() {
        }

        /**
         * The reads must follow writeToParcel exactly: id, name, title, company, photo,
         * registration text, then number. For example, swapping JobTitle and CompanyName in only
         * one of them would show each person's company as their title.
         */
        protected PeopleModel(Parcel in) {
            PersonId = in.readInt();
            FullName = in.readString();
            JobTitle = in.readString();
            CompanyName = in.readString();
            PhotoPath = in.readString();
            RegistrationText = in.readString();
            RegistrationNo = in.readString();
        }

        public int getPersonId() { return PersonId; }
        public String getFullName() { return FullName; }
        public String getJobTitle() { return JobTitle; }
        public String getCompanyName() { return CompanyName; }
        public String getPhotoPath() { return PhotoPath; }
        public String getRegistrationText() { return RegistrationText; }
        public String getRegistrationNo() { return RegistrationNo; }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(PersonId);
            dest.writeString(FullName);
            dest.writeString(JobTitle);
            dest.writeString(CompanyName);
            dest.writeString(PhotoPath);
            dest.writeString(RegistrationText);
            dest.writeString(RegistrationNo);
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each person.
         */
        public static final Creator<PeopleModel> CREATOR = new Creator<PeopleModel>() {
            @Override
            public PeopleModel createFromParcel(Parcel in) {
                return new PeopleModel(in);
            }

            @Override
            public PeopleModel[] newArray(int size) {
                return new PeopleModel[size];
            }
        };
    }
}
