// Stand-in for io.realm.Realm: Realm's native library does not load off-device (under Robolectric), so the
// objects are kept in memory, one store per process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    static final Map<Class<?>, Map<Object, Object>> STORE = new HashMap<>();
    static final List<Runnable> LISTENERS = new ArrayList<>();
    private static final Realm INSTANCE = new Realm();
    private static int transactionDepth;

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Does nothing here; real Realm needs init before getDefaultInstance, which otherwise throws.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        transactionDepth++;
        try {
            transaction.execute(this);
        } finally {
            transactionDepth--;
        }
        changed();
    }

    public <E extends RealmObject> void copyToRealmOrUpdate(E object) {
        copyToRealmOrUpdate(List.of(object));
    }

    /**
     * Unlike Realm, which throws outside a write transaction or for a class without a primary key,
     * this stores in either case.
     */
    public <E extends RealmObject> void copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            // A keyless object gets a key of its own, so it is appended.
            Object key = new Object();
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = read(object, field.getName());
                }
            }
            STORE.computeIfAbsent(object.getClass(), type -> new LinkedHashMap<>()).put(key, object);
        }
        changed();
    }

    public void delete(Class<? extends RealmObject> clazz) {
        STORE.remove(clazz);
        changed();
    }

    public void deleteAll() {
        STORE.clear();
        changed();
    }

    static Object read(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void changed() {
        if (transactionDepth == 0) {
            new ArrayList<>(LISTENERS).forEach(Runnable::run);
        }
    }
}
