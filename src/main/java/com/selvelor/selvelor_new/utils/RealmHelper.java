/*
 * Returns every stored object of a given model class from the Realm handed to the constructor, as
 * a live query result.
 */
package com.selvelor.selvelor_new.utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RealmHelper {
    private final Realm realm;

    public RealmHelper(Realm realm) {
        this.realm = realm;
    }

    public <T extends RealmObject> RealmResults<T> findAll(Class<T> type) {
        return realm.where(type).findAll();
    }
}
