package com.selvelor.selvelor_new.network.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Points the event's leaderboard gives for one feature; stored in Realm. */
public class LeaderBoardSettingsBean extends RealmObject {
    @PrimaryKey
    private int FeatureId;
    private int Points;

    public int getFeatureId() { return FeatureId; }
    public int getPoints() { return Points; }
}
