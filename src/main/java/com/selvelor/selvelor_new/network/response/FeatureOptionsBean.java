package com.selvelor.selvelor_new.network.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Whether one feature of the event is a menu feature and is shown; stored in Realm. */
public class FeatureOptionsBean extends RealmObject {
    @PrimaryKey
    private int FeatureId;
    private boolean IsMenuFeature;
    private boolean IsShow;

    public int getFeatureId() { return FeatureId; }
    public boolean isIsMenuFeature() { return IsMenuFeature; }
    public boolean isIsShow() { return IsShow; }
}
