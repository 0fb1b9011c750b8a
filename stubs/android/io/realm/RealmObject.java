// Stand-in for io.realm.RealmObject: Realm's native library does not load off-device, so models extend this
// plain base class (no fields, so Gson and Serializable see plain objects).
package io.realm;

public abstract class RealmObject {
}
