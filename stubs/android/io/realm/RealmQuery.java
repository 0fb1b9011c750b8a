// Stand-in for io.realm.RealmQuery: Realm's native library does not load off-device, so queries of the
// in-memory Realm compare the models' fields by reflection.
package io.realm;

import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private Predicate<Object> condition = object -> true;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        condition = condition.and(object -> {
            Object actual = Realm.read(object, fieldName);
            return actual instanceof Number number && value != null ? number.longValue() == value : Objects.equals(actual, value);
        });
        return this;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, condition);
    }
}
