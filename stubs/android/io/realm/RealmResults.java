// Stand-in for io.realm.RealmResults: Realm's native library does not load off-device, so results are a live
// view that re-reads the in-memory store and re-applies the query on every get and size.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Class<E> clazz;
    private final Predicate<Object> condition;

    RealmResults(Class<E> clazz, Predicate<Object> condition) {
        this.clazz = clazz;
        this.condition = condition;
    }

    @Override
    public E get(int index) {
        return select().get(index);
    }

    @Override
    public int size() {
        return select().size();
    }

    private List<E> select() {
        return Realm.STORE.getOrDefault(clazz, Map.of()).values().stream().filter(condition).map(clazz::cast).toList();
    }
}
