// Stand-in for io.realm.RealmQuery: Realm's native library cannot load off-device (under Robolectric), so
// queries of this in-memory Realm compare the models' fields by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A query over the stored objects of one class. Conditions chain; all of them must hold.
 */
public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<Condition> conditions;

    RealmQuery(Class<E> clazz) {
        this(clazz, new ArrayList<Condition>());
    }

    private RealmQuery(Class<E> clazz, List<Condition> conditions) {
        this.clazz = clazz;
        this.conditions = conditions;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addCondition(fieldName, value);
    }

    public E findFirst() {
        List<E> matches = select();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        // The results keep their own copy, so conditions added to this query later do not change them.
        return new RealmResults<>(new RealmQuery<>(clazz, new ArrayList<>(conditions)));
    }

    /** The stored objects that meet every condition, read from the store now. */
    List<E> select() {
        List<E> matches = new ArrayList<>();
        for (Object object : Realm.objectsOf(clazz)) {
            if (matchesAll(object)) {
                matches.add(clazz.cast(object));
            }
        }
        return matches;
    }

    private boolean matchesAll(Object object) {
        for (Condition condition : conditions) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        conditions.add(new Condition(findField(fieldName), value));
        return this;
    }

    private Field findField(String fieldName) {
        for (Class<?> type = clazz; type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    private static final class Condition {

        private final Field field;
        private final Object value;

        Condition(Field field, Object value) {
            this.field = field;
            this.value = value;
        }

        boolean matches(Object object) {
            Object actual;
            try {
                actual = field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read field " + field.getName(), e);
            }
            // A number matches a field of another integer type with the same value.
            if (actual instanceof Number && value instanceof Number) {
                return ((Number) actual).longValue() == ((Number) value).longValue();
            }
            return Objects.equals(actual, value);
        }
    }
}
