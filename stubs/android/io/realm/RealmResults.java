// Stand-in for io.realm.RealmResults: Realm's native library cannot load off-device (under Robolectric), so
// results of this in-memory Realm are a live view that re-reads the store on every access.
package io.realm;

import java.util.AbstractList;

/**
 * The objects a query finds. Each get and size re-reads the store and re-applies the query's
 * conditions, so the results follow later writes.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.select().get(index);
    }

    @Override
    public int size() {
        return query.select().size();
    }
}
