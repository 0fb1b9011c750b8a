// Stand-in for io.realm.RealmObject: Realm's native library cannot load off-device (under Robolectric),
// so stored models extend this plain base class and live in the in-memory store of this package's Realm.
package io.realm;

/**
 * Base class of the models the in-memory {@link Realm} stores. It has no instance fields, so
 * Gson and Serializable subclasses behave as plain Java objects.
 */
public abstract class RealmObject {
}
