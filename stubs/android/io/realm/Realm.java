// Stand-in for io.realm.Realm: Realm's native library cannot load off-device (under Robolectric), so this
// keeps the stored objects in memory instead, one store per process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An in-memory Realm: objects are kept per class, in insertion order, keyed by the value of their
 * {@link PrimaryKey} field. Writes work inside and outside a transaction; change listeners run
 * after each transaction and after each write made outside one.
 */
public class Realm {

    private static final Object LOCK = new Object();
    private static final Map<Class<?>, LinkedHashMap<Object, Object>> STORE = new HashMap<>();
    private static final List<Runnable> CHANGE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final Realm DEFAULT_INSTANCE = new Realm();
    private static int transactionDepth;

    /**
     * A block of writes run by {@link #executeTransaction(Transaction)}.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static void init(Context context) {
        // Nothing to load: the store lives in memory.
    }

    public static Realm getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            transactionDepth++;
            try {
                transaction.execute(this);
            } finally {
                transactionDepth--;
            }
        }
        notifyIfNotInTransaction();
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            store(object);
        }
        notifyIfNotInTransaction();
        return object;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        synchronized (LOCK) {
            for (E object : objects) {
                store(object);
                stored.add(object);
            }
        }
        notifyIfNotInTransaction();
        return stored;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (LOCK) {
            STORE.remove(clazz);
        }
        notifyIfNotInTransaction();
    }

    public void deleteAll() {
        synchronized (LOCK) {
            STORE.clear();
        }
        notifyIfNotInTransaction();
    }

    /** The stored objects of one class, in insertion order, as a copy. */
    static List<Object> objectsOf(Class<?> clazz) {
        synchronized (LOCK) {
            LinkedHashMap<Object, Object> objects = STORE.get(clazz);
            return objects == null ? new ArrayList<>() : new ArrayList<>(objects.values());
        }
    }

    static void addChangeListener(Runnable listener) {
        CHANGE_LISTENERS.add(listener);
    }

    static void removeChangeListener(Runnable listener) {
        CHANGE_LISTENERS.remove(listener);
    }

    private static void store(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        LinkedHashMap<Object, Object> objects = STORE.get(object.getClass());
        if (objects == null) {
            objects = new LinkedHashMap<>();
            STORE.put(object.getClass(), objects);
        }
        Field keyField = primaryKeyField(object.getClass());
        // An object without a primary key gets a key of its own, so it is always appended.
        Object key = keyField == null ? new Object() : readField(keyField, object);
        objects.put(key, object);
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> type = clazz; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Object readField(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + field.getName(), e);
        }
    }

    private static void notifyIfNotInTransaction() {
        synchronized (LOCK) {
            if (transactionDepth > 0) {
                return;
            }
        }
        for (Runnable listener : CHANGE_LISTENERS) {
            listener.run();
        }
    }
}
